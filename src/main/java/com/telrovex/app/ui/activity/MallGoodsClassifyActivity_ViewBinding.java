/*
 * Attaches MallGoodsClassifyActivity's views to its fields and routes taps on the back icon to its
 * clickView method, undoing both in unbind. Each lookup is required, so a missing id or a wrong
 * view class throws at bind time. unbind may run only once and throws if called again.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spero.vision.follow.widght.VerticalViewPager;
import com.telrovex.app.R;

public class MallGoodsClassifyActivity_ViewBinding implements Unbinder {
    private MallGoodsClassifyActivity target;

    private View actionbarLeftView;

    @UiThread
    public MallGoodsClassifyActivity_ViewBinding(MallGoodsClassifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MallGoodsClassifyActivity_ViewBinding(final MallGoodsClassifyActivity target, View source) {
        this.target = target;

        // The back icon is both a field and a click target, so it is found once, cast for the
        // field and kept for later listener removal.
        View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mTvLeft' and method 'clickView'");
        target.mTvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mTvLeft'", ImageView.class);
        actionbarLeftView = view;
        // Debounced so that a rapid double tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The view must be a VerticalViewPager, or binding throws.
        target.mVpClassifyTwo = Utils.findRequiredViewAsType(source, R.id.vp_classify_two, "field 'mVpClassifyTwo'", VerticalViewPager.class);
        target.mRcyClassifyOne = Utils.findRequiredViewAsType(source, R.id.rcy_classify_one, "field 'mRcyClassifyOne'", RecyclerView.class);
        target.mLlMaintabActionbarSearch = Utils.findRequiredViewAsType(source, R.id.ll_maintab_actionbar_search, "field 'mLlMaintabActionbarSearch'", LinearLayout.class);
        target.etMaintabActionbarSearch = Utils.findRequiredViewAsType(source, R.id.et_maintab_actionbar_search, "field 'etMaintabActionbarSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallGoodsClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind throw instead of clearing twice.
        this.target = null;

        target.mTvLeft = null;
        target.mVpClassifyTwo = null;
        target.mRcyClassifyOne = null;
        target.mLlMaintabActionbarSearch = null;
        target.etMaintabActionbarSearch = null;

        // Dropping the listener releases its reference to the activity.
        actionbarLeftView.setOnClickListener(null);
        actionbarLeftView = null;
    }
}
