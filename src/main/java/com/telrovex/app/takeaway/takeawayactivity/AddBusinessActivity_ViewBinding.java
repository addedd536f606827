/*
 * Looks up the views of the add-business screen in the activity's window, stores them in the
 * activity's fields, and routes every wired click to the activity's single clickView(View) method.
 * The constructor does all the lookups and listener wiring in one pass. The views that received a
 * listener are also kept in this object's own fields, so unbind() can later detach those
 * listeners. unbind() clears the activity's fields and those kept views, and it may run only once
 * per binding. The activity decides what each click does by inspecting the View passed to
 * clickView.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.telrovex.app.R;

/**
 * Holds the link between one AddBusinessActivity instance and its views, from construction until
 * unbind() is called. A new instance is needed for each inflated layout.
 */
public class AddBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(). A null value means the bindings were
   * already cleared, and unbind() relies on that to reject a second call.
   */
  private AddBusinessActivity target;

  /**
   * Each field ending in View holds a view that got a click listener. unbind() uses it to remove
   * that listener without looking the view up again.
   */
  private View txtDiscount1View;

  private View txtDiscount2View;

  private View imgDiscount1View;

  private View imgDiscount2View;

  private View imgDiscount3View;

  private View addDsetView;

  private View addressChooseView;

  private View chooseAddressView;

  private View storeCommissionView;

  private View mEtStreetView;

  private View mIvIdIconView;

  private View ivHygieneLicenseView;

  private View basicDistributionFeeView;

  private View defaultDistanceView;

  private View courierCostIntView;

  private View courierCostPointView;

  private View delectIvHygieneLicenseView;

  private View tvVerificationCodeView;

  private View setPhoneView;

  private View lyPackingView;

  private View ivIsOpenRedPacketsView;

  private View tvRedPacketsCommissionView;

  private View mealTimeLeftView;

  private View mealTimeRightView;

  private View baseDistributionTimeLeftView;

  private View baseDistributionTimeRightView;

  private View additionalDistributionTimeLeftView;

  private View additionalDistributionTimeRightView;

  private View forHereCommissionTvView;

  /**
   * This field and the ones after it belong to views that have no matching field on the activity.
   * This binding's reference is the only one kept to them, and it is used solely to remove their
   * listeners.
   */
  private View ivActivityActionbarLeftView;

  private View llAddbusinessAreaView;

  private View tvAddbusinessSubmitView;

  private View txtDiscount3View;

  private View ruleExplainRevenueView;

  private View tvPointView;

  private View ivBasicDistributionFeeView;

  private View ivDefaultDistanceView;

  private View helpSpecialTimeView;

  private View lyPackagingTypeView;

  private View helpPackingCView;

  private View packagingAscription1View;

  private View packagingAscription2View;

  private View setTelephoneCView;

  private View addNewClassView;

  private View tvdescriptionOfPointsView;

  private View tvdeliveryDurationView;

  private View editclassView;

  private View ruleExplainRevenuecView;

  /**
   * Convenience constructor for activities. The whole window's view tree is the search root, so
   * setContentView must already have run or every required lookup below fails.
   */
  @UiThread
  public AddBusinessActivity_ViewBinding(AddBusinessActivity target) {
    // getDecorView() is the root of the window, so an id anywhere in the content layout, including
    // the action bar layout, can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all binding work immediately and on the UI thread. Any missing or wrongly typed view
   * makes it throw before the activity can use half-assigned fields.
   */
  @UiThread
  public AddBusinessActivity_ViewBinding(AddBusinessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view is not a
    // TextView. The quoted string only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // A single local variable is reused for every view that needs both a field and a listener, so
    // each block below overwrites it before use.
    View view;
    // For views that also take a click, the lookup and the cast are done as two steps. The uncast
    // View is needed both for the listener and for the kept field.
    view = Utils.findRequiredView(source, R.id.txt_Discount1, "field 'txtDiscount1' and method 'clickView'");
    // castView checks the found view against TextView and fails with a message naming the field if
    // the layout uses another class.
    target.txtDiscount1 = Utils.castView(view, R.id.txt_Discount1, "field 'txtDiscount1'", TextView.class);
    // Kept so unbind() can remove the listener set on the next line.
    txtDiscount1View = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. For example, two taps handled in the same main-loop pass,
    // even on two different views here, produce one clickView call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not the field. The listener therefore keeps a
        // reference to the activity even after unbind() sets the field to null, and removing the
        // listener is what drops that reference.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_Discount2, "field 'txtDiscount2' and method 'clickView'");
    target.txtDiscount2 = Utils.castView(view, R.id.txt_Discount2, "field 'txtDiscount2'", TextView.class);
    txtDiscount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The three discount images use ids qpi1 to qpi3, and the field names come from the binding,
    // not from the ids. Keep both in step when renaming either.
    view = Utils.findRequiredView(source, R.id.qpi1, "field 'imgDiscount1' and method 'clickView'");
    target.imgDiscount1 = Utils.castView(view, R.id.qpi1, "field 'imgDiscount1'", ImageView.class);
    imgDiscount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qpi2, "field 'imgDiscount2' and method 'clickView'");
    target.imgDiscount2 = Utils.castView(view, R.id.qpi2, "field 'imgDiscount2'", ImageView.class);
    imgDiscount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qpi3, "field 'imgDiscount3' and method 'clickView'");
    target.imgDiscount3 = Utils.castView(view, R.id.qpi3, "field 'imgDiscount3'", ImageView.class);
    imgDiscount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Same pattern as above: required lookup, cast to ImageView, keep the view, and send clicks to
    // clickView.
    view = Utils.findRequiredView(source, R.id.addbset, "field 'addDset' and method 'clickView'");
    target.addDset = Utils.castView(view, R.id.addbset, "field 'addDset'", ImageView.class);
    addDsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // addresschoose and chooseaddress are two different ids. Both report to clickView, so the
    // activity has to tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.addresschoose, "field 'addressChoose' and method 'clickView'");
    target.addressChoose = Utils.castView(view, R.id.addresschoose, "field 'addressChoose'", ImageView.class);
    addressChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseAddress' and method 'clickView'");
    target.chooseAddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These input views are only looked up and stored. No listener is attached here, so nothing
    // for them is kept in this class or cleared beyond nulling the activity field.
    target.etSubMoney = Utils.findRequiredViewAsType(source, R.id.et_sub_money, "field 'etSubMoney'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etEcSalt = Utils.findRequiredViewAsType(source, R.id.et_ecSalt, "field 'etEcSalt'", EditText.class);
    target.etUserRank = Utils.findRequiredViewAsType(source, R.id.et_userRank, "field 'etUserRank'", EditText.class);
    target.sendAndPay = Utils.findRequiredViewAsType(source, R.id.sendandpay, "field 'sendAndPay'", LinearLayout.class);
    // The description string mentions only the method, but the field storeCommission is still
    // assigned by the cast below. The string affects only error text.
    view = Utils.findRequiredView(source, R.id.store_commission, "method 'clickView'");
    target.storeCommission = Utils.castView(view, R.id.store_commission, "field 'storeCommission'", TextView.class);
    storeCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The remaining form inputs for shop name, contact, phone, seat number, business hours and
    // referee are plain required lookups with no click handling.
    target.storeSetShow = Utils.findRequiredViewAsType(source, R.id.storeSetShow, "field 'storeSetShow'", LinearLayout.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_shopName, "field 'mEtShopName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSeatNumber = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_seatNumber, "field 'mEtSeatNumber'", EditText.class);
    target.mEtBusinessHours = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_businessHours, "field 'mEtBusinessHours'", EditText.class);
    target.mEtReferee = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_referee, "field 'mEtReferee'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_addbusiness_area, "field 'mTvArea'", TextView.class);
    // An EditText also gets a click listener. Taps on it reach clickView as well as the normal
    // text-entry behaviour.
    view = Utils.findRequiredView(source, R.id.et_addbusiness_street, "field 'mEtStreet' and method 'clickView'");
    target.mEtStreet = Utils.castView(view, R.id.et_addbusiness_street, "field 'mEtStreet'", EditText.class);
    mEtStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEtsDiscount = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_discount, "field 'mEtsDiscount'", EditText.class);
    // Both RecyclerViews are only found and stored. Nothing in this class sets an adapter or
    // layout manager, so that has to happen in the activity after binding.
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.mRvLicenseIcon = Utils.findRequiredViewAsType(source, R.id.rv_hygiene_license_shopIcon, "field 'mRvLicenseIcon'", RecyclerView.class);
    // The ID image is both stored and clickable, and clickView receives the ImageView itself as
    // its argument.
    view = Utils.findRequiredView(source, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon' and method 'clickView'");
    target.mIvIdIcon = Utils.castView(view, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon'", ImageView.class);
    mIvIdIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.foreignOrderMoney = Utils.findRequiredViewAsType(source, R.id.foreignOrderMoney, "field 'foreignOrderMoney'", EditText.class);
    // The container and its image share the hygiene-license name prefix. Only the image, and the
    // delete image further down, forward clicks.
    target.ly_hygiene_license = Utils.findRequiredViewAsType(source, R.id.ly_hygiene_license, "field 'ly_hygiene_license'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hygiene_license, "field 'iv_hygiene_license' and method 'clickView'");
    target.iv_hygiene_license = Utils.castView(view, R.id.iv_hygiene_license, "field 'iv_hygiene_license'", ImageView.class);
    ivHygieneLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // A TextView that both shows a value and forwards taps. Its view is kept for listener removal
    // in unbind().
    view = Utils.findRequiredView(source, R.id.basic_distribution_fee, "field 'basic_distribution_fee' and method 'clickView'");
    target.basic_distribution_fee = Utils.castView(view, R.id.basic_distribution_fee, "field 'basic_distribution_fee'", TextView.class);
    basicDistributionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // IndicatorSeekBar comes from a third-party widget library. The layout must declare exactly
    // this class or a subclass, or the typed lookup throws.
    target.id_seek_distribution_fee = Utils.findRequiredViewAsType(source, R.id.id_seek_distribution_fee, "field 'id_seek_distribution_fee'", IndicatorSeekBar.class);
    target.id_seek_default_distance = Utils.findRequiredViewAsType(source, R.id.id_seek_default_distance, "field 'id_seek_default_distance'", IndicatorSeekBar.class);
    // default_distance is a tappable TextView, separate from the seek bar just above it.
    view = Utils.findRequiredView(source, R.id.default_distance, "field 'default_distance' and method 'clickView'");
    target.default_distance = Utils.castView(view, R.id.default_distance, "field 'default_distance'", TextView.class);
    defaultDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The integer and fractional courier-cost views are bound separately, and both report to the
    // same clickView.
    view = Utils.findRequiredView(source, R.id.courier_cost_int, "field 'courier_cost_int' and method 'clickView'");
    target.courier_cost_int = Utils.castView(view, R.id.courier_cost_int, "field 'courier_cost_int'", TextView.class);
    courierCostIntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.courier_cost_point, "field 'courier_cost_point' and method 'clickView'");
    target.courier_cost_point = Utils.castView(view, R.id.courier_cost_point, "field 'courier_cost_point'", TextView.class);
    courierCostPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The field is named after the id delect_iv_hygiene_license exactly. Renaming one without the
    // other breaks the lookup at startup.
    view = Utils.findRequiredView(source, R.id.delect_iv_hygiene_license, "field 'delect_iv_hygiene_license' and method 'clickView'");
    target.delect_iv_hygiene_license = Utils.castView(view, R.id.delect_iv_hygiene_license, "field 'delect_iv_hygiene_license'", ImageView.class);
    delectIvHygieneLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These two layouts are stored for the activity's own use and get no click handling here.
    target.ly_default_distance = Utils.findRequiredViewAsType(source, R.id.ly_default_distance, "field 'ly_default_distance'", LinearLayout.class);
    target.ly_basic_distribution_fee = Utils.findRequiredViewAsType(source, R.id.ly_basic_distribution_fee, "field 'ly_basic_distribution_fee'", LinearLayout.class);
    // The verification-code TextView forwards taps. The code the user types is read from
    // ed_verification_code, bound next without a listener.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tv_verification_code' and method 'clickView'");
    target.tv_verification_code = Utils.castView(view, R.id.tv_verification_code, "field 'tv_verification_code'", TextView.class);
    tvVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ed_verification_code = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'ed_verification_code'", EditText.class);
    // set_phone is a tappable TextView. set_telephone, bound further down, is an EditText with no
    // listener, and set_telephone_c is a click-only view.
    view = Utils.findRequiredView(source, R.id.set_phone, "field 'set_phone' and method 'clickView'");
    target.set_phone = Utils.castView(view, R.id.set_phone, "field 'set_phone'", TextView.class);
    setPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The packing list RecyclerView is only stored. Its container ly_packing below is the
    // clickable part.
    target.ryPackingList = Utils.findRequiredViewAsType(source, R.id.ry_packing_list, "field 'ryPackingList'", RecyclerView.class);
    // The cast target is LinearLayout, so the layout element for ly_packing must be a LinearLayout
    // or a subclass.
    view = Utils.findRequiredView(source, R.id.ly_packing, "field 'ly_packing' and method 'clickView'");
    target.ly_packing = Utils.castView(view, R.id.ly_packing, "field 'ly_packing'", LinearLayout.class);
    lyPackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This run of lookups (packaging type, packing labels, packaging ascription views, telephone
    // field, class area and the two show labels) only fills activity fields. Their clicks, if any,
    // come through the separate click-only ids bound later.
    target.iv_packagingType = Utils.findRequiredViewAsType(source, R.id.iv_packagingType, "field 'iv_packagingType'", ImageView.class);
    target.packing_left = Utils.findRequiredViewAsType(source, R.id.packing_left, "field 'packing_left'", TextView.class);
    target.packing_right = Utils.findRequiredViewAsType(source, R.id.packing_right, "field 'packing_right'", TextView.class);
    target.packagingAscriptionLy = Utils.findRequiredViewAsType(source, R.id.packagingAscriptionLy, "field 'packagingAscriptionLy'", LinearLayout.class);
    target.packagingAscriptioniv1 = Utils.findRequiredViewAsType(source, R.id.packagingAscriptioniv1, "field 'packagingAscriptioniv1'", ImageView.class);
    target.packagingAscriptioniv2 = Utils.findRequiredViewAsType(source, R.id.packagingAscriptioniv2, "field 'packagingAscriptioniv2'", ImageView.class);
    target.set_telephone = Utils.findRequiredViewAsType(source, R.id.set_telephone, "field 'set_telephone'", EditText.class);
    // addClassLy is cast to RelativeLayout. Changing its element type in the layout needs a
    // matching change here and in the activity field.
    target.addClassLy = Utils.findRequiredViewAsType(source, R.id.addClassLy, "field 'addClassLy'", RelativeLayout.class);
    target.classHaveData = Utils.findRequiredViewAsType(source, R.id.classHaveData, "field 'classHaveData'", LinearLayout.class);
    target.showMain = Utils.findRequiredViewAsType(source, R.id.showMain, "field 'showMain'", TextView.class);
    target.showFu = Utils.findRequiredViewAsType(source, R.id.showFu, "field 'showFu'", TextView.class);
    // The red-packets image forwards taps, and redPacketsCommissionLy right after it is only
    // stored.
    view = Utils.findRequiredView(source, R.id.ivIsOpenRedPackets, "field 'ivIsOpenRedPackets' and method 'clickView'");
    target.ivIsOpenRedPackets = Utils.castView(view, R.id.ivIsOpenRedPackets, "field 'ivIsOpenRedPackets'", ImageView.class);
    ivIsOpenRedPacketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.redPacketsCommissionLy = Utils.findRequiredViewAsType(source, R.id.redPacketsCommissionLy, "field 'redPacketsCommissionLy'", LinearLayout.class);
    // The red-packets commission TextView is both stored and clickable.
    view = Utils.findRequiredView(source, R.id.tvRedPacketsCommission, "field 'tvRedPacketsCommission' and method 'clickView'");
    target.tvRedPacketsCommission = Utils.castView(view, R.id.tvRedPacketsCommission, "field 'tvRedPacketsCommission'", TextView.class);
    tvRedPacketsCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The six time views come in left/right pairs for meal time, base distribution time and
    // additional distribution time. Each one is its own click source for clickView.
    view = Utils.findRequiredView(source, R.id.mealTime_left, "field 'mealTime_left' and method 'clickView'");
    target.mealTime_left = Utils.castView(view, R.id.mealTime_left, "field 'mealTime_left'", TextView.class);
    mealTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealTime_right, "field 'mealTime_right' and method 'clickView'");
    target.mealTime_right = Utils.castView(view, R.id.mealTime_right, "field 'mealTime_right'", TextView.class);
    mealTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseDistributionTime_left, "field 'baseDistributionTime_left' and method 'clickView'");
    target.baseDistributionTime_left = Utils.castView(view, R.id.baseDistributionTime_left, "field 'baseDistributionTime_left'", TextView.class);
    baseDistributionTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseDistributionTime_right, "field 'baseDistributionTime_right' and method 'clickView'");
    target.baseDistributionTime_right = Utils.castView(view, R.id.baseDistributionTime_right, "field 'baseDistributionTime_right'", TextView.class);
    baseDistributionTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDistributionTime_left, "field 'additionalDistributionTime_left' and method 'clickView'");
    target.additionalDistributionTime_left = Utils.castView(view, R.id.additionalDistributionTime_left, "field 'additionalDistributionTime_left'", TextView.class);
    additionalDistributionTimeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDistributionTime_right, "field 'additionalDistributionTime_right' and method 'clickView'");
    target.additionalDistributionTime_right = Utils.castView(view, R.id.additionalDistributionTime_right, "field 'additionalDistributionTime_right'", TextView.class);
    additionalDistributionTimeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Last view that gets both an activity field and a listener. Every binding after this one
    // attaches a listener only.
    view = Utils.findRequiredView(source, R.id.forHereCommissionTv, "field 'forHereCommissionTv' and method 'clickView'");
    target.forHereCommissionTv = Utils.castView(view, R.id.forHereCommissionTv, "field 'forHereCommissionTv'", TextView.class);
    forHereCommissionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The description names only the method because the activity has no field for this view. The
    // view is reachable only through this binding's kept reference.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The area row is the clickable part, and mTvArea inside it was stored earlier without a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_addbusiness_area, "method 'clickView'");
    llAddbusinessAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The submit view has no activity field. Its tap reaches clickView like every other click
    // here.
    view = Utils.findRequiredView(source, R.id.tv_addbusiness_submit, "method 'clickView'");
    tvAddbusinessSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Unlike txt_Discount1 and txt_Discount2, this discount view has no activity field and only
    // forwards clicks.
    view = Utils.findRequiredView(source, R.id.txt_Discount3, "method 'clickView'");
    txtDiscount3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // rule_explain_revenue and rule_explain_revenuec, the last binding, are distinct ids with
    // distinct kept fields, though both call clickView.
    view = Utils.findRequiredView(source, R.id.rule_explain_revenue, "method 'clickView'");
    ruleExplainRevenueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "method 'clickView'");
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The fee and distance icons are click-only, separate from the fee and distance TextViews
    // bound above.
    view = Utils.findRequiredView(source, R.id.iv_basic_distribution_fee, "method 'clickView'");
    ivBasicDistributionFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_distance, "method 'clickView'");
    ivDefaultDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_special_time, "method 'clickView'");
    helpSpecialTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The packaging-type container is clickable, while iv_packagingType inside it was stored
    // earlier without a listener.
    view = Utils.findRequiredView(source, R.id.ly_packagingType, "method 'clickView'");
    lyPackagingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_packing_c, "method 'clickView'");
    helpPackingCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The two packaging ascription options are click-only. Their images packagingAscriptioniv1 and
    // packagingAscriptioniv2 are stored separately with no listener.
    view = Utils.findRequiredView(source, R.id.packagingAscription1, "method 'clickView'");
    packagingAscription1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.packagingAscription2, "method 'clickView'");
    packagingAscription2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_telephone_c, "method 'clickView'");
    setTelephoneCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // addNewClass and editclass both forward taps to clickView, which has to distinguish them by
    // the view it receives.
    view = Utils.findRequiredView(source, R.id.addNewClass, "method 'clickView'");
    addNewClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdescription_of_points, "method 'clickView'");
    tvdescriptionOfPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdelivery_duration, "method 'clickView'");
    tvdeliveryDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editclass, "method 'clickView'");
    editclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Final binding. After this line every kept View field is non-null, which unbind() assumes
    // when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.rule_explain_revenuec, "method 'clickView'");
    ruleExplainRevenuecView = view;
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
    // The field is copied to a local because it is nulled two lines later, but the local is still
    // needed to clear the activity's fields.
    AddBusinessActivity target = this.target;
    // A second call finds the field null and throws. For example, unbind() then unbind() again
    // succeeds once and fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call, even one from a subclass, hits the check above.
    this.target = null;

    // Only views that were stored on the activity are nulled here. Click-only views never had an
    // activity field.
    target.mTvTitle = null;
    target.txtDiscount1 = null;
    target.txtDiscount2 = null;
    target.imgDiscount1 = null;
    target.imgDiscount2 = null;
    target.imgDiscount3 = null;
    target.addDset = null;
    target.addressChoose = null;
    target.chooseAddress = null;
    target.etSubMoney = null;
    target.etCard = null;
    target.etEcSalt = null;
    target.etUserRank = null;
    target.sendAndPay = null;
    target.storeCommission = null;
    target.storeSetShow = null;
    target.mEtShopName = null;
    target.mEtContact = null;
    target.mEtPhone = null;
    target.mEtSeatNumber = null;
    target.mEtBusinessHours = null;
    target.mEtReferee = null;
    target.mTvArea = null;
    target.mEtStreet = null;
    target.mEtsDiscount = null;
    target.mRvShopIcon = null;
    target.mRvLicenseIcon = null;
    target.mIvIdIcon = null;
    target.foreignOrderMoney = null;
    target.ly_hygiene_license = null;
    target.iv_hygiene_license = null;
    target.basic_distribution_fee = null;
    target.id_seek_distribution_fee = null;
    target.id_seek_default_distance = null;
    target.default_distance = null;
    target.courier_cost_int = null;
    target.courier_cost_point = null;
    target.delect_iv_hygiene_license = null;
    target.ly_default_distance = null;
    target.ly_basic_distribution_fee = null;
    target.tv_verification_code = null;
    target.ed_verification_code = null;
    target.set_phone = null;
    target.ryPackingList = null;
    target.ly_packing = null;
    target.iv_packagingType = null;
    target.packing_left = null;
    target.packing_right = null;
    target.packagingAscriptionLy = null;
    target.packagingAscriptioniv1 = null;
    target.packagingAscriptioniv2 = null;
    target.set_telephone = null;
    target.addClassLy = null;
    target.classHaveData = null;
    target.showMain = null;
    target.showFu = null;
    target.ivIsOpenRedPackets = null;
    target.redPacketsCommissionLy = null;
    target.tvRedPacketsCommission = null;
    target.mealTime_left = null;
    target.mealTime_right = null;
    target.baseDistributionTime_left = null;
    target.baseDistributionTime_right = null;
    target.additionalDistributionTime_left = null;
    target.additionalDistributionTime_right = null;
    target.forHereCommissionTv = null;

    // Each kept view loses its listener before its reference is dropped. Because the listener
    // holds the activity, skipping this step would leave the view still calling clickView after
    // unbind.
    txtDiscount1View.setOnClickListener(null);
    txtDiscount1View = null;
    txtDiscount2View.setOnClickListener(null);
    txtDiscount2View = null;
    imgDiscount1View.setOnClickListener(null);
    imgDiscount1View = null;
    imgDiscount2View.setOnClickListener(null);
    imgDiscount2View = null;
    imgDiscount3View.setOnClickListener(null);
    imgDiscount3View = null;
    addDsetView.setOnClickListener(null);
    addDsetView = null;
    addressChooseView.setOnClickListener(null);
    addressChooseView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    storeCommissionView.setOnClickListener(null);
    storeCommissionView = null;
    mEtStreetView.setOnClickListener(null);
    mEtStreetView = null;
    mIvIdIconView.setOnClickListener(null);
    mIvIdIconView = null;
    ivHygieneLicenseView.setOnClickListener(null);
    ivHygieneLicenseView = null;
    basicDistributionFeeView.setOnClickListener(null);
    basicDistributionFeeView = null;
    defaultDistanceView.setOnClickListener(null);
    defaultDistanceView = null;
    courierCostIntView.setOnClickListener(null);
    courierCostIntView = null;
    courierCostPointView.setOnClickListener(null);
    courierCostPointView = null;
    delectIvHygieneLicenseView.setOnClickListener(null);
    delectIvHygieneLicenseView = null;
    tvVerificationCodeView.setOnClickListener(null);
    tvVerificationCodeView = null;
    setPhoneView.setOnClickListener(null);
    setPhoneView = null;
    lyPackingView.setOnClickListener(null);
    lyPackingView = null;
    ivIsOpenRedPacketsView.setOnClickListener(null);
    ivIsOpenRedPacketsView = null;
    tvRedPacketsCommissionView.setOnClickListener(null);
    tvRedPacketsCommissionView = null;
    mealTimeLeftView.setOnClickListener(null);
    mealTimeLeftView = null;
    mealTimeRightView.setOnClickListener(null);
    mealTimeRightView = null;
    baseDistributionTimeLeftView.setOnClickListener(null);
    baseDistributionTimeLeftView = null;
    baseDistributionTimeRightView.setOnClickListener(null);
    baseDistributionTimeRightView = null;
    additionalDistributionTimeLeftView.setOnClickListener(null);
    additionalDistributionTimeLeftView = null;
    additionalDistributionTimeRightView.setOnClickListener(null);
    additionalDistributionTimeRightView = null;
    forHereCommissionTvView.setOnClickListener(null);
    forHereCommissionTvView = null;
    // From here on the views have no activity field, so removing the listener and dropping this
    // kept reference is all the cleanup they get.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    llAddbusinessAreaView.setOnClickListener(null);
    llAddbusinessAreaView = null;
    tvAddbusinessSubmitView.setOnClickListener(null);
    tvAddbusinessSubmitView = null;
    txtDiscount3View.setOnClickListener(null);
    txtDiscount3View = null;
    ruleExplainRevenueView.setOnClickListener(null);
    ruleExplainRevenueView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    ivBasicDistributionFeeView.setOnClickListener(null);
    ivBasicDistributionFeeView = null;
    ivDefaultDistanceView.setOnClickListener(null);
    ivDefaultDistanceView = null;
    helpSpecialTimeView.setOnClickListener(null);
    helpSpecialTimeView = null;
    lyPackagingTypeView.setOnClickListener(null);
    lyPackagingTypeView = null;
    helpPackingCView.setOnClickListener(null);
    helpPackingCView = null;
    packagingAscription1View.setOnClickListener(null);
    packagingAscription1View = null;
    packagingAscription2View.setOnClickListener(null);
    packagingAscription2View = null;
    setTelephoneCView.setOnClickListener(null);
    setTelephoneCView = null;
    addNewClassView.setOnClickListener(null);
    addNewClassView = null;
    tvdescriptionOfPointsView.setOnClickListener(null);
    tvdescriptionOfPointsView = null;
    tvdeliveryDurationView.setOnClickListener(null);
    tvdeliveryDurationView = null;
    editclassView.setOnClickListener(null);
    editclassView = null;
    ruleExplainRevenuecView.setOnClickListener(null);
    // After this line the binding holds no views and no target, and calling any method of it again
    // only throws from the check at the top of unbind().
    ruleExplainRevenuecView = null;
  }
}
