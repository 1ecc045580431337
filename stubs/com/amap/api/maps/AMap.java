// Stands in for the AMap SDK's AMap: the markers on the map, in order of adding, and the camera.
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private CameraUpdate mCamera;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mMarkers, options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Live list of all markers, on screen or not.
     */
    public List<Marker> getMapScreenMarkers() {
        return mMarkers;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public CameraUpdate getCamera() {
        return mCamera;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }
}
