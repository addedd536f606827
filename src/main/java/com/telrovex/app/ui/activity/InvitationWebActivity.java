/*
 * Loads the invitation page for the signed-in user into a WebView created in code, passing the
 * stored user id and user type in the address. A loading animation shows until a page finishes.
 * initData reads the user type once, and clickView uses the same value when the right title button
 * opens the invitation kind screen. The left button steps back through the page history before
 * closing, and onDestroy detaches and destroys the WebView.
 */
package com.telrovex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.entity.UserInfo;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StatusBarCompat;
import com.telrovex.app.util.StatusBarUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * Invitation page of the signed-in user; the right button opens the invitation kinds for the user's type.
 */
public class InvitationWebActivity extends BaseActivity {
    TextView mTvTitle;
    TextView mRight;
    LinearLayout newWeb;
    LottieAnimationView lottie_likeanim;
    LinearLayout lottie_likeanim_ly;
    private WebView mWebView;
    /**
     * Type 4 stays in use whenever no stored user info can be parsed. Both the page address and
     * the invitation kind screen receive this value.
     */
    private int mUserType = 4;

    @Override
    protected int initView() {
        return R.layout.activity_invitation_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("邀请注册");
        mRight.setText("邀请码");
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        String userId = PreferencesUtil.getString("ui", true);
        // The stored user is kept as JSON text. fastjson returns null for missing text, and the
        // check below covers that case.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserType = userInfo.getUserType();
        }
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Followed links load in this same WebView instead of leaving the screen.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }
        });
        newWeb.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lottie_likeanim.playAnimation();
        // For user id 17 with no stored user info, the address ends in
        // invitation.html?userId=17&userType=4.
        mWebView.loadUrl(UrlUtil.getBasicUrl4() + "invitation.html?userId=" + userId + "&userType=" + mUserType);
    }

    @Override
    protected void initEvent() {
    }

    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_actionbar_right:
                // The invitation kind screen gets the same user type as the page, under the "type"
                // extra.
                startActivity(new Intent(this, InvitationTypeActivityJava.class).putExtra("type", mUserType));
                break;
            case R.id.iv_activity_actionbar_left:
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
