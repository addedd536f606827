/*
 * Connects PurchaseActivity's annotated fields and back-button handler to the views under a given
 * root view, and undoes that in unbind. The constructor must run before the activity touches those
 * views; unbind clears them and can run only once.
 */
package com.telrovex.app.ui.activity;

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

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field in its message, when the id is missing
    // from the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_malltab_list, "field 'mRvList'", RecyclerView.class);
    target.srlMalltabRefresh = Utils.findRequiredViewAsType(source, R.id.srl_malltab_refresh2, "field 'srlMalltabRefresh'", SmartRefreshLayout.class);
    // The back button is optional, matching @Optional on clickView, so its listener is attached
    // only when the view exists.
    View view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.srlMalltabRefresh = null;

    // This is null when the back button was absent at bind time.
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
  }
}
