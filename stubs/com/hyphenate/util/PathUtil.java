// Stand-in for Hyphenate's storage paths (util): makes the user's chat folders under the app's files folder.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static PathUtil instance;

    public static synchronized PathUtil getInstance() {
        if (instance == null) {
            instance = new PathUtil();
        }
        return instance;
    }

    public void initDirs(String appKey, String userName, Context context) {
        File base = new File(new File(context.getFilesDir(), appKey.replace('#', '_')), userName);
        for (String name : new String[]{"voice", "image", "video", "file"}) {
            new File(base, name).mkdirs();
        }
    }
}
