/*
 * Callback that JumpActivityByTypeId runs after location permission is granted.
 */
package com.telrovex.app.utils;

public interface OnStartLocation {
    /**
     * 定位方法
     */
    void Start();
}
