// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model): a marker icon (nothing draws it).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
