/*
 * Binds two views of BalanceActivity, the action-bar back button and the withdraw button, to
 * target.clickView through debouncing click listeners. It keeps references to both views so unbind
 * can detach the listeners and drop the target.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View actionbarLeftView;

  private View forwardView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // Each view is optional: if the layout lacks it, no listener is set and unbind skips it.
    if (view != null) {
      actionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv_balance_forward);
    if (view != null) {
      forwardView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.clickView(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
    if (forwardView != null) {
      forwardView.setOnClickListener(null);
      forwardView = null;
    }
  }
}
