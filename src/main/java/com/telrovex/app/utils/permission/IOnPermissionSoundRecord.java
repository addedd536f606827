package com.telrovex.app.utils.permission;

/**
 * 语音录制权限
 */
public interface IOnPermissionSoundRecord {
    /**
     * 授予权限
     */
    void onGranted();

    /**
     * 拒绝权限
     */
    void onDenied();
}
