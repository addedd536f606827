/*
 * Connects a fragment's layout to its fields. The constructor finds each view by resource id in
 * the given root and stores it on the fragment. For twelve of those views it also attaches a click
 * listener that forwards to the fragment's onViewClicked. The same twelve views are kept in this
 * object's own fields so that unbind can detach their listeners later. Construction happens once
 * the layout exists, and a single call to unbind follows when the views go away; after that, every
 * field it set on the fragment is null. All lookups are required, so the layout must contain every
 * id.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;
import com.telrovex.app.view.MapContainer;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views and click handlers of OrderDetailHelpToDoFragment by id (ButterKnife's generated form).
 */
public class OrderDetailHelpToDoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set from construction until unbind, and unbind treats null
   * as a sign that the bindings were already cleared.
   */
  private OrderDetailHelpToDoFragment target;

  /**
   * This and the following View fields hold each click-bound view so that unbind can remove its
   * listener. They are set in the constructor and nulled in unbind.
   */
  private View viewLlRiderPhone;

  private View viewTvStatus;

  private View viewTvCopy;

  private View viewTvCancel;

  private View viewLlPay;

  private View viewTvEvaluate;

  /**
   * tv_one_more_order has no field on the fragment, so this reference is the only way unbind can
   * reach the view to detach its listener.
   */
  private View viewTvOneMoreOrder;

  private View viewTvPayServiceFee;

  private View viewRlRemarkRecord;

  private View viewLlPhoto;

  private View viewIvPhoto;

  private View viewRlKfPhone;

  /**
   * Runs on the main thread with source already holding the inflated layout. A missing id, or a
   * view of the wrong class, makes the Utils lookups throw IllegalStateException. A layout change
   * that drops or retypes one of these ids therefore fails here, at bind time.
   */
  @UiThread
  public OrderDetailHelpToDoFragment_ViewBinding(final OrderDetailHelpToDoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each click-bound view. The view is looked up untyped first, so
    // the same object can be cast into its field and also given a listener.
    View view;
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.civRiderPhone = Utils.findRequiredViewAsType(source, R.id.civ_rider_phone, "field 'civRiderPhone'", CircleImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.llRiderInfo = Utils.findRequiredViewAsType(source, R.id.ll_rider_info, "field 'llRiderInfo'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_name_phone, "field 'tvTakeNamePhone'", TextView.class);
    target.tvSureCode = Utils.findRequiredViewAsType(source, R.id.tv_sure_code, "field 'tvSureCode'", TextView.class);
    target.llTakeGoodsAddress = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress'", LinearLayout.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    target.tvRunTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_run_two_price, "field 'tvRunTwoPrice'", TextView.class);
    target.llRunFee = Utils.findRequiredViewAsType(source, R.id.ll_run_fee, "field 'llRunFee'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.llRenark = Utils.findRequiredViewAsType(source, R.id.ll_renark, "field 'llRenark'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'tvDownCount'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llRePay = Utils.findRequiredViewAsType(source, R.id.ll_re_pay, "field 'llRePay'", LinearLayout.class);
    target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
    target.llMoreOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_more_order_evaluate, "field 'llMoreOrderEvaluate'", LinearLayout.class);
    // viewLine1 is declared as a plain View, so the untyped lookup needs no cast or type check.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    // animView is filled from the iv_remark_record id, so the field name and the id differ;
    // renaming either side means editing this line.
    target.animView = Utils.findRequiredViewAsType(source, R.id.iv_remark_record, "field 'animView'", ImageView.class);
    target.tvRemarkRecord = Utils.findRequiredViewAsType(source, R.id.tv_remark_record, "field 'tvRemarkRecord'", TextView.class);
    target.ivPhotoRemark = Utils.findRequiredViewAsType(source, R.id.iv_photo_remark, "field 'ivPhotoRemark'", ImageView.class);
    target.tvLookPhoto = Utils.findRequiredViewAsType(source, R.id.tv_look_photo, "field 'tvLookPhoto'", TextView.class);
    target.tv_get_hint = Utils.findRequiredViewAsType(source, R.id.tv_get_hint, "field 'tv_get_hint'", TextView.class);
    target.rlRunTwoPrice = Utils.findRequiredViewAsType(source, R.id.rl_run_two_price, "field 'rlRunTwoPrice'", RelativeLayout.class);
    // The description names both the field and the method, so a lookup failure reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.ll_rider_phone, "field 'llRiderPhone' and method 'onViewClicked'");
    target.llRiderPhone = Utils.castView(view, R.id.ll_rider_phone, "field 'llRiderPhone'", LinearLayout.class);
    viewLlRiderPhone = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before it re-enables itself
    // on the main thread, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view calls this same handler, so onViewClicked must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onViewClicked'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    viewTvEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. The fragment keeps no reference to this view, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_one_more_order, "method 'onViewClicked'");
    viewTvOneMoreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_service_fee, "field 'tvPayServiceFee' and method 'onViewClicked'");
    target.tvPayServiceFee = Utils.castView(view, R.id.tv_pay_service_fee, "field 'tvPayServiceFee'", TextView.class);
    viewTvPayServiceFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark_record, "field 'rlRemarkRecord' and method 'onViewClicked'");
    target.rlRemarkRecord = Utils.castView(view, R.id.rl_remark_record, "field 'rlRemarkRecord'", RelativeLayout.class);
    viewRlRemarkRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPhoto is both a bound field and a click target, so unbind nulls its field and also clears
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf_phone, "field 'rlKfPhone' and method 'onViewClicked'");
    target.rlKfPhone = Utils.castView(view, R.id.rl_kf_phone, "field 'rlKfPhone'", RelativeLayout.class);
    viewRlKfPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings and may run once per binding; a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailHelpToDoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so any later call stops at the check above.
    this.target = null;

    // After this point the fragment no longer holds the views once its view tree is gone, so
    // fragment code must not use these fields after unbind.
    target.riderMap = null;
    target.mapContainer = null;
    target.tvStatus = null;
    target.civRiderPhone = null;
    target.llRiderPhone = null;
    target.tvRiderName = null;
    target.tvSatisfaction = null;
    target.llRiderInfo = null;
    target.tvRemark = null;
    target.tvTakeAddress = null;
    target.tvTakeNamePhone = null;
    target.ivPhoto = null;
    target.tvSureCode = null;
    target.llTakeGoodsAddress = null;
    target.tvRunFee = null;
    target.tvRunTwoPrice = null;
    target.llRunFee = null;
    target.tvTotalPrice = null;
    target.llTotalPrice = null;
    target.tvServiceTime = null;
    target.llCreateTime = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvCopy = null;
    target.llRenark = null;
    target.tvPayPrice = null;
    target.llTip = null;
    target.tvOrderType = null;
    target.llPay = null;
    target.tvCancel = null;
    target.tvDownCount = null;
    target.llAll = null;
    target.llRePay = null;
    target.tvPayServiceFee = null;
    target.rlPhoneCode = null;
    target.llMoreOrderEvaluate = null;
    target.tvEvaluate = null;
    target.viewLine1 = null;
    target.animView = null;
    target.rlRemarkRecord = null;
    target.tvRemarkRecord = null;
    target.llPhoto = null;
    target.ivPhotoRemark = null;
    target.tvLookPhoto = null;
    target.tv_get_hint = null;
    target.rlRunTwoPrice = null;
    target.rlKfPhone = null;

    // The anonymous listeners capture the fragment, so each one is removed to keep the views from
    // holding the fragment reachable; the stored view is then dropped.
    viewLlRiderPhone.setOnClickListener(null);
    viewLlRiderPhone = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewTvOneMoreOrder.setOnClickListener(null);
    viewTvOneMoreOrder = null;
    viewTvPayServiceFee.setOnClickListener(null);
    viewTvPayServiceFee = null;
    viewRlRemarkRecord.setOnClickListener(null);
    viewRlRemarkRecord = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewRlKfPhone.setOnClickListener(null);
    viewRlKfPhone = null;
  }
}
