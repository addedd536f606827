// Replaces PictureSelector's PictureMimeType (com.luck.picture.lib.config): the media kinds and the PNG suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** The mime type the system picker is asked for. */
    public static String toMimeType(int type) {
        return type == TYPE_VIDEO ? "video/*" : "image/*";
    }
}
