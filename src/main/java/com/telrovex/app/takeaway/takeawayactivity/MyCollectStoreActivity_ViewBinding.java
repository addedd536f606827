/*
 * Binds MyCollectStoreActivity's title, refresh layout and list fields from a root view, and
 * forwards taps on the back view to onViewClicked. The back view is kept in backView so unbind can
 * remove its listener. unbind nulls the three fields and throws if it is called a second time.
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
 * ButterKnife binder of MyCollectStoreActivity (missing from the first commit): binds its fields and sends
 * the back button to onViewClicked.
 */
public class MyCollectStoreActivity_ViewBinding implements Unbinder {
  private MyCollectStoreActivity target;

  private View backView;

  @UiThread
  public MyCollectStoreActivity_ViewBinding(MyCollectStoreActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectStoreActivity_ViewBinding(final MyCollectStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.rvExpressList = Utils.findRequiredViewAsType(source, R.id.rv_express_list, "field 'rvExpressList'", RecyclerView.class);
    // The back view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    backView = view;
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
    MyCollectStoreActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.RefreshLayout = null;
    target.rvExpressList = null;

    // Removing the listener drops the view's path back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
