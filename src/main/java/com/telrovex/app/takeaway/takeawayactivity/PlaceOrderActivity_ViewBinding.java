/*
 * Looks up the views of a PlaceOrderActivity layout by resource id, stores them in the activity's
 * fields, and wires fourteen clickable views to the activity's single onViewClicked handler. The
 * constructor does every lookup and listener hookup at once, so it must run after the activity's
 * content view exists; a missing id or a view of the wrong class makes ButterKnife's Utils throw
 * instead of leaving a null field. unbind undoes the work in reverse: it nulls the activity's
 * fields, detaches each listener and drops the kept views. It may be called only once per binding,
 * because the second call finds target already null and throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the activity can hold this object and release every bound view and
 * listener through one unbind call.
 */
public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: it is non-null from construction until unbind clears it,
   * and unbind refuses to run when it is null.
   */
  private PlaceOrderActivity target;

  /**
   * Each of these fourteen fields keeps a view that received a click listener. Six of those views
   * (mobileLy, shopImageLy, remarkLy, addAddressLy, payTypeLy, submitOrder) have no field on the
   * activity at all. The activity's fields are also nulled before listeners are removed. So these
   * copies are the only way unbind can still reach every view to detach its listener.
   */
  private View ivActivityActionbarLeftView;

  private View storeAddressView;

  private View songBeisendSelectView;

  private View songBeiSendNorView;

  private View haveAddressLyView;

  private View moreGoodsLyView;

  private View toastRedView;

  private View showMoreRedLyView;

  private View mobileLyView;

  private View shopImageLyView;

  private View remarkLyView;

  private View addAddressLyView;

  private View payTypeLyView;

  private View submitOrderView;

  /**
   * Convenience form that binds against the whole window. The decor view is the window's root, so
   * lookups cover the entire content, including anything the activity's layout placed under it.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view as source, so the same lookups work against a view other than the window's
   * decor view. target is final because every anonymous listener below captures it.
   */
  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast View long enough to store it in one of
    // the fields above and attach a listener.
    View view;
    // findRequiredViewAsType searches source for the id and casts the result; the quoted
    // description only feeds the error message thrown when the id is absent or the class does not
    // match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    // Clickable views are found first as plain View and cast separately. The cast value goes to
    // the activity's typed field, while the raw View is what unbind later uses to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mIvLeft'", ImageView.class);
    ivActivityActionbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until it re-enables
    // itself on the next main-thread pass, so a fast double tap on, for example, submitOrder
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked must tell the fourteen
        // sources apart itself, presumably by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ll_appbar = Utils.findRequiredViewAsType(source, R.id.ll_appbar, "field 'll_appbar'", LinearLayout.class);
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    // storeAddress is both a display field and a click target, so it follows the find, cast, keep,
    // listen pattern rather than the one-call lookup used for plain fields.
    view = Utils.findRequiredView(source, R.id.storeAddress, "field 'storeAddress' and method 'onViewClicked'");
    target.storeAddress = Utils.castView(view, R.id.storeAddress, "field 'storeAddress'", TextView.class);
    storeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tvStoreDistance, "field 'tvStoreDistance'", TextView.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shopImage, "field 'shopImage'", CircleImageView.class);
    // songBeisendSelect and songBeiSendNor below are separate click targets, each bound to the
    // same handler as every other clickable view.
    view = Utils.findRequiredView(source, R.id.songBeisendSelect, "field 'songBeisendSelect' and method 'onViewClicked'");
    target.songBeisendSelect = Utils.castView(view, R.id.songBeisendSelect, "field 'songBeisendSelect'", TextView.class);
    songBeisendSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectSendOrGet = Utils.findRequiredViewAsType(source, R.id.selectSendOrGet, "field 'selectSendOrGet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.songBeiSendNor, "field 'songBeiSendNor' and method 'onViewClicked'");
    target.songBeiSendNor = Utils.castView(view, R.id.songBeiSendNor, "field 'songBeiSendNor'", TextView.class);
    songBeiSendNorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pickItStoreLy = Utils.findRequiredViewAsType(source, R.id.pickItStoreLy, "field 'pickItStoreLy'", LinearLayout.class);
    target.noAddressLy = Utils.findRequiredViewAsType(source, R.id.noAddressLy, "field 'noAddressLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.haveAddressLy, "field 'haveAddressLy' and method 'onViewClicked'");
    target.haveAddressLy = Utils.castView(view, R.id.haveAddressLy, "field 'haveAddressLy'", LinearLayout.class);
    haveAddressLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.trueNameTv = Utils.findRequiredViewAsType(source, R.id.trueNameTv, "field 'trueNameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.timeAdd = Utils.findRequiredViewAsType(source, R.id.timeAdd, "field 'timeAdd'", TextView.class);
    // The three lists and redList further down are only looked up and stored here; no adapter or
    // layout manager is attached in this binding.
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.CostList = Utils.findRequiredViewAsType(source, R.id.CostList, "field 'CostList'", RecyclerView.class);
    target.discountList = Utils.findRequiredViewAsType(source, R.id.discountList, "field 'discountList'", RecyclerView.class);
    target.goodsAllPay = Utils.findRequiredViewAsType(source, R.id.goodsAllPay, "field 'goodsAllPay'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.moreGoodsTv = Utils.findRequiredViewAsType(source, R.id.moreGoodsTv, "field 'moreGoodsTv'", TextView.class);
    target.moreGoodsIv = Utils.findRequiredViewAsType(source, R.id.moreGoodsIv, "field 'moreGoodsIv'", ImageView.class);
    target.redList = Utils.findRequiredViewAsType(source, R.id.redList, "field 'redList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.moreGoodsLy, "field 'moreGoodsLy' and method 'onViewClicked'");
    target.moreGoodsLy = Utils.castView(view, R.id.moreGoodsLy, "field 'moreGoodsLy'", LinearLayout.class);
    moreGoodsLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redShow = Utils.findRequiredViewAsType(source, R.id.redShow, "field 'redShow'", LinearLayout.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
    target.sendIntegralTvB = Utils.findRequiredViewAsType(source, R.id.sendIntegralTvB, "field 'sendIntegralTvB'", TextView.class);
    target.allMoneyD = Utils.findRequiredViewAsType(source, R.id.allMoneyD, "field 'allMoneyD'", TextView.class);
    target.disMoney = Utils.findRequiredViewAsType(source, R.id.disMoney, "field 'disMoney'", TextView.class);
    target.integralPay = Utils.findRequiredViewAsType(source, R.id.integralPay, "field 'integralPay'", ImageView.class);
    target.integralPayLyc = Utils.findRequiredViewAsType(source, R.id.integralPayLyc, "field 'integralPayLyc'", LinearLayout.class);
    target.needIntegral = Utils.findRequiredViewAsType(source, R.id.needIntegral, "field 'needIntegral'", TextView.class);
    target.userIntegral = Utils.findRequiredViewAsType(source, R.id.userIntegral, "field 'userIntegral'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toastRed, "field 'toastRed' and method 'onViewClicked'");
    target.toastRed = Utils.castView(view, R.id.toastRed, "field 'toastRed'", TextView.class);
    toastRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.OrderBnaderLy = Utils.findRequiredViewAsType(source, R.id.OrderBnaderLy, "field 'OrderBnaderLy'", LinearLayout.class);
    // Banner comes from the com.youth.banner library; like the other views it is only located and
    // assigned, with no listener.
    target.OrderBnader = Utils.findRequiredViewAsType(source, R.id.OrderBnader, "field 'OrderBnader'", Banner.class);
    target.orderNestedScrollView = Utils.findRequiredViewAsType(source, R.id.orderNestedScrollView, "field 'orderNestedScrollView'", NestedScrollView.class);
    target.addressBg = Utils.findRequiredViewAsType(source, R.id.addressBg, "field 'addressBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.showMoreRedLy, "field 'showMoreRedLy' and method 'onViewClicked'");
    target.showMoreRedLy = Utils.castView(view, R.id.showMoreRedLy, "field 'showMoreRedLy'", LinearLayout.class);
    showMoreRedLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.disMoneyTv = Utils.findRequiredViewAsType(source, R.id.disMoneyTv, "field 'disMoneyTv'", TextView.class);
    target.moreGoodsLyNo = Utils.findRequiredViewAsType(source, R.id.moreGoodsLyNo, "field 'moreGoodsLyNo'", LinearLayout.class);
    target.IvType = Utils.findRequiredViewAsType(source, R.id.IvType, "field 'IvType'", ImageView.class);
    // The description names only the method: mobileLy has no activity field, so the view is kept
    // solely in mobileLyView for its listener. The five lookups that follow use the same form.
    view = Utils.findRequiredView(source, R.id.mobileLy, "method 'onViewClicked'");
    mobileLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopImageLy, "method 'onViewClicked'");
    shopImageLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remarkLy, "method 'onViewClicked'");
    remarkLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressLy, "method 'onViewClicked'");
    addAddressLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payTypeLy, "method 'onViewClicked'");
    payTypeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submitOrder is the last listener attached. Because the constructor throws at the first
    // missing id, a layout lacking any earlier id never reaches this point and leaves the binding
    // half built.
    view = Utils.findRequiredView(source, R.id.submitOrder, "method 'onViewClicked'");
    submitOrderView = view;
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
    // The field is copied to a local and nulled before any cleanup. If cleanup later fails
    // partway, a repeat call still throws instead of running the teardown twice.
    PlaceOrderActivity target = this.target;
    // A second unbind, or unbind on a binding whose constructor never finished assigning target,
    // ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding its views after unbinding; code
    // that touches these fields afterwards will get NullPointerException rather than stale views.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.ll_appbar = null;
    target.truename = null;
    target.storeAddress = null;
    target.mobile = null;
    target.tvStoreDistance = null;
    target.shopImage = null;
    target.songBeisendSelect = null;
    target.selectSendOrGet = null;
    target.songBeiSendNor = null;
    target.pickItStoreLy = null;
    target.noAddressLy = null;
    target.haveAddressLy = null;
    target.addressText = null;
    target.trueNameTv = null;
    target.mobileTv = null;
    target.timeAdd = null;
    target.goodsList = null;
    target.CostList = null;
    target.discountList = null;
    target.goodsAllPay = null;
    target.remarkTv = null;
    target.moreGoodsTv = null;
    target.moreGoodsIv = null;
    target.redList = null;
    target.moreGoodsLy = null;
    target.redShow = null;
    target.payMoneyTv = null;
    target.sendIntegralTvB = null;
    target.allMoneyD = null;
    target.disMoney = null;
    target.integralPay = null;
    target.integralPayLyc = null;
    target.needIntegral = null;
    target.userIntegral = null;
    target.typeTv = null;
    target.toastRed = null;
    target.OrderBnaderLy = null;
    target.OrderBnader = null;
    target.orderNestedScrollView = null;
    target.addressBg = null;
    target.showMoreRedLy = null;
    target.disMoneyTv = null;
    target.moreGoodsLyNo = null;
    target.IvType = null;

    // Each anonymous listener captures target, so clearing the listener removes the view's
    // reference back to the activity before the kept view itself is dropped. The order within each
    // pair matters: nulling the field first would lose the only handle to the view.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    storeAddressView.setOnClickListener(null);
    storeAddressView = null;
    songBeisendSelectView.setOnClickListener(null);
    songBeisendSelectView = null;
    songBeiSendNorView.setOnClickListener(null);
    songBeiSendNorView = null;
    haveAddressLyView.setOnClickListener(null);
    haveAddressLyView = null;
    moreGoodsLyView.setOnClickListener(null);
    moreGoodsLyView = null;
    toastRedView.setOnClickListener(null);
    toastRedView = null;
    showMoreRedLyView.setOnClickListener(null);
    showMoreRedLyView = null;
    mobileLyView.setOnClickListener(null);
    mobileLyView = null;
    shopImageLyView.setOnClickListener(null);
    shopImageLyView = null;
    remarkLyView.setOnClickListener(null);
    remarkLyView = null;
    addAddressLyView.setOnClickListener(null);
    addAddressLyView = null;
    payTypeLyView.setOnClickListener(null);
    payTypeLyView = null;
    // submitOrder is cleared last, mirroring the order in which the constructor attached the
    // fourteen listeners.
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
