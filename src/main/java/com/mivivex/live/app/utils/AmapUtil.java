/*
 * Builds a driving-route deep link for one of four map apps and starts it with an ACTION_VIEW
 * intent limited to that app's package. Every method reads gd_lat and gd_lng from the map. The
 * three that also use destination URL-encode it with Uri.encode. The singleton from getInstance
 * holds no state.
 */
package com.mivivex.live.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

/**
 * Starts a navigation app on the destination of the map: keys gd_lat, gd_lng (GCJ-02) and destination.
 */
public class AmapUtil {
    private static final AmapUtil INSTANCE = new AmapUtil();

    public static AmapUtil getInstance() {
        return INSTANCE;
    }

    public void invokeBaiDuMap(Context context, Map<String, String> map) {
        // coord_type=gcj02 tells the app how to read the coordinates. The calling package name is
        // passed as src.
        open(context, "com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:" + map.get("gd_lat") + ","
                + map.get("gd_lng") + "|name:" + Uri.encode(map.get("destination"))
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName());
    }

    public void invokeAuToNaveMap(Context context, Map<String, String> map) {
        open(context, "com.autonavi.minimap", "androidamap://route?sourceApplication=" + context.getPackageName()
                + "&dlat=" + map.get("gd_lat") + "&dlon=" + map.get("gd_lng")
                + "&dname=" + Uri.encode(map.get("destination")) + "&dev=0&t=0");
    }

    public void invokeQQMap(Context context, Map<String, String> map) {
        // tocoord takes latitude first, then longitude, joined by a comma.
        open(context, "com.tencent.map", "qqmap://map/routeplan?type=drive&to=" + Uri.encode(map.get("destination"))
                + "&tocoord=" + map.get("gd_lat") + "," + map.get("gd_lng") + "&referer=" + context.getPackageName());
    }

    public void openGoogleNavi(Context context, Map<String, String> map) {
        // Only the coordinates are sent here; the destination name is not used.
        open(context, "com.google.android.apps.maps", "google.navigation:q=" + map.get("gd_lat") + "," + map.get("gd_lng"));
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With a fixed package, startActivity throws ActivityNotFoundException when that app is
        // not installed, instead of offering another app.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
