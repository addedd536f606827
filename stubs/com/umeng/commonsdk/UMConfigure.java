// Stand-in for UMeng's SDK set-up (commonsdk): there is no UMeng service, so nothing is set up or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
