// Stands in for the AMap SDK's Marker: one marker of a map's list, gone from it once destroyed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> mMapMarkers;
    private MarkerOptions mOptions;

    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        mMapMarkers = mapMarkers;
        mOptions = options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.position;
    }

    public void destroy() {
        mMapMarkers.remove(this);
    }
}
