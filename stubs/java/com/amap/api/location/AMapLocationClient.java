// Stand-in for AMap location's AMapLocationClient (com.amap.api.location): the device's last known fix, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored in this stub, unlike the real AMap client, which applies its mode,
     * once-only and timeout settings.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** One answer, posted to the main thread: the newest last known fix, or error 12 without one. */
    public void startLocation() {
        handler.post(locate);
    }

    public void onDestroy() {
        handler.removeCallbacks(locate);
    }

    private void locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : PROVIDERS) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
        }
        listener.onLocationChanged(best != null ? new AMapLocation(best) : new AMapLocation(12, "没有可用的定位信息"));
    }
}
