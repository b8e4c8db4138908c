// Stand-in for AMap's CameraPosition (com.amap.api.maps.model): where the map looks (zoom, tilt and bearing draw nothing here).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
    }
}
