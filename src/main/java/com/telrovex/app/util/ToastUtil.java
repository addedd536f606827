/*
 * Routes every toast through the private show method, using the application context so callers
 * need no Activity. The int overload first turns its argument into text through textOf. show then
 * makes the toast at once on the main thread, or posts it to the main looper from any other
 * thread.
 */
package com.telrovex.app.util;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telrovex.app.common.MyApplication;

/**
 * Shows toasts from any thread through the application context.
 */
public class ToastUtil {

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** A string resource id shows that string; any other number (e.g. an HTTP code) shows as text. */
    public static void showShort(int resIdOrNumber) {
        show(textOf(resIdOrNumber), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /**
     * Resources.getText throws NotFoundException for a number that is no resource id, so 404 falls
     * back to the text "404".
     */
    private static CharSequence textOf(int value) {
        try {
            return MyApplication.getContext().getResources().getText(value);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(value);
        }
    }

    private static void show(final CharSequence text, final int duration) {
        // Null text shows nothing.
        if (text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), text, duration).show();
                }
            });
        }
    }
}
