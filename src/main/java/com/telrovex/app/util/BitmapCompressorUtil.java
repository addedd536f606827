package com.telrovex.app.util;

import android.graphics.Bitmap;

import com.telrovex.app.common.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks bitmaps (video covers) and writes them to JPEG files for upload.
 */
public class BitmapCompressorUtil {

    /** Scales the bitmap so its longer side is at most maxSide pixels. */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** Writes the bitmap as JPEG into the cache folder; name "" picks a time-based name. Null on failure. */
    public static File saveFile(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        if (name == null || name.equals("")) {
            name = "img_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(MyApplication.getContext().getCacheDir(), name);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes.toByteArray());
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
