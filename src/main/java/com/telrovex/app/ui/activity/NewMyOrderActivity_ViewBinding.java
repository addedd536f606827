/*
 * Binds NewMyOrderActivity's eight view fields under a root view and routes its four clickable
 * views to clickView through debounced listeners; unbind undoes both. A missing or mistyped view
 * makes construction fail with an exception naming the field. The four clickable views are kept
 * here only so unbind can detach their listeners, and unbind may run only once.
 */
package com.telrovex.app.ui.activity;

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
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private NewMyOrderActivity target;

  private View tvActionbarLeftView;
  private View tvActionbarRightView;
  private View ivActivityOrderActionbarLeftView;
  private View helpOrderView;

  @UiThread
  public NewMyOrderActivity_ViewBinding(NewMyOrderActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyOrderActivity_ViewBinding(final NewMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The left title is both a field and a click source. Its click reaches clickView, which calls
    // leftOrRight(1).
    view = Utils.findRequiredView(source, 2131299310, "field 'mTvActionbarLeft' and method 'clickView'");
    target.mTvActionbarLeft = Utils.castView(view, 2131299310, "field 'mTvActionbarLeft'", TextView.class);
    tvActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131299311, "field 'mTvActionbarRight' and method 'clickView'");
    target.mTvActionbarRight = Utils.castView(view, 2131299311, "field 'mTvActionbarRight'", TextView.class);
    tvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Required containers that leftOrRight shows and hides.
    target.storeOrder = Utils.findRequiredViewAsType(source, R.id.storeOrder, "field 'storeOrder'", LinearLayout.class);
    target.shopOrder = Utils.findRequiredViewAsType(source, R.id.shopOrder, "field 'shopOrder'", LinearLayout.class);
    target.orderTab0 = Utils.findRequiredViewAsType(source, R.id.orderTab0, "field 'orderTab0'", SlidingTabLayout.class);
    target.OrderTab = Utils.findRequiredViewAsType(source, R.id.orderTab, "field 'OrderTab'", SlidingTabLayout.class);
    target.myOrderPageList0 = Utils.findRequiredViewAsType(source, R.id.myOrderPageList0, "field 'myOrderPageList0'", ViewPager.class);
    target.myOrderPageList = Utils.findRequiredViewAsType(source, R.id.myOrderPageList, "field 'myOrderPageList'", ViewPager.class);
    // The back icon has only a listener and no field; clickView finishes the activity when it is
    // clicked.
    view = Utils.findRequiredView(source, R.id.iv_activity_order_actionbar_left, "method 'clickView'");
    ivActivityOrderActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The help entry, whose click opens the help page through clickView.
    view = Utils.findRequiredView(source, R.id.help_order, "method 'clickView'");
    helpOrderView = view;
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
    // A second unbind throws here.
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

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbinding.
    tvActionbarLeftView.setOnClickListener(null);
    tvActionbarLeftView = null;
    tvActionbarRightView.setOnClickListener(null);
    tvActionbarRightView = null;
    ivActivityOrderActionbarLeftView.setOnClickListener(null);
    ivActivityOrderActionbarLeftView = null;
    helpOrderView.setOnClickListener(null);
    helpOrderView = null;
  }
}
