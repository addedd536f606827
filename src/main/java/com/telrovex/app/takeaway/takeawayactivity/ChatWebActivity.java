/*
 * Reuses the shared web-page activity with its own layout and adds a JavaScript bridge. clickView
 * handles the two service buttons and passes every other click to the parent.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.telrovex.app.R;
import com.telrovex.app.chat.ChatActivity;
import com.telrovex.app.inface.ChatJsp;
import com.telrovex.app.ui.activity.CommonWebActivity;
import com.telrovex.app.util.CallPhone;

/**
 * Help and customer-service page ("title", "url"); the two buttons below start the online chat or
 * dial the service line.
 */
public class ChatWebActivity extends CommonWebActivity {
    public LinearLayout ll_kefu_inline;
    public LinearLayout ll_kefu_phone;

    @Override
    protected int initView() {
        return R.layout.activity_chat_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The parent's setup runs before the bridge is added to mWebView.
        super.initData(savedInstanceState);
        // The page links orders and goods through the app.
        mWebView.addJavascriptInterface(new ChatJsp(null, this, this), "android");
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ll_kefu_inline:
                // Builds the help-desk chat intent titled "客服" and adds the extra "type" = 2
                // before starting ChatActivity.
                startActivity(new IntentBuilder(this).setTargetClass(ChatActivity.class).setTitleName("客服")
                        .setServiceIMNumber("YOUR_KEFU_IM_NUMBER").build().putExtra("type", 2));
                break;
            case R.id.ll_kefu_phone:
                // The number comes from the service_phone string resource.
                CallPhone.callDisplayKeyboard(this, getString(R.string.service_phone));
                break;
            default:
                // Delegating the remaining ids keeps the parent's own buttons working.
                super.clickView(view);
                break;
        }
    }
}
