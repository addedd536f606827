/*
 * Connects VipStatisticsFragment to its layout: the constructor finds the SmartRefreshLayout and
 * the RecyclerView by id and stores them in the fragment's fields. unbind clears those fields
 * once, and a second unbind throws because target is already null.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class VipStatisticsFragment_ViewBinding implements Unbinder {
  private VipStatisticsFragment target;

  /**
   * Runs on the UI thread; initData and initEvent dereference the fields it fills, so binding has
   * to happen before they run.
   */
  @UiThread
  public VipStatisticsFragment_ViewBinding(VipStatisticsFragment target, View source) {
    this.target = target;

    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.statisticsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.statisticsRefreshLayout, "field 'statisticsRefreshLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RefreshLayout = null;
    target.statisticsRefreshLayout = null;
  }
}
