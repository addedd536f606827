/*
 * Connects the views of a recharge screen to fields on a RechargeActivity and sends taps on four
 * views to its clickView method. These are the back view, the two payment-option rows and the
 * recharge button. The constructor looks up and casts each view, storing display views in the
 * activity and keeping clickable ones here. unbind clears both sets and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and that null marks the bindings as cleared.
   */
  private RechargeActivity target;

  /**
   * These four views carry click listeners but have no activity field; they are kept only so
   * unbind can detach those listeners.
   */
  private View view2131297371;

  private View view2131297888;

  private View view2131297889;

  private View view2131299965;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up by a different id than tv_activity_actionbar_title, so the layout
    // must contain that exact id or this lookup throws.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title2, "field 'mTvTitle'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wechat, "field 'mIvWechat'", ImageView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderAccoumt = Utils.findRequiredViewAsType(source, R.id.orderAccoumt, "field 'orderAccoumt'", TextView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.showMoney, "field 'showMoney'", LinearLayout.class);
    // From here each view is bound only for its click, so clickView has to tell the back, alipay
    // row, wechat row and recharge button apart by the id of its argument.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    // A debouncing listener ignores a second click that comes before the first one's reset runs,
    // so a double tap on the recharge button calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_alipay, "method 'clickView'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_wechat, "method 'clickView'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_recharge, "method 'clickView'");
    view2131299965 = view;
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
    // Checking and nulling target first makes a second unbind call throw rather than dereference
    // views that were already released.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;
    target.orderNum = null;
    target.orderAccoumt = null;
    target.showMoney = null;

    // Removing each listener drops the reference from the view to the anonymous listener and,
    // through it, to the activity.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131299965.setOnClickListener(null);
    view2131299965 = null;
  }
}
