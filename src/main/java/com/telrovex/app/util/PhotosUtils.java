package com.telrovex.app.util;

/**
 * Image path checks.
 */
public class PhotosUtils {

    /** True when the path names an image file (jpg, jpeg, png, gif, bmp, webp). */
    public static boolean isImgUrl(String path) {
        if (path == null) {
            return false;
        }
        // Case and surrounding spaces are ignored, so " IMG.PNG " passes.
        String p = path.trim().toLowerCase();
        int q = p.indexOf('?');
        if (q >= 0) {
            // The query string is cut off first, so "a.jpg?w=100" counts as an image.
            p = p.substring(0, q);
        }
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".gif")
                || p.endsWith(".bmp") || p.endsWith(".webp");
    }
}
