/*
 * Connects an OrderDetailActivity to the views of its layout. The two-argument constructor finds
 * each required view under a root view, stores it in the matching activity field, and gives eleven
 * clickable views a listener that forwards to the activity's single clickView handler. Each of
 * those eleven views is also kept in a private field of this class, so unbind can detach its
 * listener later. Build the binding only after the activity's content view is set. Call unbind
 * once when the views are no longer needed.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how unbind detects a second call.
   */
  private OrderDetailActivity target;

  /**
   * This field and the ten like it below hold the clickable views only so unbind can remove their
   * listeners. Each listener captures the activity, so the view would otherwise keep the activity
   * reachable.
   */
  private View view2131297964;

  private View view2131296746;

  private View view2131296760;

  private View view2131296398;

  private View view2131296732;

  private View view2131296840;

  private View view2131300283;

  private View view2131296566;

  private View view2131297340;

  private View view2131296554;

  private View view2131296555;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole window. It
   * must run after setContentView, or the required lookups fail with IllegalStateException.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter to the result. A missing id or a wrong view type anywhere
   * stops construction with an exception, which leaves the activity partly bound.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // The same local variable is reused for each clickable view. The view is looked up, cast into
    // its field, kept for unbind, and then given its listener, in that order.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the given class. The quoted text only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_state, "field 'mTvState'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'mTvAddress'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_remark, "field 'mTvRemark'", TextView.class);
    target.mRvGood = Utils.findRequiredViewAsType(source, R.id.rv_orderdetail_good, "field 'mRvGood'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_price, "field 'mTvPrice'", TextView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_postage, "field 'mTvPostage'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_total, "field 'mTvTotal'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_sn, "field 'mTvSn'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_time, "field 'mTvTime'", TextView.class);
    // The field name and the id differ here. Only the id decides which view fills goodsNumber.
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber2, "field 'goodsNumber'", TextView.class);
    target.vouchers = Utils.findRequiredViewAsType(source, R.id.vouchers, "field 'vouchers'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    // Lookup and cast are split so the same View can fill the field and also receive a listener.
    // The message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.lookLogistics, "field 'lookLogistics' and method 'clickView'");
    target.lookLogistics = Utils.castView(view, R.id.lookLogistics, "field 'lookLogistics'", TextView.class);
    view2131297964 = view;
    // Every listener here calls the same clickView, so that method must tell the buttons apart by
    // the clicked view's id. DebouncingOnClickListener ignores a click that arrives before the
    // main thread has re-enabled clicks after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmReceipt, "field 'confirmReceipt' and method 'clickView'");
    target.confirmReceipt = Utils.castView(view, R.id.confirmReceipt, "field 'confirmReceipt'", TextView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The second bottom layout is a plain field with no listener, unlike the buttons bound around
    // it.
    target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.bottomLayout2, "field 'bottomLayout2'", RelativeLayout.class);
    target.serverMoney = Utils.findRequiredViewAsType(source, R.id.serverMoney, "field 'serverMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyOrderNo, "field 'copyOrderNo' and method 'clickView'");
    target.copyOrderNo = Utils.castView(view, R.id.copyOrderNo, "field 'copyOrderNo'", TextView.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.couponMoney, "field 'couponMoney'", TextView.class);
    target.couponMoneyLy = Utils.findRequiredViewAsType(source, R.id.couponMoneyLy, "field 'couponMoneyLy'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.afterSale, "field 'afterSale' and method 'clickView'");
    target.afterSale = Utils.castView(view, R.id.afterSale, "field 'afterSale'", TextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The id is comment while the field is commentl. Renaming either one means updating this line
    // and the matching line in unbind together.
    view = Utils.findRequiredView(source, R.id.comment, "field 'commentl' and method 'clickView'");
    target.commentl = Utils.castView(view, R.id.comment, "field 'commentl'", TextView.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectOrder, "field 'delectOrder' and method 'clickView'");
    target.delectOrder = Utils.castView(view, R.id.delectOrder, "field 'delectOrder'", TextView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesPay, "field 'yesPay' and method 'clickView'");
    target.yesPay = Utils.castView(view, R.id.yesPay, "field 'yesPay'", TextView.class);
    view2131300283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'clickView'");
    target.cancelOrder = Utils.castView(view, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvCommoditySub = Utils.findRequiredViewAsType(source, R.id.tv_commodity_sub, "field 'tvCommoditySub'", TextView.class);
    // The back arrow and the two call views below have no field on the activity. Only their
    // listeners exist, so code reaches them only through clickView.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone, "method 'clickView'");
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callPhone2, "method 'clickView'");
    view2131296555 = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even if a later step fails the binding is
    // already marked as used.
    this.target = null;

    // Nulling the activity's fields lets these views be collected even if the activity object
    // outlives its window.
    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvRemark = null;
    target.mRvGood = null;
    target.mTvPrice = null;
    target.mTvPostage = null;
    target.mTvTotal = null;
    target.mTvSn = null;
    target.mTvTime = null;
    target.goodsNumber = null;
    target.vouchers = null;
    target.bottomLayout = null;
    target.lookLogistics = null;
    target.confirmReceipt = null;
    target.bottomLayout2 = null;
    target.serverMoney = null;
    target.copyOrderNo = null;
    target.couponMoney = null;
    target.couponMoneyLy = null;
    target.afterSale = null;
    target.commentl = null;
    target.delectOrder = null;
    target.yesPay = null;
    target.cancelOrder = null;
    target.tvCommoditySub = null;

    // Removing each listener breaks the link from the view back to the activity. Clearing the
    // stored reference then drops this binding's own hold on the view.
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131300283.setOnClickListener(null);
    view2131300283 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
