package com.telrovex.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Checks of what the user typed on the account screens, telling the user what is wrong.
 */
public class CheckUtil {

    /** type 1: an SMS verification code, 4 digits. Returns whether the text passes. */
    public static boolean checkModify(Context context, int type, String text) {
        if (type == 1) {
            if (text == null || text.trim().isEmpty()) {
                Toast.makeText(context, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!text.trim().matches("\\d{4}")) {
                Toast.makeText(context, "请输入4位数字验证码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
}
