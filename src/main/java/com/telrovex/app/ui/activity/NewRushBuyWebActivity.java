/*
 * Opens the rush-buy H5 page for the stored user id in an AgentWeb container placed in new_web.
 * initData starts the loading animation, builds AgentWeb and starts the load. It then installs a
 * WebViewClient that puts the page title in the bar and hides the animation when a page finishes.
 * Both the title-bar back and key handling go through the WebView history before the screen
 * closes, and onDestroy hands teardown to AgentWeb's lifecycle.
 */
package com.telrovex.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.just.agentweb.AgentWeb;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.UrlUtil;

/**
 * 超级抢购: shows the rush-buy H5 page for the current user in AgentWeb, with a loading animation
 * until the page has loaded; the title follows the page. Back walks the web history first.
 */
public class NewRushBuyWebActivity extends BaseActivity {
    TextView mTvTitle;
    LinearLayout newWeb;
    LottieAnimationView lottie_likeanim;
    LinearLayout lottie_likeanim_ly;
    AgentWeb mAgentWeb;

    @Override
    protected int initView() {
        return R.layout.activity_new_rush_buy_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("超级抢购");
        lottie_likeanim.playAnimation();
        // For user id 17 this is the base address followed by rush_buy.html?userId=17.
        String mUrl = UrlUtil.getBasicUrl4() + "rush_buy.html?userId=" + PreferencesUtil.getString("ui", true);
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills new_web.
        // useDefaultIndicator adds AgentWeb's progress bar on top of the animation.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(newWeb, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(mUrl);
        // The client is set on the WebView that AgentWeb created, so it replaces whichever client
        // that WebView had.
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A missing or empty page title keeps "超级抢购" in the bar.
                if (view.getTitle() != null && !view.getTitle().isEmpty()) {
                    mTvTitle.setText(view.getTitle());
                }
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    public void clickView(View view) {
        if (view.getId() == R.id.iv_activity_actionbar_left) {
            if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                mAgentWeb.getWebCreator().getWebView().goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb reports as handled stop here. The rest go to the default handling,
        // which closes the screen on back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // AgentWeb's lifecycle tears down its WebView before the activity's own onDestroy runs.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
