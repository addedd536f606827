package com.telrovex.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.UUID;

/**
 * Small helpers shared by screens: window dimming, dialing, time left, device id.
 */
public class SmallUtils {

    /** Dims the activity behind a popup: 0.5f dims, 1.0f restores. */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1f clears the dim flag. Any other value, even 0.99f, keeps dimming on.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens the dialer with the number. */
    public static void callPhone(String phone, Context context) {
        CallPhone.callDisplayKeyboard(context, phone);
    }

    /**
     * Time from start to end (both in format) as "X天X小时X分", leaving out leading zero parts;
     * "" when end is not after start or a date cannot be read.
     */
    public static String dateDiff(String start, String end, String format) {
        // Both dates are read with the same pattern in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long diff;
        try {
            diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
        } catch (ParseException e) {
            return "";
        }
        if (diff <= 0) {
            return "";
        }
        // Seconds are dropped, not rounded: 1 day 2 h 5 min 59 s gives "1天2小时5分".
        long minutes = diff / 60000;
        long day = minutes / (24 * 60);
        long hour = minutes / 60 % 24;
        long min = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours show whenever days do, even as 0: 1 day 5 min gives "1天0小时5分". Under an hour only
        // minutes show, and "0分" means under one minute.
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        sb.append(min).append("分");
        return sb.toString();
    }

    /** Whether the "yyyy-MM-dd HH:mm:ss" time end is already reached at now (the activity has ended). */
    public static boolean getYesTimeOrNoTime(String now, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Equal times count as ended.
            return sdf.parse(now).getTime() >= sdf.parse(end).getTime();
        } catch (ParseException e) {
            // An unreadable time counts as ended.
            return true;
        }
    }

    /** This device's Android id; a random id kept in the preferences when there is none. */
    public static String getUniqueDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Falls back to a random id stored under "deviceId". Later calls return that same id until
        // the app's data is cleared.
        if (id == null || id.length() == 0) {
            id = PreferencesUtil.getString("deviceId", "");
            if (id.length() == 0) {
                // A UUID without its dashes is 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                PreferencesUtil.putString("deviceId", id);
            }
        }
        return id;
    }
}
