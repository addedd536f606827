/*
 * Binds mTvTitle of a DescriptionActiviy and sends taps on the back arrow and the ikonw view to
 * clickView. Both views are kept so unbind can remove their listeners. Required lookups through
 * Utils fail if a view is missing or has the wrong type. unbind clears target first, so calling it
 * twice throws.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class DescriptionActiviy_ViewBinding implements Unbinder {
    private DescriptionActiviy target;

    private View view2131296551;
    private View view2131297236;

    @UiThread
    public DescriptionActiviy_ViewBinding(DescriptionActiviy target) {
        // The decor view is used as the root, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DescriptionActiviy_ViewBinding(final DescriptionActiviy target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131296551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Both listeners call the same method, and clickView tells them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.ikonw, "method 'clickView'");
        view2131297236 = view;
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
        DescriptionActiviy target = this.target;
        // A null target shows the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131297236.setOnClickListener(null);
        view2131297236 = null;
    }
}
