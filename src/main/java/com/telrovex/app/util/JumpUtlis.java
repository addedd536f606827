package com.telrovex.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Jumps to other apps.
 */
public class JumpUtlis {

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // This flag is required when context is not an Activity, such as the application context;
        // without it startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
