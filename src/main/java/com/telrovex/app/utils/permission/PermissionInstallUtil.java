/*
 * Checks whether the app may install packages from unknown sources and reports the result. From
 * Android 8.0 it asks the PackageManager, then either calls onHaveAuthority or opens this
 * package's unknown-sources settings screen. Older versions call onHaveAuthority at once. The
 * settings path gives no callback, so callers must call startPermissionInstall again after the
 * user returns.
 */
package com.telrovex.app.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

public class PermissionInstallUtil {

    private Context mContext;
    /**
     * Must be set, by constructor or setter, before startPermissionInstall runs, because the
     * one-argument constructor leaves it null.
     */
    private IOnPermissionInstall onPermissionInstall;

    public PermissionInstallUtil(Context context) {
        this.mContext = context;
    }


    public PermissionInstallUtil(Context context, IOnPermissionInstall onPermissionInstall) {
        this.mContext = context;
        this.onPermissionInstall = onPermissionInstall;

    }

    public IOnPermissionInstall getOnPermissionInstall() {
        return onPermissionInstall;
    }

    public void setOnPermissionInstall(IOnPermissionInstall onPermissionInstall) {
        this.onPermissionInstall = onPermissionInstall;
    }


    /**
     * 系统权限使用判断，进行跳转
     */
    public void startPermissionInstall() {

        // 是否有安装未知来源应用权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = isHasInstallPermissionWithO(mContext);
            if (b) {// 具有权限
                onPermissionInstall.onHaveAuthority();
            } else {// 不具有权限
                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                //注意这个是8.0新API
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                mContext.startActivity(intent);
            }
        } else {
            onPermissionInstall.onHaveAuthority();
        }

    }

    /**
     * Android 8.0 以上判断是否允许安装未知来源应用
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }

        // Returns true only when the manifest declares REQUEST_INSTALL_PACKAGES and the user has
        // allowed this app.
        return context.getPackageManager().canRequestPackageInstalls();
    }

}
