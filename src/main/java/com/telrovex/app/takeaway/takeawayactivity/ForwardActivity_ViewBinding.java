/*
 * Butter Knife binding that routes clicks from up to six ForwardActivity views to its clickView
 * method. Each view is optional: ids not found in the layout are skipped, and the matching field
 * stays null. The fields record which views received a listener, so unbind can detach exactly
 * those. After that, the binding cannot be unbound again.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

/**
 * 转发
 */
public final class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * Kept only so unbind can detach listeners; null when the view was absent at bind time.
   */
  private View actionbarLeftView;
  private View actionbarTitleView;
  private View forwardAllView;
  private View forwardWechatView;
  private View forwardAlipayView;
  private View forwardView;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // Unlike a required lookup, an absent view is skipped without error and gets no listener.
    if (view != null) {
      actionbarLeftView = view;
      // DebouncingOnClickListener drops clicks that arrive in quick succession. All six views make
      // the same clickView call, and the tapped view passed in is the only thing that tells the
      // sources apart.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_activity_actionbar_title);
    if (view != null) {
      actionbarTitleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_forward_all);
    if (view != null) {
      forwardAllView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_forward_wechat);
    if (view != null) {
      forwardWechatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_forward_alipay);
    if (view != null) {
      forwardAlipayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_forward_forward);
    if (view != null) {
      forwardView = view;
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
    ForwardActivity target = this.target;
    // target is cleared before any listener is removed, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener stops the view from holding the activity through this binding's
    // anonymous listener.
    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
    if (actionbarTitleView != null) {
      actionbarTitleView.setOnClickListener(null);
      actionbarTitleView = null;
    }
    if (forwardAllView != null) {
      forwardAllView.setOnClickListener(null);
      forwardAllView = null;
    }
    if (forwardWechatView != null) {
      forwardWechatView.setOnClickListener(null);
      forwardWechatView = null;
    }
    if (forwardAlipayView != null) {
      forwardAlipayView.setOnClickListener(null);
      forwardAlipayView = null;
    }
    if (forwardView != null) {
      forwardView.setOnClickListener(null);
      forwardView = null;
    }
  }
}
