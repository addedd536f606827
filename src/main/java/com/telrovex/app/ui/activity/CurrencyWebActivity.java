/*
 * Shows a fixed web page in a WebView with JavaScript turned on, under a title bar whose back
 * button closes the activity. The views come from @BindView fields, the layout from initView, and
 * the page load happens in initData.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class CurrencyWebActivity extends BaseActivity {
    @BindView(R.id.myWeb)
    WebView myWeb;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivLeft;
    private WebSettings mWebSettings;

    @Override
    protected int initView() {
        return R.layout.activity_currencyweb;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myWeb.loadUrl("http://file.example/news_info_file/1564714318224.html");
        //启用支持javascript
        mWebSettings = myWeb.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        // Every link the page opens is loaded back into this same WebView. Returning true marks
        // the navigation as handled by the app, so the request is not passed on elsewhere.
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        finish();
    }


}
