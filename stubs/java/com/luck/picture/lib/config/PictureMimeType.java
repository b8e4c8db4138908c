// Stands in for PictureSelector 2.x's PictureMimeType (com.luck.picture.lib): the kinds of media.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
