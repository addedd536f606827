/*
 * Connects NewRechargeActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view and assigns it to the target's field. For the five
 * clickable views it installs a debouncing listener that forwards the view to clickView, which
 * then switches on the view id. Those five views are kept so unbind can detach their listeners,
 * and unbind also nulls every bound field.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NewRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null target means the bindings are already cleared.
   */
  private NewRechargeActivity target;

  private View viewRight;

  private View viewBack;

  private View viewAlipay;

  private View viewWechat;

  private View viewRecharge;

  @UiThread
  public NewRechargeActivity_ViewBinding(NewRechargeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRechargeActivity_ViewBinding(final NewRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_center, "field 'mTvTitle'", TextView.class);
    // mTvRight is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept as viewRight for its listener.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_actionbar_right, "field 'mTvRight'", TextView.class);
    viewRight = view;
    // Every listener forwards to the same clickView, which tells the buttons apart by view id; the
    // debouncing base class drops clicks that follow too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_type, "field 'mTvType'", TextView.class);
    target.mTvMsc = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_msc, "field 'mTvMsc'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_recharge_new_list, "field 'mRvList'", RecyclerView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_new_amount, "field 'mTvAmount'", TextView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_new_wechat, "field 'mIvWechat'", ImageView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_new_alipay, "field 'mIvAlipay'", ImageView.class);
    // This back button and the three views after it have no field, so only the view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_new_alipay, "method 'clickView'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge_new_wechat, "method 'clickView'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_new_recharge, "method 'clickView'");
    viewRecharge = view;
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
    NewRechargeActivity target = this.target;
    // A second unbind fails at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvType = null;
    target.mTvMsc = null;
    target.mRvList = null;
    target.mTvAmount = null;
    target.mIvWechat = null;
    target.mIvAlipay = null;

    // Removing the listeners drops their references to the activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
  }
}
