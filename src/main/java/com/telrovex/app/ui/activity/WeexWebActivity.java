package com.telrovex.app.ui.activity;

import com.telrovex.app.util.UrlUtil;

/**
 * VIP upgrade page, started with the "userid" and "type" extras of the signed-in user.
 */
public class WeexWebActivity extends CommonWebActivity {
    @Override
    protected String getUrl() {
        Object type = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        return UrlUtil.getBasicUrl4() + "upgrade_vip.html?userId=" + getIntent().getStringExtra("userid") + "&type=" + type;
    }
}
