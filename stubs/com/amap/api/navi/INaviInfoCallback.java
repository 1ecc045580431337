// Stands in for the AMap navigation SDK's INaviInfoCallback: the app passes none.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
