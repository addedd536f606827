// Stand-in for the WeChat SDK's API factory (openapi): WeChat is not installed, so every request is refused.
// Only a test may mark it installed; requests are then accepted and kept for the test to read.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
    private static volatile boolean installedForTest;
    private static final List<BaseReq> SENT_FOR_TEST = new ArrayList<BaseReq>();

    private WXAPIFactory() {
    }

    /** For tests only: pretend WeChat is installed (true) or not (false, the default); clears the sent requests. */
    public static void setInstalledForTest(boolean installed) {
        installedForTest = installed;
        synchronized (SENT_FOR_TEST) {
            SENT_FOR_TEST.clear();
        }
    }

    /** For tests only: the requests accepted while marked installed. */
    public static List<BaseReq> sentForTest() {
        synchronized (SENT_FOR_TEST) {
            return new ArrayList<BaseReq>(SENT_FOR_TEST);
        }
    }

    /**
     * Ignores appId and checkSignature, which the WeChat SDK uses to register the app and to
     * verify WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installedForTest;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installedForTest;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!installedForTest) {
                    return false;
                }
                synchronized (SENT_FOR_TEST) {
                    SENT_FOR_TEST.add(req);
                }
                return true;
            }
        };
    }
}
