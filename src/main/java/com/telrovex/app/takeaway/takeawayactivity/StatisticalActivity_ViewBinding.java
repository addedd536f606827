/*
 * Binds a StatisticalActivity's tab strip and view pager to views found under a root view, and
 * sends taps on the back button to its clickView method. unbind clears those fields and detaches
 * the listener, and it can run only once per binding.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class StatisticalActivity_ViewBinding implements Unbinder {
  private StatisticalActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public StatisticalActivity_ViewBinding(StatisticalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalActivity_ViewBinding(final StatisticalActivity target, View source) {
    this.target = target;

    target.typeTab = Utils.findRequiredViewAsType(source, R.id.typetab, "field 'typeTab'", SlidingTabLayout.class);
    target.staticViewPager = Utils.findRequiredViewAsType(source, R.id.staticViewPager, "field 'staticViewPager'", ViewPager.class);
    // The view is kept in a field because unbind must later detach this listener. The anonymous
    // listener captures target, so it would otherwise keep the activity reachable.
    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    StatisticalActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently
    // redoing the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTab = null;
    target.staticViewPager = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
