/*
 * Holds the string keys used for local storage flags.
 */
package com.telrovex.app.inface;

public class WebStorageParam {
    /**
     * 本地存储字段
     */
    public static final String SUCCESS = "success";
    public static final String IS_STORAGE = "isStorage";
}
