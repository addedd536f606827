/*
 * Fills ivLeft, mTvTitle and myWeb of a CurrencyWebActivity from a root view and sends back-button
 * taps to clickView. unbind clears the fields and the listener. Required lookups through Utils
 * fail during binding if a view is missing or has the wrong type.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class CurrencyWebActivity_ViewBinding implements Unbinder {
    private CurrencyWebActivity target;

    private View view2131296551;

    @UiThread
    public CurrencyWebActivity_ViewBinding(CurrencyWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CurrencyWebActivity_ViewBinding(final CurrencyWebActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivLeft field and the click listener. castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivLeft' and method 'clickView'");
        target.ivLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivLeft'", ImageView.class);
        view2131296551 = view;
        // Taps arrive through the debouncing listener before reaching clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurrencyWebActivity target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.mTvTitle = null;
        target.myWeb = null;

        // The listener is removed so the button no longer holds the activity.
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
    }
}
