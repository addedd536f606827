// Stand-in for the WeChat SDK's API handle (openapi).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Returns whether the request was handed to WeChat. */
    boolean sendReq(BaseReq req);
}
