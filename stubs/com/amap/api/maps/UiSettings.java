// Stands in for the AMap SDK's UiSettings: whether the zoom buttons show.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
