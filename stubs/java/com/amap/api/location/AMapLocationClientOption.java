// Stand-in for AMap location's AMapLocationClientOption (com.amap.api.location): the request settings.
package com.amap.api.location;

// The stand-in client reads the device's last known fix once per startLocation(): the settings change nothing.
public class AMapLocationClientOption {

    public enum AMapLocationMode { Hight_Accuracy }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeoutMs) {
        return this;
    }
}
