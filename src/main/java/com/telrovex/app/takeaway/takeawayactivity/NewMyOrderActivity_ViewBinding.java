/*
 * Connects NewMyOrderActivity's annotated view fields and its clickView handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up each id, casts the view
 * into the matching activity field, and gives four of the views a debouncing listener that
 * forwards to clickView. unbind nulls the fields, detaches those listeners, and throws if called a
 * second time.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class NewMyOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    private NewMyOrderActivity target;

    /**
     * The four views that received click listeners, kept so unbind can detach them.
     */
    private View view2131299328;
    private View view2131299329;
    private View view2131297373;
    private View view2131297221;

    @UiThread
    public NewMyOrderActivity_ViewBinding(NewMyOrderActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMyOrderActivity_ViewBinding(final NewMyOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.tv_activity_order_actionbar_left, "field 'mTvActionbarLeft' and method 'clickView'");
        target.mTvActionbarLeft = Utils.castView(view, R.id.tv_activity_order_actionbar_left, "field 'mTvActionbarLeft'", TextView.class);
        view2131299328 = view;
        // The debouncing listener drops rapid repeat clicks before calling clickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_order_actionbar_right, "field 'mTvActionbarRight' and method 'clickView'");
        target.mTvActionbarRight = Utils.castView(view, R.id.tv_activity_order_actionbar_right, "field 'mTvActionbarRight'", TextView.class);
        view2131299329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // These views need no click handler, so they are only looked up and cast to their field
        // types.
        target.storeOrder = Utils.findRequiredViewAsType(source, R.id.storeOrder, "field 'storeOrder'", LinearLayout.class);
        target.shopOrder = Utils.findRequiredViewAsType(source, R.id.shopOrder, "field 'shopOrder'", LinearLayout.class);
        target.orderTab0 = Utils.findRequiredViewAsType(source, R.id.orderTab0, "field 'orderTab0'", SlidingTabLayout.class);
        target.OrderTab = Utils.findRequiredViewAsType(source, R.id.orderTab, "field 'OrderTab'", SlidingTabLayout.class);
        target.myOrderPageList0 = Utils.findRequiredViewAsType(source, R.id.myOrderPageList0, "field 'myOrderPageList0'", ViewPager.class);
        target.myOrderPageList = Utils.findRequiredViewAsType(source, R.id.myOrderPageList, "field 'myOrderPageList'", ViewPager.class);
        // The back icon and the help entry get listeners but have no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.help_order, "method 'clickView'");
        view2131297221 = view;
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
        NewMyOrderActivity target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvActionbarLeft = null;
        target.mTvActionbarRight = null;
        target.storeOrder = null;
        target.shopOrder = null;
        target.orderTab0 = null;
        target.OrderTab = null;
        target.myOrderPageList0 = null;
        target.myOrderPageList = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous classes.
        view2131299328.setOnClickListener(null);
        view2131299328 = null;
        view2131299329.setOnClickListener(null);
        view2131299329 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
    }
}
