/*
 * Connects NewExpressOrderFragment's two annotated view fields to the views with those ids in the
 * given root view, failing if a required view is missing or has another type. unbind sets both
 * fields back to null.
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

public class NewExpressOrderFragment_ViewBinding implements Unbinder {
  private NewExpressOrderFragment target;

  @UiThread
  public NewExpressOrderFragment_ViewBinding(NewExpressOrderFragment target, View source) {
    this.target = target;

    target.srExpressOrder = Utils.findRequiredViewAsType(source, R.id.srExpressOrder, "field 'srExpressOrder'", SmartRefreshLayout.class);
    target.ryExpressOrder = Utils.findRequiredViewAsType(source, R.id.ryExpressOrder, "field 'ryExpressOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExpressOrderFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srExpressOrder = null;
    target.ryExpressOrder = null;
  }
}
