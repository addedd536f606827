/*
 * Requests Android permissions through AndPermission and reports results to per-kind listeners.
 * Location, camera, audio recording with storage, and the unknown-sources install check each have
 * their own listener field and start method. Each constructor overload taking one listener pairs
 * with the matching start method. Runtime results arrive later on AndPermission's callbacks. Each
 * start method skips its callback when the matching listener is null, so a runtime request without
 * its listener still asks the user but reports nothing.
 */
package com.telrovex.app.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

public class PermissionUtil {

    /**
     * Used to build AndPermission requests and, for the install check, to reach the PackageManager
     * and start the settings screen. It must be non-null before any start method runs.
     */
    private Context mContext;
    private IOnPermissionCamera onPermissionCamera;
    private IOnPermissionSoundRecord onPermissionSoundRecord;
    private IOnPermissionInstall onPermissionInstall;
    private IOnPermissionLocation onPermissionLocation;

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public IOnPermissionLocation getOnPermissionLocation() {
        return onPermissionLocation;
    }

    public void setOnPermissionLocation(IOnPermissionLocation onPermissionLocation) {
        this.onPermissionLocation = onPermissionLocation;
    }

    /**
     * Sets no listener, so add one with a setter before the matching start method if results are
     * to be reported.
     */
    public PermissionUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Each overload sets only its own listener and leaves the other three null.
     */
    public PermissionUtil(Context context,IOnPermissionLocation onPermissionLocation) {
        this.onPermissionLocation = onPermissionLocation;
        this.mContext = context;
    }

    public PermissionUtil(Context context, IOnPermissionCamera onPermissionCamera) {
        this.mContext = context;
        this.onPermissionCamera = onPermissionCamera;
    }

    public PermissionUtil(Context context, IOnPermissionSoundRecord onPermissionSoundRecord) {
        this.mContext = context;
        this.onPermissionSoundRecord = onPermissionSoundRecord;
    }

    public PermissionUtil(Context context, IOnPermissionInstall onPermissionInstall) {
        this.mContext = context;
        this.onPermissionInstall = onPermissionInstall;
    }

    public IOnPermissionCamera getOnPermissionCamera() {
        return onPermissionCamera;
    }

    public void setOnPermissionCamera(IOnPermissionCamera onPermissionCamera) {
        this.onPermissionCamera = onPermissionCamera;
    }

    public IOnPermissionInstall getOnPermissionInstall() {
        return onPermissionInstall;
    }

    public void setOnPermissionInstall(IOnPermissionInstall onPermissionInstall) {
        this.onPermissionInstall = onPermissionInstall;
    }

    public IOnPermissionSoundRecord getOnPermissionSoundRecord() {
        return onPermissionSoundRecord;
    }

    public void setOnPermissionSoundRecord(IOnPermissionSoundRecord onPermissionSoundRecord) {
        this.onPermissionSoundRecord = onPermissionSoundRecord;
    }


    /**
     * Asks for coarse location at runtime, and the result is delivered asynchronously after this
     * method returns.
     */
    public void startPermissionLocation() {
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_COARSE_LOCATION)
                .onGranted(permissions -> {
                    // Guards against an instance built for another permission kind, which has no
                    // location listener.
                    if (onPermissionLocation != null) {
                        onPermissionLocation.onGranted();
                    }
                })
                .onDenied(permissions -> {
                    if (onPermissionLocation != null) {
                        onPermissionLocation.onDenied();
                    }
                })
                .start();

    }

    /**
     * 拍照权限
     */
    public void startPermissionCamera() {

        // Follows the same flow as location and forwards the camera result to onPermissionCamera.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.CAMERA)
                .onGranted(permissions -> {
                    if (onPermissionCamera != null) {
                        onPermissionCamera.onGranted();
                    }
                })
                .onDenied(permissions -> {
                    if (onPermissionCamera != null) {
                        onPermissionCamera.onDenied();
                    }
                })
                .start();

    }

    /**
     * 录音权限
     */
    public void startPermissionSoundRecord() {

        // Recording and external storage are asked for in one request, and its single outcome goes
        // to onPermissionSoundRecord.
        AndPermission.with(mContext)
                .runtime()
                .permission(Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    if (onPermissionSoundRecord != null) {
                        onPermissionSoundRecord.onGranted();
                    }
                })
                .onDenied(permissions -> {
                    if (onPermissionSoundRecord != null) {
                        onPermissionSoundRecord.onDenied();
                    }
                })
                .start();

    }


    /**
     * 系统权限使用判断，进行跳转
     */
    public void startPermissionInstall() {

        // 是否有安装未知来源应用权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 this returns true only if the manifest declares
            // REQUEST_INSTALL_PACKAGES and the user has allowed this app.
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (b) {// 具有权限
                // onPermissionInstall is checked for null here, as in the runtime permission
                // callbacks.
                if (onPermissionInstall != null) {
                    onPermissionInstall.onHaveAuthority();
                }
            } else {// 不具有权限
                // The package: URI opens the settings page for this app. No callback fires on this
                // path, so the check must be run again after the user returns.
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                mContext.startActivity(intent);
            }
        } else if (onPermissionInstall != null) {
            // Before Android 8.0 there is no per-app grant to check, so the listener is told at
            // once.
            onPermissionInstall.onHaveAuthority();
        }

    }


}
