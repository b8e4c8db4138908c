// Stand-in for AMap location's AMapLocationListener (com.amap.api.location): receives a fix or an error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
