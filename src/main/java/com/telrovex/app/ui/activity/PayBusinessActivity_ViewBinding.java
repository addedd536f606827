/*
 * Attaches click handling to up to three views of PayBusinessActivity, all forwarding to the
 * activity's clickView, without assigning any activity fields. Every lookup is optional, so a view
 * missing from the layout is simply skipped. unbind only detaches listeners from the views that
 * were actually found, and it throws if called twice.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class PayBusinessActivity_ViewBinding implements Unbinder {
  private PayBusinessActivity target;

  private View mIvActionbarLeftView;

  private View mOtherClickView;

  private View mSureClickView;

  @UiThread
  public PayBusinessActivity_ViewBinding(PayBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBusinessActivity_ViewBinding(final PayBusinessActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById returns null instead of throwing, so the layout may leave out any of
    // these three views without breaking the binding.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      mIvActionbarLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_activity_actionbar_other);
    if (view != null) {
      mOtherClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_sure);
    if (view != null) {
      mSureClickView = view;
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
    // This guards against a second unbind. No activity fields are cleared because none were bound
    // in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each reference stays null if its view was absent at bind time, which is why every one is
    // checked before its listener is removed.
    if (mIvActionbarLeftView != null) {
      mIvActionbarLeftView.setOnClickListener(null);
      mIvActionbarLeftView = null;
    }
    if (mOtherClickView != null) {
      mOtherClickView.setOnClickListener(null);
      mOtherClickView = null;
    }
    if (mSureClickView != null) {
      mSureClickView.setOnClickListener(null);
      mSureClickView = null;
    }
  }
}
