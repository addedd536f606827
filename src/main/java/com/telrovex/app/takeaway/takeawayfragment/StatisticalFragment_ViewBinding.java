/*
 * Binds StatisticalFragment's five annotated views by looking each one up by id in the inflated
 * layout and writing it into the fragment's fields. unbind clears them again, and it can only be
 * called once per binding.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class StatisticalFragment_ViewBinding implements Unbinder {
  private StatisticalFragment target;

  @UiThread
  public StatisticalFragment_ViewBinding(StatisticalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.myProfit = Utils.findRequiredViewAsType(source, R.id.myProfit, "field 'myProfit'", TextView.class);
    target.totalTurnover = Utils.findRequiredViewAsType(source, R.id.totalTurnover, "field 'totalTurnover'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.StatisticalList = Utils.findRequiredViewAsType(source, R.id.StatisticalList, "field 'StatisticalList'", RecyclerView.class);
    target.StatisticalRefresh = Utils.findRequiredViewAsType(source, R.id.StatisticalRefresh, "field 'StatisticalRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticalFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view tree.
    target.myProfit = null;
    target.totalTurnover = null;
    target.orderNum = null;
    target.StatisticalList = null;
    target.StatisticalRefresh = null;
  }
}
