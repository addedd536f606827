// Replaces PictureSelector's LocalMedia (com.luck.picture.lib.entity): one picked file. Nothing is compressed or
// cropped here, so the compress path is the file itself.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
