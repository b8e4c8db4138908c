/*
 * The title and the int icon are set once in the constructor and have no setters.
 */
package com.mivivex.live.mvp.model.entity;

/**
 * An entry of the main screen's grid.
 */
public class MyItem {
    private String title;
    private int icon;

    public MyItem(String title, int icon, int num) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
