/*
 * Looks up the refresh layout and recycler view of an ExpressOrderFragment in its inflated root
 * view and stores them in the fragment's fields. unbind later clears both fields and can run only
 * once per binding.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class ExpressOrderFragment_ViewBinding implements Unbinder {
  private ExpressOrderFragment target;

  @UiThread
  public ExpressOrderFragment_ViewBinding(ExpressOrderFragment target, View source) {
    this.target = target;

    target.srExpressOrder = Utils.findRequiredViewAsType(source, R.id.srExpressOrder, "field 'srExpressOrder'", SmartRefreshLayout.class);
    target.ryExpressOrder = Utils.findRequiredViewAsType(source, R.id.ryExpressOrder, "field 'ryExpressOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressOrderFragment target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail fast with
    // IllegalStateException instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srExpressOrder = null;
    target.ryExpressOrder = null;
  }
}
