/*
 * Connects PriceRuleActivity to its layout. The constructor looks up each required view by id in
 * source and stores it in the matching activity field, and it gives the back arrow a debouncing
 * listener that forwards clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as source. unbind nulls those fields and detaches the listener.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class PriceRuleActivity_ViewBinding implements Unbinder {
    private PriceRuleActivity target;

    /**
     * Kept only so unbind can remove the listener, because the activity has no field for the back
     * arrow.
     */
    private View viewActionbarLeft;

    @UiThread
    public PriceRuleActivity_ViewBinding(PriceRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceRuleActivity_ViewBinding(final PriceRuleActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class, so the layout must keep these ids and types.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.rcv_list0 = Utils.findRequiredViewAsType(source, R.id.rcv_list0, "field 'rcv_list0'", RecyclerView.class);
        target.rcv_list1 = Utils.findRequiredViewAsType(source, R.id.rcv_list1, "field 'rcv_list1'", RecyclerView.class);
        target.rcv_list2 = Utils.findRequiredViewAsType(source, R.id.rcv_list2, "field 'rcv_list2'", RecyclerView.class);
        target.tv_base_fee = Utils.findRequiredViewAsType(source, R.id.tv_base_fee, "field 'tv_base_fee'", TextView.class);
        target.tv_time_special = Utils.findRequiredViewAsType(source, R.id.tv_time_special, "field 'tv_time_special'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
        viewActionbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call fails at the check above
        // instead of clearing twice.
        this.target = null;

        target.mTvTitle = null;
        target.rcv_list0 = null;
        target.rcv_list1 = null;
        target.rcv_list2 = null;
        target.tv_base_fee = null;
        target.tv_time_special = null;

        viewActionbarLeft.setOnClickListener(null);
        viewActionbarLeft = null;
    }
}
