/*
 * Attaches debounced click listeners that forward to NewMyOrderKtActivity.clickView on up to three
 * views, and removes them on unbind. Unlike required lookups, each view here is optional: when
 * findViewById returns null, that view is skipped and its field stays null.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class NewMyOrderKtActivity_ViewBinding implements Unbinder {
  private NewMyOrderKtActivity target;

  private View ivActivityActionbarLeftView;
  private View tvActionbarLeftView;
  private View tvActionbarRightView;

  @UiThread
  public NewMyOrderKtActivity_ViewBinding(NewMyOrderKtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyOrderKtActivity_ViewBinding(final NewMyOrderKtActivity target, View source) {
    this.target = target;

    View view;
    // No exception is thrown when the view is absent; it simply gets no listener.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(2131299310);
    if (view != null) {
      tvActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(2131299311);
    if (view != null) {
      tvActionbarRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws. No activity fields are cleared because none are bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The null checks are needed because any of the three views may never have been found.
    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (tvActionbarLeftView != null) {
      tvActionbarLeftView.setOnClickListener(null);
      tvActionbarLeftView = null;
    }
    if (tvActionbarRightView != null) {
      tvActionbarRightView.setOnClickListener(null);
      tvActionbarRightView = null;
    }
  }
}
