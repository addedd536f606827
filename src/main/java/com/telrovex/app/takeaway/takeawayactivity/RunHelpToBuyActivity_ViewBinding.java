/*
 * Binds the views of a RunHelpToBuyActivity to its fields and routes clicks on nine of those views
 * to the activity's onViewClicked. The constructor looks up every view by id under a root view and
 * assigns it to the matching field on the target. Views with a listener are also kept in this
 * object's own fields. unbind later clears the target's fields, removes those listeners and drops
 * this object's references. Binding must happen before the activity reads any of these fields, and
 * unbind may run only once per binding.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

public class RunHelpToBuyActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null first, so a second unbind call hits
   * the IllegalStateException instead of touching views again.
   */
  private RunHelpToBuyActivity target;

  /**
   * This field and the eight like it below hold only the views that received a click listener, so
   * unbind can detach each listener. The listeners capture the target, so leaving them in place
   * would keep the activity reachable from its views.
   */
  private View llSelectGetGoodsView;

  private View llSelectHelpTobuyView;

  private View llTakeGoodsAddressView;

  private View llSendGoodsAddressView;

  private View llGoodsInfoView;

  private View tvHintSureOrderView;

  private View ivSureOrderView;

  private View tvSureOrderView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public RunHelpToBuyActivity_ViewBinding(RunHelpToBuyActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunHelpToBuyActivity_ViewBinding(final RunHelpToBuyActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an exception when the id is missing from the layout or the
    // view has the wrong class. The quoted text names the field in that error, so a layout change
    // that drops or retypes an id breaks binding here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    target.tvSelectGetGoods = Utils.findRequiredViewAsType(source, R.id.tv_select_get_goods, "field 'tvSelectGetGoods'", TextView.class);
    target.tvSelectGetLine = Utils.findRequiredViewAsType(source, R.id.tv_select_get_line, "field 'tvSelectGetLine'", TextView.class);
    // Clickable views take two steps: find the plain View, then cast it for the field. The uncast
    // view is kept for the listener and for unbind, and the local variable is reused for each such
    // view.
    view = Utils.findRequiredView(source, R.id.ll_select_get_goods, "field 'llSelectGetGoods' and method 'onViewClicked'");
    target.llSelectGetGoods = Utils.castView(view, R.id.ll_select_get_goods, "field 'llSelectGetGoods'", LinearLayout.class);
    llSelectGetGoodsView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, which stops double taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the target must tell the
        // views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvSelectHelpTobuy = Utils.findRequiredViewAsType(source, R.id.tv_select_help_tobuy, "field 'tvSelectHelpTobuy'", TextView.class);
    target.tvSelectHelpTobuyLine = Utils.findRequiredViewAsType(source, R.id.tv_select_help_tobuy_line, "field 'tvSelectHelpTobuyLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_help_tobuy, "field 'llSelectHelpTobuy' and method 'onViewClicked'");
    target.llSelectHelpTobuy = Utils.castView(view, R.id.ll_select_help_tobuy, "field 'llSelectHelpTobuy'", LinearLayout.class);
    llSelectHelpTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_take_address, "field 'tvTakeAddress'", TextView.class);
    target.tvTakeNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_name_phone, "field 'tvTakeNamePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress' and method 'onViewClicked'");
    target.llTakeGoodsAddress = Utils.castView(view, R.id.ll_take_goods_address, "field 'llTakeGoodsAddress'", LinearLayout.class);
    llTakeGoodsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvSendNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_send_name_phone, "field 'tvSendNamePhone'", TextView.class);
    target.llSendGoodsAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_send_goods_address_info, "field 'llSendGoodsAddressInfo'", LinearLayout.class);
    target.tvSendAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_send_address_hint, "field 'tvSendAddressHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send_goods_address, "field 'llSendGoodsAddress' and method 'onViewClicked'");
    target.llSendGoodsAddress = Utils.castView(view, R.id.ll_send_goods_address, "field 'llSendGoodsAddress'", LinearLayout.class);
    llSendGoodsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo' and method 'onViewClicked'");
    target.llGoodsInfo = Utils.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'", LinearLayout.class);
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint text, the confirm icon and the confirm text each get their own listener but reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_hint_sure_order, "field 'tvHintSureOrder' and method 'onViewClicked'");
    target.tvHintSureOrder = Utils.castView(view, R.id.tv_hint_sure_order, "field 'tvHintSureOrder'", TextView.class);
    tvHintSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_order, "field 'ivSureOrder' and method 'onViewClicked'");
    target.ivSureOrder = Utils.castView(view, R.id.iv_sure_order, "field 'ivSureOrder'", ImageView.class);
    ivSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    tvSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHelpBuyViews = Utils.findRequiredViewAsType(source, R.id.ll_help_buy_views, "field 'llHelpBuyViews'", LinearLayout.class);
    target.llGetGoodsViews = Utils.findRequiredViewAsType(source, R.id.ll_get_goods_views, "field 'llGetGoodsViews'", LinearLayout.class);
    // The back arrow is looked up only for its click listener and has no field on the target, so
    // unbind does not null a target field for it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    ivActivityActionbarLeftView = view;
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
    RunHelpToBuyActivity target = this.target;
    // A repeat unbind fails fast here rather than calling setOnClickListener again on views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are cleared so the activity no longer points at views from a layout
    // that is being torn down.
    target.mTvTitle = null;
    target.mRvType = null;
    target.riderMap = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;
    target.tvSelectGetGoods = null;
    target.tvSelectGetLine = null;
    target.llSelectGetGoods = null;
    target.tvSelectHelpTobuy = null;
    target.tvSelectHelpTobuyLine = null;
    target.llSelectHelpTobuy = null;
    target.tvTakeAddress = null;
    target.tvTakeNamePhone = null;
    target.llTakeGoodsAddress = null;
    target.tvSendAddress = null;
    target.tvSendNamePhone = null;
    target.llSendGoodsAddressInfo = null;
    target.tvSendAddressHint = null;
    target.llSendGoodsAddress = null;
    target.tvGoodsInfo = null;
    target.llGoodsInfo = null;
    target.tvHintSureOrder = null;
    target.ivSureOrder = null;
    target.tvSureOrder = null;
    target.llHelpBuyViews = null;
    target.llGetGoodsViews = null;

    // Each listener is removed before its reference is dropped. Reversing the two steps would call
    // setOnClickListener on null.
    llSelectGetGoodsView.setOnClickListener(null);
    llSelectGetGoodsView = null;
    llSelectHelpTobuyView.setOnClickListener(null);
    llSelectHelpTobuyView = null;
    llTakeGoodsAddressView.setOnClickListener(null);
    llTakeGoodsAddressView = null;
    llSendGoodsAddressView.setOnClickListener(null);
    llSendGoodsAddressView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
    tvHintSureOrderView.setOnClickListener(null);
    tvHintSureOrderView = null;
    ivSureOrderView.setOnClickListener(null);
    ivSureOrderView = null;
    tvSureOrderView.setOnClickListener(null);
    tvSureOrderView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
