/*
 * Binds MyIncomeStoreActivity's annotated views and its clickView handler to views found under a
 * root view, and releases them in unbind. The one-argument constructor uses the window's decor
 * view as that root. The right-hand title and the back arrow both send clicks through a debouncing
 * listener to clickView. Both views are stored so that unbind can detach those listeners. unbind
 * works once; a second call throws IllegalStateException.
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

import com.telrovex.app.R;
import com.telrovex.app.view.CustomSlidingTablayout;

public class MyIncomeStoreActivity_ViewBinding implements Unbinder {
  private MyIncomeStoreActivity target;

  /**
   * The view found for R.id.mTvRight, kept so unbind can remove its listener.
   */
  private View view2131299325;

  /**
   * The view found for R.id.iv_activity_actionbar_left, kept for the same reason.
   */
  private View view2131297371;

  @UiThread
  public MyIncomeStoreActivity_ViewBinding(MyIncomeStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeStoreActivity_ViewBinding(final MyIncomeStoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    view2131299325 = view;
    // The debouncing listener ignores a click that follows another one too quickly, so clickView
    // does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.incomeSliding = Utils.findRequiredViewAsType(source, R.id.incomeSliding, "field 'incomeSliding'", CustomSlidingTablayout.class);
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
    MyIncomeStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.incomeSliding = null;
    target.incomeViewPager = null;

    // Detaching the listeners drops the references they hold back to the activity.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
