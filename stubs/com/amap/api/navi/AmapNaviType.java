// Stands in for the AMap navigation SDK's AmapNaviType.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
