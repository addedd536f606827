/*
 * Shows a NoticeInfo taken from the intent: its title goes in the title text, and its content is
 * opened as a page when it starts with "http" or rendered as HTML otherwise. Any click routed to
 * clickView closes the screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.takeaway.takeawaymodel.NoticeInfo;

/**
 * One article or notice passed as the "notice" extra: its title in the bar and its content (HTML,
 * or an address) in the WebView.
 */
public class NoticeDetailActivity extends BaseActivity {
    TextView mTvTitle;
    WebView mWvWeb;

    @Override
    protected int initView() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        NoticeInfo notice = (NoticeInfo) getIntent().getSerializableExtra("notice");
        // Without the extra, a fixed default title is shown and the WebView stays empty.
        if (notice == null) {
            mTvTitle.setText("公告详情");
            return;
        }
        mTvTitle.setText(notice.getTitle());
        String content = notice.getContent() == null ? "" : notice.getContent();
        // This prefix test also matches "https" addresses. Null content has become "", which fails
        // the test and renders an empty page.
        if (content.startsWith("http")) {
            mWvWeb.loadUrl(content);
        } else {
            // With a null base URL, relative links and resources in the HTML resolve against
            // about:blank.
            mWvWeb.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initEvent() {

    }

    public void clickView(View view) {
        // The clicked view is ignored; every click closes the screen.
        finish();
    }
}
