/*
 * Connects a MyExpressActivity to its layout. The constructor looks up three views under a root
 * view and stores them in the activity's fields, then hooks the back arrow and the right-hand
 * title view so that a tap on either reaches onViewClicked. unbind reverses both steps and may run
 * only once for each binding. Each lookup is required, so a layout without one of these ids fails
 * while the binding is being built.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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

/**
 * Binds MyExpressActivity's title, list and refresh layout and routes the title-bar clicks to onViewClicked.
 */
public class MyExpressActivity_ViewBinding implements Unbinder {
  private MyExpressActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View viewIvActivityActionbarLeft;

  private View viewMTvRight;

  @UiThread
  public MyExpressActivity_ViewBinding(MyExpressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpressActivity_ViewBinding(final MyExpressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.rvExpressList = Utils.findRequiredViewAsType(source, R.id.rv_express_list, "field 'rvExpressList'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    // ButterKnife's debouncing listener suppresses a second tap posted before the first is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share the one handler, which tells them apart by the id of the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.mTvRight, "method 'onViewClicked'");
    viewMTvRight = view;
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
    MyExpressActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of writing to the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rvExpressList = null;
    target.RefreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer reference it.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewMTvRight.setOnClickListener(null);
    viewMTvRight = null;
  }
}
