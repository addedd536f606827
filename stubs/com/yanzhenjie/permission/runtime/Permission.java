// Replaces AndPermission's runtime.Permission (com.yanzhenjie.permission.runtime): the permission names asked for.
package com.yanzhenjie.permission.runtime;

import android.Manifest;

/**
 * Only four names, unlike the library's much longer list.
 */
public final class Permission {
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    private Permission() {
    }
}
