/*
 * Connects SubOrderGetGoodsActivity's fields to the views of its layout. Clicks on seven views go
 * to onViewClicked, each call passing the clicked view. The constructor does every lookup at once,
 * so a missing id or wrong view type fails at binding time rather than later. unbind sets all 20
 * bound fields to null, detaches every listener and throws if called again.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

/**
 * Binds the views and click handlers of SubOrderGetGoodsActivity by id (ButterKnife's generated form).
 */
public class SubOrderGetGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SubOrderGetGoodsActivity target;

  /**
   * These seven view fields exist so unbind can remove listeners, including from views the
   * activity keeps no field for.
   */
  private View viewIvActivityActionbarLeft;

  private View view2131299325;

  private View viewLlServiceTime;

  private View viewTvSureOrder;

  private View viewLlTip;

  private View viewLlAllPrice;

  private View viewTvHintCode;

  @UiThread
  public SubOrderGetGoodsActivity_ViewBinding(SubOrderGetGoodsActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; passing a subtree limits all lookups to it.
   */
  @UiThread
  public SubOrderGetGoodsActivity_ViewBinding(final SubOrderGetGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // absent or the view is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    // riderMap is a 2D AMap map view; binding only assigns it.
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.llTakeGoodsAddress = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress'", LinearLayout.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_name_phone, "field 'tvTakeNamePhone'", TextView.class);
    target.llSendGoodsAddress = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_address, "field 'llSendGoodsAddress'", LinearLayout.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_send_name_phone, "field 'tvSendNamePhone'", TextView.class);
    target.tvHintTip = Utils.findRequiredViewAsType(source, R.id.tv_hint_tip, "field 'tvHintTip'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.llSendGoodsAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_address_info, "field 'llSendGoodsAddressInfo'", LinearLayout.class);
    target.llRenark = Utils.findRequiredViewAsType(source, R.id.ll_renark, "field 'llRenark'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    target.tvServeTime = Utils.findRequiredViewAsType(source, R.id.tv_serve_time, "field 'tvServeTime'", TextView.class);
    // toggleCode is bound as a field only; no listener is attached here.
    target.toggleCode = Utils.findRequiredViewAsType(source, R.id.toggle_code, "field 'toggleCode'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread moves past
    // the current one, so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by a literal id rather than an R.id constant; the view is not stored on the
    // activity, only tracked here for unbind.
    view = Utils.findRequiredView(source, 2131299325, "method 'onViewClicked'");
    view2131299325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llServiceTime is both a field and a click source, so the single lookup is cast with castView
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_service_time, "field 'llServiceTime' and method 'onViewClicked'");
    target.llServiceTime = Utils.castView(view, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    viewLlServiceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same double use for tvSureOrder: an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    viewTvSureOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tip, ll_all_price and tv_hint_code only report clicks; the activity holds no field for
    // any of them.
    view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onViewClicked'");
    viewLlTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_price, "method 'onViewClicked'");
    viewLlAllPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_code, "method 'onViewClicked'");
    viewTvHintCode = view;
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
    SubOrderGetGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later unbind fails the null check above.
    this.target = null;

    // Drops the activity's references to every bound view, including the two set through castView.
    target.mTvTitle = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;
    target.riderMap = null;
    target.llTakeGoodsAddress = null;
    target.tvTakeAddress = null;
    target.tvTakeNamePhone = null;
    target.llSendGoodsAddress = null;
    target.tvSendAddress = null;
    target.tvSendNamePhone = null;
    target.tvHintTip = null;
    target.tvGoodsInfo = null;
    target.llSendGoodsAddressInfo = null;
    target.llRenark = null;
    target.etRemark = null;
    target.tvRunFee = null;
    target.llServiceTime = null;
    target.tvServeTime = null;
    target.toggleCode = null;
    target.tvSureOrder = null;

    // Removing each listener also drops that listener's reference to the activity.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    // This view had no activity field to clear, so its listener is the only thing to undo.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    viewLlServiceTime.setOnClickListener(null);
    viewLlServiceTime = null;
    viewTvSureOrder.setOnClickListener(null);
    viewTvSureOrder = null;
    viewLlTip.setOnClickListener(null);
    viewLlTip = null;
    viewLlAllPrice.setOnClickListener(null);
    viewLlAllPrice = null;
    viewTvHintCode.setOnClickListener(null);
    viewTvHintCode = null;
  }
}
