/*
 * Wires the views of SubOrderHelpToBuyActivity's layout into that activity's fields and sends
 * clicks on eleven views to its single onViewClicked method. The constructor looks up each view
 * under a root view and assigns typed references onto the activity. It also keeps a private
 * reference to every clickable view so that its listener can be removed later. unbind reverses all
 * of this and may run only once; afterwards the activity's bound fields are null and no listener
 * set here still points at the activity.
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

public class SubOrderHelpToBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SubOrderHelpToBuyActivity target;

  /**
   * These View fields hold the clickable views only so that unbind can detach their listeners.
   * Several of them have no matching field on the activity.
   */
  private View llPlanGoodsPriceView;

  private View llSetAddressNoView;

  private View llSetAddressView;

  private View llBuyAddressView;

  private View llCollectAddressView;

  private View tvSureOrderView;

  private View ivActivityActionbarLeftView;

  /**
   * Holds the view looked up by a numeric id instead of an R.id name. It is otherwise handled like
   * the other clickable views.
   */
  private View view2131299325;

  private View llTipView;

  private View llAllPriceView;

  private View tvHintCodeView;

  @UiThread
  public SubOrderHelpToBuyActivity_ViewBinding(SubOrderHelpToBuyActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window. The activity's
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrderHelpToBuyActivity_ViewBinding(final SubOrderHelpToBuyActivity target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view. The untyped view is found first, then cast for
    // the activity field, so one object serves both the field and the listener.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type. A layout change that drops or retypes an id therefore
    // fails here at bind time, not later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tv_plan_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_plan_goods_price, "field 'tv_plan_goods_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan_goods_price, "field 'll_plan_goods_price' and method 'onViewClicked'");
    target.ll_plan_goods_price = Utils.castView(view, R.id.ll_plan_goods_price, "field 'll_plan_goods_price'", LinearLayout.class);
    llPlanGoodsPriceView = view;
    // Every listener forwards to the same onViewClicked, which has to tell the views apart by id.
    // The debouncing base ignores further clicks on any view using it until the main thread runs
    // the reset posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_address_no, "field 'll_set_address_no' and method 'onViewClicked'");
    target.ll_set_address_no = Utils.castView(view, R.id.ll_set_address_no, "field 'll_set_address_no'", LinearLayout.class);
    llSetAddressNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_address, "field 'll_set_address' and method 'onViewClicked'");
    target.ll_set_address = Utils.castView(view, R.id.ll_set_address, "field 'll_set_address'", LinearLayout.class);
    llSetAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_address, "field 'll_buy_address' and method 'onViewClicked'");
    target.ll_buy_address = Utils.castView(view, R.id.ll_buy_address, "field 'll_buy_address'", LinearLayout.class);
    llBuyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_buy_address = Utils.findRequiredViewAsType(source, R.id.tv_buy_address, "field 'tv_buy_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect_address, "field 'll_collect_address' and method 'onViewClicked'");
    target.ll_collect_address = Utils.castView(view, R.id.ll_collect_address, "field 'll_collect_address'", LinearLayout.class);
    llCollectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayout.class);
    target.tv_hint_address = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tv_hint_address'", TextView.class);
    target.tv_address_area = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tv_address_area'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_phone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tv_address_phone'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llRenark = Utils.findRequiredViewAsType(source, R.id.ll_renark, "field 'llRenark'", LinearLayout.class);
    target.tvHintTip = Utils.findRequiredViewAsType(source, R.id.tv_hint_tip, "field 'tvHintTip'", TextView.class);
    target.toggleCode = Utils.findRequiredViewAsType(source, R.id.toggle_code, "field 'toggleCode'", ToggleButton.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    tvSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    // From here on, views are bound for clicks only. Each gets a listener and a private reference
    // but sets no activity field, so unbind only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found by a numeric id rather than an R.id constant. A layout without that id makes binding
    // throw, just like a missing named id.
    view = Utils.findRequiredView(source, 2131299325, "method 'onViewClicked'");
    view2131299325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onViewClicked'");
    llTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_price, "method 'onViewClicked'");
    llAllPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_code, "method 'onViewClicked'");
    tvHintCodeView = view;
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
    // The activity is read into a local and the field is cleared before anything else. A repeated
    // unbind then throws instead of clearing twice, while the local keeps the activity usable for
    // the rest of this method.
    SubOrderHelpToBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, code that touches them after unbind fails with a
    // NullPointerException instead of working on a detached view.
    target.mTvTitle = null;
    target.riderMap = null;
    target.tvGoodsInfo = null;
    target.tv_plan_goods_price = null;
    target.ll_plan_goods_price = null;
    target.ll_set_address_no = null;
    target.ll_set_address = null;
    target.ll_buy_address = null;
    target.tv_buy_address = null;
    target.ll_collect_address = null;
    target.ll_address_info = null;
    target.tv_hint_address = null;
    target.tv_address_area = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.etRemark = null;
    target.llRenark = null;
    target.tvHintTip = null;
    target.toggleCode = null;
    target.tvRunFee = null;
    target.tvSureOrder = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the view
    // tree no longer keeps it reachable. Each view reference is then cleared as well.
    llPlanGoodsPriceView.setOnClickListener(null);
    llPlanGoodsPriceView = null;
    llSetAddressNoView.setOnClickListener(null);
    llSetAddressNoView = null;
    llSetAddressView.setOnClickListener(null);
    llSetAddressView = null;
    llBuyAddressView.setOnClickListener(null);
    llBuyAddressView = null;
    llCollectAddressView.setOnClickListener(null);
    llCollectAddressView = null;
    tvSureOrderView.setOnClickListener(null);
    tvSureOrderView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    llTipView.setOnClickListener(null);
    llTipView = null;
    llAllPriceView.setOnClickListener(null);
    llAllPriceView = null;
    tvHintCodeView.setOnClickListener(null);
    tvHintCodeView = null;
  }
}
