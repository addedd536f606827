/*
 * Connects an OrderDetailGetGoodsFragment to its inflated layout. The constructor finds each view
 * by id, casts it to the field's type and stores it on the fragment. Ten clickable views each get
 * a debounced listener that forwards to onViewClicked, and they are kept here as well. unbind
 * nulls every fragment field the constructor set and detaches those ten listeners; it succeeds
 * only once. A missing id or a view of the wrong type makes construction throw.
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
 * Binds the views and click handlers of OrderDetailGetGoodsFragment by id (ButterKnife's generated form).
 */
public class OrderDetailGetGoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private OrderDetailGetGoodsFragment target;

  /**
   * Clickable views are stored apart from the fragment's fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View viewLlRiderPhone;

  private View viewTvEvaluate;

  private View viewRlKfPhone;

  private View viewTvOneMoreOrder;

  private View viewIvPhoto;

  private View viewTvStatus;

  private View viewLlPay;

  private View viewTvCopy;

  private View viewTvCancel;

  private View viewTvPayServiceFee;

  /**
   * Runs on the UI thread. Every lookup searches only within source, so source must be the root
   * that contains all the ids below.
   */
  @UiThread
  public OrderDetailGetGoodsFragment_ViewBinding(final OrderDetailGetGoodsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view through its lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has the wrong type. A layout lacking any of these ids therefore fails
    // here instead of leaving a null field.
    target.tvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'tvDownCount'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    // The map view is only stored; this class makes no lifecycle calls on it.
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.tvSureCode = Utils.findRequiredViewAsType(source, R.id.tv_sure_code, "field 'tvSureCode'", TextView.class);
    target.llRiderInfo = Utils.findRequiredViewAsType(source, R.id.ll_rider_info, "field 'llRiderInfo'", LinearLayout.class);
    target.tvTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_name_phone, "field 'tvTakeNamePhone'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.llTakeGoodsAddress = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress'", LinearLayout.class);
    target.tvSendNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_send_name_phone, "field 'tvSendNamePhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.llRePay = Utils.findRequiredViewAsType(source, R.id.ll_re_pay, "field 'llRePay'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRenark = Utils.findRequiredViewAsType(source, R.id.ll_renark, "field 'llRenark'", LinearLayout.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    target.tvTipFee = Utils.findRequiredViewAsType(source, R.id.tv_tip_fee, "field 'tvTipFee'", TextView.class);
    target.rlTipFee = Utils.findRequiredViewAsType(source, R.id.rl_tip_fee, "field 'rlTipFee'", RelativeLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.civRiderPhone = Utils.findRequiredViewAsType(source, R.id.civ_rider_phone, "field 'civRiderPhone'", CircleImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    // viewLine1 is found without a cast, so any view type at that id satisfies it.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.llRunFee = Utils.findRequiredViewAsType(source, R.id.ll_run_fee, "field 'llRunFee'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.llMoreOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_more_order_evaluate, "field 'llMoreOrderEvaluate'", LinearLayout.class);
    target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
    target.tv_get_hint = Utils.findRequiredViewAsType(source, R.id.tv_get_hint, "field 'tv_get_hint'", TextView.class);
    // For a view that is both a field and a click target, the lookup message names both, so a
    // missing id reports the field and the handler.
    view = Utils.findRequiredView(source, R.id.ll_rider_phone, "field 'llRiderPhone' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws if it does not match.
    target.llRiderPhone = Utils.castView(view, R.id.ll_rider_phone, "field 'llRiderPhone'", LinearLayout.class);
    // Kept so that unbind can detach this listener even after the fragment's field is nulled.
    viewLlRiderPhone = view;
    // DebouncingOnClickListener ignores further clicks until the UI thread runs a re-enable step
    // posted after the current one. A quick double tap therefore reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onViewClicked with the tapped view. The fragment has
        // to tell targets apart by that view, normally by its id.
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
    view = Utils.findRequiredView(source, R.id.rl_kf_phone, "field 'rlKfPhone' and method 'onViewClicked'");
    target.rlKfPhone = Utils.castView(view, R.id.rl_kf_phone, "field 'rlKfPhone'", RelativeLayout.class);
    viewRlKfPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_one_more_order has no field on the fragment. This object's reference is the only one
    // kept, and it exists so the listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_one_more_order, "method 'onViewClicked'");
    viewTvOneMoreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo image is bound both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // ll_pay and tv_pay_service_fee are separate targets that reach the same handler; only the
    // view passed in distinguishes them.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = Utils.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    viewLlPay = view;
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
    // This is the last click target, so once the constructor returns every bound field and
    // listener is in place.
    view = Utils.findRequiredView(source, R.id.tv_pay_service_fee, "field 'tvPayServiceFee' and method 'onViewClicked'");
    target.tvPayServiceFee = Utils.castView(view, R.id.tv_pay_service_fee, "field 'tvPayServiceFee'", TextView.class);
    viewTvPayServiceFee = view;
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
    // The fragment is read into a local before the field is cleared, so the rest of the method can
    // still reach it.
    OrderDetailGetGoodsFragment target = this.target;
    // A repeated call finds null and throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 44 fields set by the constructor are nulled, so the fragment no longer holds the old
    // views; using any of them afterwards gives a NullPointerException.
    target.tvStatus = null;
    target.tvDownCount = null;
    target.mapContainer = null;
    target.riderMap = null;
    target.tvSureCode = null;
    target.llRiderInfo = null;
    target.tvTakeNamePhone = null;
    target.tvTakeAddress = null;
    target.llTakeGoodsAddress = null;
    target.tvSendNamePhone = null;
    target.tvSendAddress = null;
    target.tvGoodsInfo = null;
    target.tvDistance = null;
    target.llPay = null;
    target.llRePay = null;
    target.tvRemark = null;
    target.llRenark = null;
    target.tvRunFee = null;
    target.tvTipFee = null;
    target.rlTipFee = null;
    target.tvTotalPrice = null;
    target.tvServiceTime = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvCreateTime = null;
    target.tvPayPrice = null;
    target.llAll = null;
    target.civRiderPhone = null;
    target.tvRiderName = null;
    target.tvSatisfaction = null;
    target.llRiderPhone = null;
    target.ivPhoto = null;
    target.viewLine1 = null;
    target.tvEvaluate = null;
    target.rlKfPhone = null;
    target.llCreateTime = null;
    target.llTotalPrice = null;
    target.llRunFee = null;
    target.tvOrderType = null;
    target.llMoreOrderEvaluate = null;
    target.tvCancel = null;
    target.tvPayServiceFee = null;
    target.rlPhoneCode = null;
    target.tv_get_hint = null;

    // Each anonymous listener captured the fragment, so it is removed to stop the views from
    // keeping the fragment reachable.
    viewLlRiderPhone.setOnClickListener(null);
    // Dropping the stored view also releases this object's own hold on it.
    viewLlRiderPhone = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    viewRlKfPhone.setOnClickListener(null);
    viewRlKfPhone = null;
    // The one-more-order view is detached like the others even though the fragment never held it.
    viewTvOneMoreOrder.setOnClickListener(null);
    viewTvOneMoreOrder = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    // This is the last of the ten listeners; every view given a listener in the constructor is
    // detached by this point.
    viewTvPayServiceFee.setOnClickListener(null);
    viewTvPayServiceFee = null;
  }
}
