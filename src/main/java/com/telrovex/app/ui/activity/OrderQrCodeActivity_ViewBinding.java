/*
 * Connects OrderQrCodeActivity to its five views and its back arrow. The constructor finds each
 * view under a root view and stores it in the activity, and the back arrow gets a listener that
 * forwards to clickView. unbind clears all of it and may be called only once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class OrderQrCodeActivity_ViewBinding implements Unbinder {
  private OrderQrCodeActivity target;

  /**
   * Held only so unbind can remove the back arrow's listener, which captures the activity.
   */
  private View view2131297340;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public OrderQrCodeActivity_ViewBinding(OrderQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQrCodeActivity_ViewBinding(final OrderQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_ordercode_state, "field 'mTvState'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_ordercode_sn, "field 'mTvSn'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_ordercode_code, "field 'mIvCode'", ImageView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQrCodeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvSn = null;
    target.mIvCode = null;
    target.mTvStoreName = null;

    // Removing the listener ends the view's reference to the activity.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
