// Stands in for PictureSelector 2.x's LocalMedia (com.luck.picture.lib): one picked picture.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Pictures are not compressed here: the picked file itself. */
    public String getCompressPath() {
        return path;
    }
}
