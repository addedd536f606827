/*
 * Binds MyStoreCouponActivity's four view fields to views looked up by id, and sends clicks on the
 * right-hand title text and the back icon to clickView. The constructor must run before the
 * activity touches those fields. unbind undoes this by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class MyStoreCouponActivity_ViewBinding implements Unbinder {
  private MyStoreCouponActivity target;

  /**
   * Holds the right-hand title view only so that unbind can detach its listener.
   */
  private View view2131299325;

  /**
   * Holds the back icon for the same reason. It has no activity field because it is needed only
   * for its click.
   */
  private View view2131297371;

  @UiThread
  public MyStoreCouponActivity_ViewBinding(MyStoreCouponActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreCouponActivity_ViewBinding(final MyStoreCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_right, "field 'mRight'", TextView.class);
    view2131299325 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap starts the coupon centre once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", SlidingTabLayout.class);
    target.incomeViewPager = Utils.findRequiredViewAsType(source, R.id.incomeViewPager, "field 'incomeViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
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
    MyStoreCouponActivity target = this.target;
    // target is cleared first, so a second call fails here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRight = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;

    // Each listener captures target. Removing the listeners stops the views from keeping the
    // activity reachable.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
