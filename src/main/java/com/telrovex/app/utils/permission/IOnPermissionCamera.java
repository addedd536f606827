package com.telrovex.app.utils.permission;

/**
 * 摄像头权限
 */
public interface IOnPermissionCamera {
    /**
     * 授予权限
     */
    void onGranted();

    /**
     * 拒绝授予
     */
    void onDenied();
}
