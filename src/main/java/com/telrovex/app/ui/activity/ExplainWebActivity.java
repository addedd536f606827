/*
 * Hosts a WebView under a title bar and ties its lifecycle to the activity's. The WebView is
 * paused and resumed along with the activity and torn down on destroy. initData loads no content,
 * and the back arrow finishes the activity.
 */
package com.telrovex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;

import org.jetbrains.annotations.Nullable;

public class ExplainWebActivity extends BaseActivity {

    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.wv_web_web)
    WebView mWvWeb;

    @Override
    protected int initView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @Nullable
    @OnClick({R.id.iv_activity_actionbar_left})
    public void clickView(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause runs.
        mWvWeb.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWvWeb.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The null check guards the field, which is set to null at the end of this block. The
        // WebView is given an empty page, its history and cache are cleared, and it is removed
        // from its parent before destroy is called.
        if (mWvWeb != null) {
            mWvWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWvWeb.clearHistory();
            mWvWeb.clearCache(true);
            ((ViewGroup) mWvWeb.getParent()).removeView(mWvWeb);
            mWvWeb.destroy();
            mWvWeb = null;
        }

        super.onDestroy();
    }

}
