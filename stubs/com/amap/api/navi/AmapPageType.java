// Stands in for the AMap navigation SDK's AmapPageType.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
