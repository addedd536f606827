/*
 * Attaches an OrderDetailHelpToBuyFragment to its layout. The constructor resolves each id within
 * the given root, casts the result to the field's type and writes it into the fragment. It then
 * gives ten clickable views a debounced listener each, which calls onViewClicked with the tapped
 * view, and keeps those views here. unbind runs once, nulling the 44 fragment fields it set,
 * including llTip, rlRunTwoPrice and tvRunTwoPrice, then removing each listener. A missing or
 * mistyped view stops construction with an IllegalStateException.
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
 * Binds the views and click handlers of OrderDetailHelpToBuyFragment by id (ButterKnife's generated form).
 */
public class OrderDetailHelpToBuyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private OrderDetailHelpToBuyFragment target;

  /**
   * Each clickable view is also held here so that its listener can be detached after the
   * fragment's fields are cleared.
   */
  private View viewIvPhoto;

  private View viewTvPayServiceFee;

  private View viewTvStatus;

  private View viewTvCancel;

  private View viewLlPay;

  private View viewRlKfPhone;

  private View viewLlRiderPhone;

  private View viewTvEvaluate;

  /**
   * The one-more-order view is held only here; no fragment field refers to it.
   */
  private View viewTvOneMoreOrder;

  private View viewTvCopy;

  /**
   * Runs on the UI thread, with source as the root holding every id used below; views are searched
   * only inside that root.
   */
  @UiThread
  public OrderDetailHelpToBuyFragment_ViewBinding(final OrderDetailHelpToBuyFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view, from lookup to listener.
    View view;
    // The map container and map view are stored as found; nothing here drives the map's lifecycle.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.tvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'tvDownCount'", TextView.class);
    // civRiderPhone is typed as CircleImageView, so the view at this id must be that class or a
    // subclass, or castView throws.
    target.civRiderPhone = Utils.findRequiredViewAsType(source, R.id.civ_rider_phone, "field 'civRiderPhone'", CircleImageView.class);
    target.tv_get_hint = Utils.findRequiredViewAsType(source, R.id.tv_get_hint, "field 'tv_get_hint'", TextView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
    target.tvSureCode = Utils.findRequiredViewAsType(source, R.id.tv_sure_code, "field 'tvSureCode'", TextView.class);
    target.tvTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_name_phone, "field 'tvTakeNamePhone'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvSendNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_send_name_phone, "field 'tvSendNamePhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    target.tvTipFee = Utils.findRequiredViewAsType(source, R.id.tv_tip_fee, "field 'tvTipFee'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // llTip is bound here, so any layout used with this fragment needs that id as well.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llCreateTime = Utils.findRequiredViewAsType(source, R.id.ll_create_time, "field 'llCreateTime'", LinearLayout.class);
    target.llTakeGoodsAddress = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress'", LinearLayout.class);
    target.llRePay = Utils.findRequiredViewAsType(source, R.id.ll_re_pay, "field 'llRePay'", LinearLayout.class);
    target.llRiderInfo = Utils.findRequiredViewAsType(source, R.id.ll_rider_info, "field 'llRiderInfo'", LinearLayout.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // viewLine1 is found without a cast and accepts any View type.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.rlTipFee = Utils.findRequiredViewAsType(source, R.id.rl_tip_fee, "field 'rlTipFee'", RelativeLayout.class);
    // rlRunTwoPrice and tvRunTwoPrice need the ids rl_run_two_price and tv_run_two_price in the
    // layout, or construction fails.
    target.rlRunTwoPrice = Utils.findRequiredViewAsType(source, R.id.rl_run_two_price, "field 'rlRunTwoPrice'", RelativeLayout.class);
    target.tvRunTwoPrice = Utils.findRequiredViewAsType(source, R.id.tv_run_two_price, "field 'tvRunTwoPrice'", TextView.class);
    target.llRunFee = Utils.findRequiredViewAsType(source, R.id.ll_run_fee, "field 'llRunFee'", LinearLayout.class);
    target.llMoreOrderEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_more_order_evaluate, "field 'llMoreOrderEvaluate'", LinearLayout.class);
    target.rlPhoneCode = Utils.findRequiredViewAsType(source, R.id.rl_phone_code, "field 'rlPhoneCode'", RelativeLayout.class);
    // Each clickable field is found once, cast to its type, remembered for unbind and then given
    // its listener. The lookup message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    // The debouncing listener drops a click that arrives before the UI thread has re-enabled
    // clicks after the previous one, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same onViewClicked and hand over the tapped view for the
        // fragment to branch on.
        target.onViewClicked(p0);
      }
    });
    // The service-fee view is bound before the status view. The order of lookups only changes
    // which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.tv_pay_service_fee, "field 'tvPayServiceFee' and method 'onViewClicked'");
    target.tvPayServiceFee = Utils.castView(view, R.id.tv_pay_service_fee, "field 'tvPayServiceFee'", TextView.class);
    viewTvPayServiceFee = view;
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
    // rlKfPhone and llRiderPhone are separate targets for one handler; only the view passed in
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.rl_kf_phone, "field 'rlKfPhone' and method 'onViewClicked'");
    target.rlKfPhone = Utils.castView(view, R.id.rl_kf_phone, "field 'rlKfPhone'", RelativeLayout.class);
    viewRlKfPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rider_phone, "field 'llRiderPhone' and method 'onViewClicked'");
    target.llRiderPhone = Utils.castView(view, R.id.ll_rider_phone, "field 'llRiderPhone'", LinearLayout.class);
    viewLlRiderPhone = view;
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
    // This lookup's message mentions only the method because there is no fragment field for this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_one_more_order, "method 'onViewClicked'");
    viewTvOneMoreOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy is the last target bound, so once the constructor returns all ten listeners are live.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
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
    // The fragment is read into a local before the field is cleared, so nulling its fields below
    // still reaches it.
    OrderDetailHelpToBuyFragment target = this.target;
    // Throws on any repeat call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the fragment keeps no reference to the old
    // view tree; using one later gives a NullPointerException.
    target.mapContainer = null;
    target.riderMap = null;
    target.tvDownCount = null;
    target.civRiderPhone = null;
    target.ivPhoto = null;
    target.tv_get_hint = null;
    target.tvRiderName = null;
    target.tvSatisfaction = null;
    target.tvSureCode = null;
    target.tvPayServiceFee = null;
    target.tvStatus = null;
    target.tvTakeNamePhone = null;
    target.tvTakeAddress = null;
    target.tvSendNamePhone = null;
    target.tvSendAddress = null;
    target.tvGoodsInfo = null;
    target.tvOrderType = null;
    target.tvRunFee = null;
    target.tvTipFee = null;
    target.tvTotalPrice = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayPrice = null;
    target.tvCopy = null;
    target.tvRemark = null;
    // Fields specific to this fragment, such as llTip, are cleared here along with the shared
    // ones.
    target.llTip = null;
    target.llCreateTime = null;
    target.llTakeGoodsAddress = null;
    target.rlKfPhone = null;
    target.tvCancel = null;
    target.llRePay = null;
    target.llPay = null;
    target.llRiderInfo = null;
    target.llTotalPrice = null;
    target.tvEvaluate = null;
    target.llAll = null;
    target.viewLine1 = null;
    target.llRiderPhone = null;
    target.rlTipFee = null;
    target.rlRunTwoPrice = null;
    target.tvRunTwoPrice = null;
    target.llRunFee = null;
    target.llMoreOrderEvaluate = null;
    target.rlPhoneCode = null;

    // Detaching a listener breaks the link from the view to the listener that captured the
    // fragment, so the views can no longer keep the fragment alive.
    viewIvPhoto.setOnClickListener(null);
    // Then this object's own reference to the view is dropped.
    viewIvPhoto = null;
    viewTvPayServiceFee.setOnClickListener(null);
    viewTvPayServiceFee = null;
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewLlPay.setOnClickListener(null);
    viewLlPay = null;
    viewRlKfPhone.setOnClickListener(null);
    viewRlKfPhone = null;
    viewLlRiderPhone.setOnClickListener(null);
    viewLlRiderPhone = null;
    viewTvEvaluate.setOnClickListener(null);
    viewTvEvaluate = null;
    // The one-more-order view is detached like the rest even though the fragment never held it.
    viewTvOneMoreOrder.setOnClickListener(null);
    viewTvOneMoreOrder = null;
    // This is the last of the ten detachments; their number has to match the clickable views bound
    // in the constructor.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
