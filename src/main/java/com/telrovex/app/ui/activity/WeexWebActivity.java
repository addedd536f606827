package com.telrovex.app.ui.activity;

import android.webkit.WebView;

import com.telrovex.app.inface.VipNewJsP;
import com.telrovex.app.util.UrlUtil;

/**
 * VIP upgrade page, started with the "userid" and "type" extras of the signed-in user; the page
 * places the upgrade order through VipNewJsP ("android").
 */
public class WeexWebActivity extends CommonWebActivity {
    @Override
    protected String getUrl() {
        // The "type" extra is read untyped, so an int or a String both work. With no extras, or no
        // "userid", the query carries the text "null".
        Object type = getIntent().getExtras() == null ? null : getIntent().getExtras().get("type");
        return UrlUtil.getBasicUrl4() + "upgrade_vip.html?userId=" + getIntent().getStringExtra("userid") + "&type=" + type;
    }

    @Override
    protected void addJavascriptInterfaces(WebView webView) {
        webView.addJavascriptInterface(new VipNewJsP(null, this, this, getIntent().getStringExtra("eggUpgradeSettingId")), "android");
    }
}
