/*
 * Holds one public string constant naming the install-settings permission flag.
 */
package com.telrovex.app.utils.permission;

public class PermissionFlag {

    /**
     * 权限跳转集合
     */
    //安装未知来源应用权限
    public static final String PERMISSION_FLAG ="install_settings";
}
