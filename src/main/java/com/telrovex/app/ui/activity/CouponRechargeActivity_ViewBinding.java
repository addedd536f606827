/*
 * Binds the views of a CouponRechargeActivity's layout to its fields and sends taps on two views
 * to its clickView method, then undoes all of it in unbind. The constructor looks up each view
 * under a source root through Utils, which fails when a required view is missing or has the wrong
 * type. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind may run only once: it clears target first, so a second call throws.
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

public class CouponRechargeActivity_ViewBinding implements Unbinder {
    private CouponRechargeActivity target;

    private View view2131296551;
    private View view2131298222;

    @UiThread
    public CouponRechargeActivity_ViewBinding(CouponRechargeActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponRechargeActivity_ViewBinding(final CouponRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvCardId = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_cardId, "field 'mTvCardId'", TextView.class);
        target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_password, "field 'mTvPassword'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_couponrecharge_number, "field 'mTvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        view2131296551 = view;
        // The debouncing listener forwards taps to doClick. Both clickable views call the same
        // target.clickView, which has to tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_couponrecharge_recharge, "method 'clickView'");
        view2131298222 = view;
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
        CouponRechargeActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCardId = null;
        target.mTvPassword = null;
        target.mTvNumber = null;

        // The listeners are removed so these views stop holding a reference back to the activity
        // through the anonymous listeners.
        view2131296551.setOnClickListener(null);
        view2131296551 = null;
        view2131298222.setOnClickListener(null);
        view2131298222 = null;
    }
}
