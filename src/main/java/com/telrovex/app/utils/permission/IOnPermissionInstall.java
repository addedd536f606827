/*
 * Callback fired when installing packages from unknown sources is allowed.
 */
package com.telrovex.app.utils.permission;

public interface IOnPermissionInstall {
    /**
     * 具有权限
     */
    void onHaveAuthority();
}
