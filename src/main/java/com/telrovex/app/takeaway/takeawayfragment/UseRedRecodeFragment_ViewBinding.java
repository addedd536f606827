/*
 * Connects UseRedRecodeFragment to its layout: the constructor finds three views by id in the
 * given root and stores them in the fragment's fields, and unbind later sets those fields back to
 * null. Each lookup fails with an exception naming the field if the view is missing or is of
 * another type.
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

public class UseRedRecodeFragment_ViewBinding implements Unbinder {
  private UseRedRecodeFragment target;

  @UiThread
  public UseRedRecodeFragment_ViewBinding(UseRedRecodeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goodsRefreshLayout, "field 'goodsRefreshLayout'", RecyclerView.class);
    target.meunList = Utils.findRequiredViewAsType(source, R.id.meunList, "field 'meunList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRedRecodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above instead of running
    // twice.
    this.target = null;

    target.refreshLayout = null;
    target.goodsRefreshLayout = null;
    target.meunList = null;
  }
}
