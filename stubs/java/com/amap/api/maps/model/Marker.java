// Stand-in for AMap's Marker (com.amap.api.maps.model): a marker on the map, with an attached object.
package com.amap.api.maps.model;

public class Marker {
    private final String title;
    private Object object;

    public Marker(MarkerOptions options) {
        title = options.title;
    }

    public String getTitle() {
        return title;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
