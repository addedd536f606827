/*
 * Fills mTvTitle and mWvWeb of an ExplainWebActivity from a root view and sends back-arrow taps to
 * clickView. unbind nulls both fields and detaches the listener. The lookups are required, so a
 * missing view or wrong type fails during binding.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ExplainWebActivity_ViewBinding implements Unbinder {
    private ExplainWebActivity target;

    private View view2131296551;

    @UiThread
    public ExplainWebActivity_ViewBinding(ExplainWebActivity target) {
        // The decor view is used as the root, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExplainWebActivity_ViewBinding(final ExplainWebActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web_web, "field 'mWvWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExplainWebActivity target = this.target;
        // target is cleared before anything else, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        // The activity's onDestroy null-checks this same field, so it skips its teardown if this
        // runs first.
        target.mWvWeb = null;

        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
