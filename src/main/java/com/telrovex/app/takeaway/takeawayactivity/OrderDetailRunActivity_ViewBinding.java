/*
 * Binds OrderDetailRunActivity's content frame and title, and sends taps on the back arrow and on
 * the title to onViewClicked. All lookups are required, so a missing id throws during
 * construction. unbind clears both fields and both listeners, and it can succeed only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds the views and click handlers of OrderDetailRunActivity by id (ButterKnife's generated form).
 */
public class OrderDetailRunActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so a second unbind is detected.
   */
  private OrderDetailRunActivity target;

  /**
   * Kept only so unbind can remove the listener; the back arrow has no field.
   */
  private View viewIvActivityActionbarLeft;

  private View viewTvTitle;

  @UiThread
  public OrderDetailRunActivity_ViewBinding(OrderDetailRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailRunActivity_ViewBinding(final OrderDetailRunActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is found once as a View and cast to TextView for mTvTitle, and the same view is
    // then made clickable.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailRunActivity target = this.target;
    // A second unbind throws, since the first call has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.content = null;

    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
  }
}
