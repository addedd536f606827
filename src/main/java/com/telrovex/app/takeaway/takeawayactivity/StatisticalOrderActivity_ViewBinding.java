/*
 * Binds a StatisticalOrderActivity's title text, refresh layout and list view to views under a
 * root view, and sends back-button taps to its clickView method. unbind nulls those fields and
 * detaches the listener, and it fails if called twice.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class StatisticalOrderActivity_ViewBinding implements Unbinder {
  private StatisticalOrderActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public StatisticalOrderActivity_ViewBinding(StatisticalOrderActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalOrderActivity_ViewBinding(final StatisticalOrderActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.StatisticalOrderSmartRefresh = Utils.findRequiredViewAsType(source, R.id.StatisticalOrderSmartRefresh, "field 'StatisticalOrderSmartRefresh'", SmartRefreshLayout.class);
    target.StatisticalOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.StatisticalOrderRecyclerView, "field 'StatisticalOrderRecyclerView'", RecyclerView.class);
    // This view is kept only so unbind can remove its listener, which captures target.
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
    StatisticalOrderActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.StatisticalOrderSmartRefresh = null;
    target.StatisticalOrderRecyclerView = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
