/*
 * Dismisses the soft keyboard for the window that holds a view.
 */
package com.telrovex.app.takeaway.takeawayutils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyUtils {

    public static void hideKey(View view, Activity activity) {
        // The lookup can return null, which the next check guards against.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token tells the input method which window to hide it for, and flag
            // 0 hides it however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
