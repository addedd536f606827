/*
 * Binds an OrderYieldActivity's views from a root view. Fifteen TextViews are looked up by
 * resource id and stored in the activity's fields, and three clickable views get debouncing
 * listeners that all forward to the activity's clickView. Every lookup is required, so a layout
 * without one of these ids makes construction throw instead of leaving a null field. unbind
 * reverses the binding exactly once: it nulls the fields and detaches the listeners, and a second
 * call throws.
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

public class OrderYieldActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is non-null from construction until unbind clears it.
     */
    private OrderYieldActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on this view.
     */
    private View viewTvRight;
    private View viewActionbarLeft;
    private View viewAllClick;

    @UiThread
    public OrderYieldActivity_ViewBinding(OrderYieldActivity target) {
        // Passes the window's decor view as the search root, so ids anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderYieldActivity_ViewBinding(final OrderYieldActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
        // The right action-bar view is both a field and a click target. It is found once as a
        // plain View, cast for the field, and kept in viewTvRight so its listener can be removed
        // later.
        view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
        target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        // After one click, DebouncingOnClickListener ignores further debounced clicks until the
        // main thread runs the re-enable it posts, so rapid taps reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The four numbered rows for each of orderNum, estimatedRevenue and settlementIncome are
        // separate fields, each bound to its own id.
        target.orderNum1 = Utils.findRequiredViewAsType(source, R.id.orderNum1, "field 'orderNum1'", TextView.class);
        target.orderNum2 = Utils.findRequiredViewAsType(source, R.id.orderNum2, "field 'orderNum2'", TextView.class);
        target.orderNum3 = Utils.findRequiredViewAsType(source, R.id.orderNum3, "field 'orderNum3'", TextView.class);
        target.orderNum4 = Utils.findRequiredViewAsType(source, R.id.orderNum4, "field 'orderNum4'", TextView.class);
        target.estimatedRevenue1 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue1, "field 'estimatedRevenue1'", TextView.class);
        target.estimatedRevenue2 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue2, "field 'estimatedRevenue2'", TextView.class);
        target.estimatedRevenue3 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue3, "field 'estimatedRevenue3'", TextView.class);
        target.estimatedRevenue4 = Utils.findRequiredViewAsType(source, R.id.estimatedRevenue4, "field 'estimatedRevenue4'", TextView.class);
        target.settlementIncome1 = Utils.findRequiredViewAsType(source, R.id.settlementIncome1, "field 'settlementIncome1'", TextView.class);
        target.settlementIncome2 = Utils.findRequiredViewAsType(source, R.id.settlementIncome2, "field 'settlementIncome2'", TextView.class);
        target.settlementIncome3 = Utils.findRequiredViewAsType(source, R.id.settlementIncome3, "field 'settlementIncome3'", TextView.class);
        target.settlementIncome4 = Utils.findRequiredViewAsType(source, R.id.settlementIncome4, "field 'settlementIncome4'", TextView.class);
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.allMoney, "field 'allMoney'", TextView.class);
        // The left action-bar icon and allClick have no field in the activity; they are bound only
        // to route clicks to clickView.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
        viewActionbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.allClick, "method 'clickView'");
        viewAllClick = view;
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
        // The target is copied to a local before the field is cleared, so the remaining lines can
        // still reach the activity.
        OrderYieldActivity target = this.target;
        // Because this.target is nulled just below, a repeated unbind call stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view tree after unbinding.
        target.mTvTitle = null;
        target.mTvRight = null;
        target.orderNum1 = null;
        target.orderNum2 = null;
        target.orderNum3 = null;
        target.orderNum4 = null;
        target.estimatedRevenue1 = null;
        target.estimatedRevenue2 = null;
        target.estimatedRevenue3 = null;
        target.estimatedRevenue4 = null;
        target.settlementIncome1 = null;
        target.settlementIncome2 = null;
        target.settlementIncome3 = null;
        target.settlementIncome4 = null;
        target.allMoney = null;

        // No null checks are needed here, because the required lookups in the constructor
        // guaranteed these three views were set.
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewActionbarLeft.setOnClickListener(null);
        viewActionbarLeft = null;
        viewAllClick.setOnClickListener(null);
        viewAllClick = null;
    }
}
