/*
 * Sends taps on the back button and three date-filter views of a CouponTotalActivity to its
 * clickView method, and detaches them again in unbind. Each view is looked up with findViewById
 * and skipped when absent, so a layout that lacks some of these ids still binds without error. The
 * four view fields hold only the views actually found, and unbind null-checks each one before
 * clearing its listener. No fields of the target are assigned. A second unbind throws.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class CouponTotalActivity_ViewBinding implements Unbinder {
    private CouponTotalActivity target;

    private View view2131296551;
    private View view2131298222;
    private View view2131298223;
    private View view2131298225;

    @UiThread
    public CouponTotalActivity_ViewBinding(CouponTotalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponTotalActivity_ViewBinding(final CouponTotalActivity target, View source) {
        this.target = target;

        View view;
        // When a view is missing, its field stays null and no listener is attached.
        view = source.findViewById(R.id.iv_activity_actionbar_left);
        if (view != null) {
            view2131296551 = view;
            // All four listeners call the same clickView, which must tell the views apart by its
            // argument.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_coupon_total_day);
        if (view != null) {
            view2131298222 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_coupon_total_month);
        if (view != null) {
            view2131298223 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
        view = source.findViewById(R.id.tv_coupon_total_other);
        if (view != null) {
            view2131298225 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.clickView(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        CouponTotalActivity target = this.target;
        // A null target means the bindings are already cleared. It is nulled before the listeners
        // are removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These null checks match the optional lookups in the constructor.
        if (view2131296551 != null) {
            view2131296551.setOnClickListener(null);
            view2131296551 = null;
        }
        if (view2131298222 != null) {
            view2131298222.setOnClickListener(null);
            view2131298222 = null;
        }
        if (view2131298223 != null) {
            view2131298223.setOnClickListener(null);
            view2131298223 = null;
        }
        if (view2131298225 != null) {
            view2131298225.setOnClickListener(null);
            view2131298225 = null;
        }
    }
}
