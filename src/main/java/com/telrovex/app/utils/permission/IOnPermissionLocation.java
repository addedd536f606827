package com.telrovex.app.utils.permission;

/**
 * 定位权限
 */
public interface IOnPermissionLocation {
    /**
     * 授予权限
     */
    void onGranted();

    /**
     * 拒绝授予
     */
    void onDenied();
}
