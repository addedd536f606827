/*
 * Connects WebRechargeActivity to its layout. Three views are looked up under the source view and
 * stored in its fields, and four views get click listeners that all call clickView. unbind undoes
 * this once, clearing the fields and listeners, and throws if it is called again.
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

public class WebRechargeActivity_ViewBinding implements Unbinder {
  private WebRechargeActivity target;

  /**
   * The four click-source views are kept so unbind can remove their listeners.
   */
  private View ivActivityActionbarLeft;

  private View llRechargeAlipay;

  private View llRechargeWechat;

  private View tvRechargeRecharge;

  @UiThread
  public WebRechargeActivity_ViewBinding(WebRechargeActivity target) {
    // With only the activity given, lookup starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebRechargeActivity_ViewBinding(final WebRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvAlipay = Utils.findRequiredViewAsType(source, R.id.iv_recharge_alipay, "field 'mIvAlipay'", ImageView.class);
    target.mIvWechat = Utils.findRequiredViewAsType(source, R.id.iv_recharge_wechat, "field 'mIvWechat'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid repeat taps reach clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_alipay, "method 'clickView'");
    llRechargeAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_wechat, "method 'clickView'");
    llRechargeWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_recharge, "method 'clickView'");
    tvRechargeRecharge = view;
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
    WebRechargeActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAlipay = null;
    target.mIvWechat = null;

    // Listeners are removed along with the references so the views no longer call into the
    // released activity.
    ivActivityActionbarLeft.setOnClickListener(null);
    ivActivityActionbarLeft = null;
    llRechargeAlipay.setOnClickListener(null);
    llRechargeAlipay = null;
    llRechargeWechat.setOnClickListener(null);
    llRechargeWechat = null;
    tvRechargeRecharge.setOnClickListener(null);
    tvRechargeRecharge = null;
  }
}
