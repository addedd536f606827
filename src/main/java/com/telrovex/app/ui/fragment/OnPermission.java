/*
 * Callback for a request: success() when it succeeds, failer() when it fails.
 */
package com.telrovex.app.ui.fragment;

public interface OnPermission {

    // 请求成功
    void success();

    // 请求失败
    void failer();
}
