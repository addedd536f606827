/*
 * Binds StoreOrderUseCouponFragment's coupon RecyclerView from the inflated layout into its field
 * and clears it again on unbind, which may be called only once.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class StoreOrderUseCouponFragment_ViewBinding implements Unbinder {
  private StoreOrderUseCouponFragment target;

  @UiThread
  public StoreOrderUseCouponFragment_ViewBinding(StoreOrderUseCouponFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.couponListChoose = Utils.findRequiredViewAsType(source, R.id.couponListChoose, "field 'couponListChoose'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderUseCouponFragment target = this.target;
    // Calling unbind again throws, because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponListChoose = null;
  }
}
