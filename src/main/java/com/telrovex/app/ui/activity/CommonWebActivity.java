/*
 * Shows a titled web page in a WebView that is built in code and added to the new_web container,
 * and keeps a loading animation visible until a page finishes. initData reads the "title" extra
 * and sets up the WebView. It then lets subclasses attach JavaScript bridges through
 * addJavascriptInterfaces and loads whatever getUrl returns. The title-bar back, the system back
 * key and any tap other than the right icon step back through the page history before the screen
 * closes. onDestroy detaches and destroys the WebView.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

/**
 * General web page: shows the "title" extra and loads the "url" extra in a WebView placed in
 * new_web; the loading animation shows until the page has finished.
 */
public class CommonWebActivity extends BaseActivity {
    public TextView mTvTitle;
    public LinearLayout newWeb;
    public ImageView mImageView;
    public ImageView ivRight;
    public LottieAnimationView lottie_likeanim;
    public LinearLayout lottie_likeanim_ly;
    public LinearLayout titleLy;
    protected WebView mWebView;

    @Override
    protected int initView() {
        return R.layout.activity_common_web;
    }

    /** The address to open; subclasses that are started with other extras build it. */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        mTvTitle.setText(title == null ? "" : title);
        mWebView = new WebView(this);
        // JavaScript and DOM storage are switched on before any load, so the first page already
        // runs with them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Each followed link is loaded in this same WebView. Returning true tells the
                // WebView not to handle the request itself, so navigation stays inside the screen.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs on every finished page, including later navigations. After the first
                // one the animation is already hidden, so repeat calls change nothing on screen.
                lottie_likeanim.cancelAnimation();
                lottie_likeanim_ly.setVisibility(View.GONE);
            }
        });
        newWeb.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bridges are attached before loadUrl so that the first page can already call them.
        addJavascriptInterfaces(mWebView);
        lottie_likeanim.playAnimation();
        String url = getUrl();
        // A null address leaves the WebView blank with the animation still running, because no
        // page ever finishes.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /** Bridges that the page reaches from JavaScript, added before it loads. */
    protected void addJavascriptInterfaces(WebView webView) {
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        // The right action-bar icon reloads the current page. Every other view routed here is
        // treated as back.
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_right:
                mWebView.reload();
                break;
            default:
                // Back steps through the page history before closing the screen.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the title-bar back: each press goes back one history
        // step, and the default handling runs only when there is no history left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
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
