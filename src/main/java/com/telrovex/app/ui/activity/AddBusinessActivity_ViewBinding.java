/*
 * Looks up the views of an AddBusinessActivity's layout, stores them into the activity's fields,
 * and routes their clicks to the activity; unbind later undoes both. The constructor searches a
 * source view (by default the window's decor view) for each resource id. It assigns the found view
 * to the matching activity field and, for clickable views, installs a debouncing listener that
 * forwards the click to the activity's single clickView(View) method. A parallel set of private
 * view* fields keeps each clickable view, including views the activity has no field for, so that
 * unbind can detach those listeners. Construction stops with an exception on the first missing id
 * or wrong view class, and unbind may run only once per instance.
 */
package com.telrovex.app.ui.activity;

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
 * Implements ButterKnife's Unbinder contract: one instance binds one activity, and its unbind call
 * is the only place the references taken here are released.
 */
public class AddBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null and also uses it as the
   * marker that tells a first unbind call from a repeated one.
   */
  private AddBusinessActivity target;
  /**
   * Each view* field is assigned exactly once in the constructor and is only read by unbind, which
   * removes that view's click listener and then clears the field.
   */
  private View viewTxtDiscount1;
  private View viewTxtDiscount2;
  private View viewQpi1;
  private View viewQpi2;
  private View viewQpi3;
  private View viewAddbset;
  private View viewAddresschoose;
  private View viewChooseaddress;
  private View viewStoreCommission;
  private View viewEtStreet;
  private View viewIdIcon;
  private View viewHygieneLicense;
  private View viewBasicDistributionFee;
  private View viewDefaultDistance;
  private View viewCourierCostInt;
  private View viewCourierCostPoint;
  private View viewDelectHygieneLicense;
  private View viewVerificationCode;
  private View viewSetPhone;
  private View viewLyPacking;
  private View viewIsOpenRedPackets;
  private View viewRedPacketsCommission;
  private View viewMealTimeLeft;
  private View viewMealTimeRight;
  private View viewBaseDistributionTimeLeft;
  private View viewBaseDistributionTimeRight;
  private View viewAdditionalDistributionTimeLeft;
  private View viewAdditionalDistributionTimeRight;
  /**
   * These last view* fields belong to views that get a click listener but are never stored on the
   * activity, so this binding holds the only reference through which their listeners can be
   * removed.
   */
  private View viewActionbarLeft;
  private View viewArea;
  private View viewSubmit;
  private View viewTxtDiscount3;
  private View viewRuleExplainRevenue;
  private View viewPoint;
  private View viewIvBasicDistributionFee;
  private View viewIvDefaultDistance;
  private View viewHelpSpecialTime;
  private View viewLyPackagingType;
  private View viewHelpPackingC;
  private View viewPackagingAscription1;
  private View viewPackagingAscription2;
  private View viewSetTelephoneC;
  private View viewAddNewClass;
  private View viewDescriptionOfPoints;
  private View viewDeliveryDuration;
  private View viewEditclass;

  @UiThread
  public AddBusinessActivity_ViewBinding(AddBusinessActivity target) {
    // Uses the decor view as the search root, so it must run after the activity has set its
    // content view; called earlier, the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBusinessActivity_ViewBinding(AddBusinessActivity target, View source) {
    // Kept for unbind; the click listeners below do not read this field but capture the
    // constructor parameter, so they keep working even after unbind has cleared it.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException whose message includes the quoted
    // description when the id is absent under source or the view is not a TextView, so a layout
    // mismatch fails at bind time rather than as a later NullPointerException.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A single local is reused for every lookup; each value is copied into a view* field before
    // the next lookup overwrites it.
    View view;
    // The lookup and the cast are separate steps, so one View reference can both fill the activity
    // field and receive the listener; the description names both uses and appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_Discount1, "field 'txtDiscount1' and method 'clickView'");
    target.txtDiscount1 = Utils.castView(view, R.id.txt_Discount1, "field 'txtDiscount1'", TextView.class);
    // Stored only so that unbind can later call setOnClickListener(null) on this exact view.
    viewTxtDiscount1 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous click is
    // still being handled. Its enabled flag is shared by all such listeners in the process and is
    // re-set by a task posted to the main thread, so a fast double tap across two different views
    // here yields just one clickView call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binding calls the same method with the clicked view, so clickView
        // has to tell the sources apart, for example by v.getId(); a new clickable id needs a
        // branch there as well as a binding here.
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_Discount2, "field 'txtDiscount2' and method 'clickView'");
    target.txtDiscount2 = Utils.castView(view, R.id.txt_Discount2, "field 'txtDiscount2'", TextView.class);
    viewTxtDiscount2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The resource id and the field name differ here; the error text quotes the field name
    // imgDiscount1, so a failure report names the field, not the id qpi1.
    view = Utils.findRequiredView(source, R.id.qpi1, "field 'imgDiscount1' and method 'clickView'");
    target.imgDiscount1 = Utils.castView(view, R.id.qpi1, "field 'imgDiscount1'", ImageView.class);
    viewQpi1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qpi2, "field 'imgDiscount2' and method 'clickView'");
    target.imgDiscount2 = Utils.castView(view, R.id.qpi2, "field 'imgDiscount2'", ImageView.class);
    viewQpi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qpi3, "field 'imgDiscount3' and method 'clickView'");
    target.imgDiscount3 = Utils.castView(view, R.id.qpi3, "field 'imgDiscount3'", ImageView.class);
    viewQpi3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Same pattern with an ImageView cast: if the layout declares this id on another widget class,
    // castView throws and the remaining views are left unbound.
    view = Utils.findRequiredView(source, R.id.addbset, "field 'addDset' and method 'clickView'");
    target.addDset = Utils.castView(view, R.id.addbset, "field 'addDset'", ImageView.class);
    viewAddbset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addresschoose, "field 'addressChoose' and method 'clickView'");
    target.addressChoose = Utils.castView(view, R.id.addresschoose, "field 'addressChoose'", ImageView.class);
    viewAddresschoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseAddress' and method 'clickView'");
    target.chooseAddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseAddress'", TextView.class);
    viewChooseaddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without a click binding are fetched and cast in one call and get no view* field,
    // because unbind has no listener to remove for them.
    target.etSubMoney = Utils.findRequiredViewAsType(source, R.id.et_sub_money, "field 'etSubMoney'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etEcSalt = Utils.findRequiredViewAsType(source, R.id.et_ecSalt, "field 'etEcSalt'", EditText.class);
    target.etUserRank = Utils.findRequiredViewAsType(source, R.id.et_userRank, "field 'etUserRank'", EditText.class);
    target.sendAndPay = Utils.findRequiredViewAsType(source, R.id.sendandpay, "field 'sendAndPay'", LinearLayout.class);
    // The lookup description mentions only the method, while the cast description names the field
    // storeCommission, so a missing id and a wrong widget class produce messages that name
    // different things.
    view = Utils.findRequiredView(source, R.id.store_commission, "method 'clickView'");
    target.storeCommission = Utils.castView(view, R.id.store_commission, "field 'storeCommission'", TextView.class);
    viewStoreCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // From here through the area text view, these are plain field assignments; their contents are
    // read and written by the activity, not by this binding.
    target.storeSetShow = Utils.findRequiredViewAsType(source, R.id.storeSetShow, "field 'storeSetShow'", LinearLayout.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_shopName, "field 'mEtShopName'", EditText.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_contact, "field 'mEtContact'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSeatNumber = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_seatNumber, "field 'mEtSeatNumber'", EditText.class);
    target.mEtBusinessHours = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_businessHours, "field 'mEtBusinessHours'", EditText.class);
    target.mEtReferee = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_referee, "field 'mEtReferee'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_addbusiness_area, "field 'mTvArea'", TextView.class);
    // An EditText gets a click listener here like the other clickable views, so taps on it reach
    // clickView in addition to the usual text-entry behaviour.
    view = Utils.findRequiredView(source, R.id.et_addbusiness_street, "field 'mEtStreet' and method 'clickView'");
    target.mEtStreet = Utils.castView(view, R.id.et_addbusiness_street, "field 'mEtStreet'", EditText.class);
    viewEtStreet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mEtsDiscount = Utils.findRequiredViewAsType(source, R.id.et_addbusiness_discount, "field 'mEtsDiscount'", EditText.class);
    // Only the RecyclerView instances are stored; adapters and layout managers are not set here,
    // so the activity must attach them before the lists can show items.
    target.mRvShopIcon = Utils.findRequiredViewAsType(source, R.id.rv_addbusiness_shopIcon, "field 'mRvShopIcon'", RecyclerView.class);
    target.mRvLicenseIcon = Utils.findRequiredViewAsType(source, R.id.rv_hygiene_license_shopIcon, "field 'mRvLicenseIcon'", RecyclerView.class);
    // The view found under iv_addbusiness_idIcon is both stored as mIvIdIcon and made clickable.
    view = Utils.findRequiredView(source, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon' and method 'clickView'");
    target.mIvIdIcon = Utils.castView(view, R.id.iv_addbusiness_idIcon, "field 'mIvIdIcon'", ImageView.class);
    viewIdIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // foreignOrderMoney is cast as an EditText, so the layout must declare this id on an EditText
    // or a subclass of it.
    target.foreignOrderMoney = Utils.findRequiredViewAsType(source, R.id.foreignOrderMoney, "field 'foreignOrderMoney'", EditText.class);
    target.ly_hygiene_license = Utils.findRequiredViewAsType(source, R.id.ly_hygiene_license, "field 'ly_hygiene_license'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hygiene_license, "field 'iv_hygiene_license' and method 'clickView'");
    target.iv_hygiene_license = Utils.castView(view, R.id.iv_hygiene_license, "field 'iv_hygiene_license'", ImageView.class);
    viewHygieneLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This fee text view is clickable, while the matching seek bar below has only a field, so any
    // change to the seek bar has to be observed by the activity itself.
    view = Utils.findRequiredView(source, R.id.basic_distribution_fee, "field 'basic_distribution_fee' and method 'clickView'");
    target.basic_distribution_fee = Utils.castView(view, R.id.basic_distribution_fee, "field 'basic_distribution_fee'", TextView.class);
    viewBasicDistributionFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // IndicatorSeekBar comes from the com.warkiz.widget library; the layout must use that class
    // (or a subclass) under this id, or the cast throws.
    target.id_seek_distribution_fee = Utils.findRequiredViewAsType(source, R.id.id_seek_distribution_fee, "field 'id_seek_distribution_fee'", IndicatorSeekBar.class);
    target.id_seek_default_distance = Utils.findRequiredViewAsType(source, R.id.id_seek_default_distance, "field 'id_seek_default_distance'", IndicatorSeekBar.class);
    view = Utils.findRequiredView(source, R.id.default_distance, "field 'default_distance' and method 'clickView'");
    target.default_distance = Utils.castView(view, R.id.default_distance, "field 'default_distance'", TextView.class);
    viewDefaultDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The two courier cost text views (courier_cost_int and courier_cost_point) are bound
    // separately and each forwards its own click to clickView.
    view = Utils.findRequiredView(source, R.id.courier_cost_int, "field 'courier_cost_int' and method 'clickView'");
    target.courier_cost_int = Utils.castView(view, R.id.courier_cost_int, "field 'courier_cost_int'", TextView.class);
    viewCourierCostInt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.courier_cost_point, "field 'courier_cost_point' and method 'clickView'");
    target.courier_cost_point = Utils.castView(view, R.id.courier_cost_point, "field 'courier_cost_point'", TextView.class);
    viewCourierCostPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Bound as an ImageView with its own listener, separate from iv_hygiene_license above;
    // clickView receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.delect_iv_hygiene_license, "field 'delect_iv_hygiene_license' and method 'clickView'");
    target.delect_iv_hygiene_license = Utils.castView(view, R.id.delect_iv_hygiene_license, "field 'delect_iv_hygiene_license'", ImageView.class);
    viewDelectHygieneLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // These two containers are stored without listeners, so taps on them reach clickView only
    // through the clickable child views bound elsewhere.
    target.ly_default_distance = Utils.findRequiredViewAsType(source, R.id.ly_default_distance, "field 'ly_default_distance'", LinearLayout.class);
    target.ly_basic_distribution_fee = Utils.findRequiredViewAsType(source, R.id.ly_basic_distribution_fee, "field 'ly_basic_distribution_fee'", LinearLayout.class);
    // The clickable text view tv_verification_code and the input ed_verification_code bound just
    // below are separate ids; the binding does not link them.
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tv_verification_code' and method 'clickView'");
    target.tv_verification_code = Utils.castView(view, R.id.tv_verification_code, "field 'tv_verification_code'", TextView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.ed_verification_code = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'ed_verification_code'", EditText.class);
    // set_phone is a clickable TextView, distinct from the set_telephone EditText bound further
    // down, which has no listener.
    view = Utils.findRequiredView(source, R.id.set_phone, "field 'set_phone' and method 'clickView'");
    target.set_phone = Utils.castView(view, R.id.set_phone, "field 'set_phone'", TextView.class);
    viewSetPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.ryPackingList = Utils.findRequiredViewAsType(source, R.id.ry_packing_list, "field 'ryPackingList'", RecyclerView.class);
    // A LinearLayout container is made clickable here, so a tap on its area that no clickable
    // child consumes reaches clickView with this layout as v.
    view = Utils.findRequiredView(source, R.id.ly_packing, "field 'ly_packing' and method 'clickView'");
    target.ly_packing = Utils.castView(view, R.id.ly_packing, "field 'ly_packing'", LinearLayout.class);
    viewLyPacking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This group of packaging and class views is stored without listeners; their clickable
    // counterparts (ly_packagingType, packagingAscription1 and 2, addNewClass, editclass) are
    // bound later and kept only in view* fields.
    target.iv_packagingType = Utils.findRequiredViewAsType(source, R.id.iv_packagingType, "field 'iv_packagingType'", ImageView.class);
    target.packing_left = Utils.findRequiredViewAsType(source, R.id.packing_left, "field 'packing_left'", TextView.class);
    target.packing_right = Utils.findRequiredViewAsType(source, R.id.packing_right, "field 'packing_right'", TextView.class);
    target.packagingAscriptionLy = Utils.findRequiredViewAsType(source, R.id.packagingAscriptionLy, "field 'packagingAscriptionLy'", LinearLayout.class);
    target.packagingAscriptioniv1 = Utils.findRequiredViewAsType(source, R.id.packagingAscriptioniv1, "field 'packagingAscriptioniv1'", ImageView.class);
    target.packagingAscriptioniv2 = Utils.findRequiredViewAsType(source, R.id.packagingAscriptioniv2, "field 'packagingAscriptioniv2'", ImageView.class);
    target.set_telephone = Utils.findRequiredViewAsType(source, R.id.set_telephone, "field 'set_telephone'", EditText.class);
    target.addClassLy = Utils.findRequiredViewAsType(source, R.id.addClassLy, "field 'addClassLy'", RelativeLayout.class);
    target.classHaveData = Utils.findRequiredViewAsType(source, R.id.classHaveData, "field 'classHaveData'", LinearLayout.class);
    target.showMain = Utils.findRequiredViewAsType(source, R.id.showMain, "field 'showMain'", TextView.class);
    target.showFu = Utils.findRequiredViewAsType(source, R.id.showFu, "field 'showFu'", TextView.class);
    // The image view is both stored and made clickable, so the activity can change its image in
    // response to the click it receives here.
    view = Utils.findRequiredView(source, R.id.ivIsOpenRedPackets, "field 'ivIsOpenRedPackets' and method 'clickView'");
    target.ivIsOpenRedPackets = Utils.castView(view, R.id.ivIsOpenRedPackets, "field 'ivIsOpenRedPackets'", ImageView.class);
    viewIsOpenRedPackets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // redPacketsCommissionLy is stored without a listener; only tvRedPacketsCommission, bound
    // next, forwards clicks.
    target.redPacketsCommissionLy = Utils.findRequiredViewAsType(source, R.id.redPacketsCommissionLy, "field 'redPacketsCommissionLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRedPacketsCommission, "field 'tvRedPacketsCommission' and method 'clickView'");
    target.tvRedPacketsCommission = Utils.castView(view, R.id.tvRedPacketsCommission, "field 'tvRedPacketsCommission'", TextView.class);
    viewRedPacketsCommission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The three left/right time pairs follow the same pattern: each side is a separate clickable
    // TextView, and clickView receives the specific side that was tapped.
    view = Utils.findRequiredView(source, R.id.mealTime_left, "field 'mealTime_left' and method 'clickView'");
    target.mealTime_left = Utils.castView(view, R.id.mealTime_left, "field 'mealTime_left'", TextView.class);
    viewMealTimeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealTime_right, "field 'mealTime_right' and method 'clickView'");
    target.mealTime_right = Utils.castView(view, R.id.mealTime_right, "field 'mealTime_right'", TextView.class);
    viewMealTimeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseDistributionTime_left, "field 'baseDistributionTime_left' and method 'clickView'");
    target.baseDistributionTime_left = Utils.castView(view, R.id.baseDistributionTime_left, "field 'baseDistributionTime_left'", TextView.class);
    viewBaseDistributionTimeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baseDistributionTime_right, "field 'baseDistributionTime_right' and method 'clickView'");
    target.baseDistributionTime_right = Utils.castView(view, R.id.baseDistributionTime_right, "field 'baseDistributionTime_right'", TextView.class);
    viewBaseDistributionTimeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDistributionTime_left, "field 'additionalDistributionTime_left' and method 'clickView'");
    target.additionalDistributionTime_left = Utils.castView(view, R.id.additionalDistributionTime_left, "field 'additionalDistributionTime_left'", TextView.class);
    viewAdditionalDistributionTimeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.additionalDistributionTime_right, "field 'additionalDistributionTime_right' and method 'clickView'");
    target.additionalDistributionTime_right = Utils.castView(view, R.id.additionalDistributionTime_right, "field 'additionalDistributionTime_right'", TextView.class);
    viewAdditionalDistributionTimeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // From here to the end of the constructor, lookups pass only a method description and have no
    // castView step, so any View subclass is accepted and the view is reachable afterwards only
    // through its view* field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    viewActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addbusiness_area, "method 'clickView'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The submit control is bound like the others; its click arrives at clickView through the same
    // shared debounce.
    view = Utils.findRequiredView(source, R.id.tv_addbusiness_submit, "method 'clickView'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // txt_Discount3 has no activity field, unlike txt_Discount1 and txt_Discount2, so the activity
    // can act on it only through the v passed to clickView.
    view = Utils.findRequiredView(source, R.id.txt_Discount3, "method 'clickView'");
    viewTxtDiscount3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_explain_revenue, "method 'clickView'");
    viewRuleExplainRevenue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "method 'clickView'");
    viewPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_basic_distribution_fee, "method 'clickView'");
    viewIvBasicDistributionFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_default_distance, "method 'clickView'");
    viewIvDefaultDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The help icons bound from here on carry listeners only; the binding keeps no other state for
    // them.
    view = Utils.findRequiredView(source, R.id.help_special_time, "method 'clickView'");
    viewHelpSpecialTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_packagingType, "method 'clickView'");
    viewLyPackagingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_packing_c, "method 'clickView'");
    viewHelpPackingC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The two clickable packagingAscription ids are separate from the packagingAscriptioniv1 and
    // iv2 image fields bound earlier; clickView gets the clickable one.
    view = Utils.findRequiredView(source, R.id.packagingAscription1, "method 'clickView'");
    viewPackagingAscription1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.packagingAscription2, "method 'clickView'");
    viewPackagingAscription2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_telephone_c, "method 'clickView'");
    viewSetTelephoneC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewClass, "method 'clickView'");
    viewAddNewClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdescription_of_points, "method 'clickView'");
    viewDescriptionOfPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdelivery_duration, "method 'clickView'");
    viewDeliveryDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Last lookup: if any earlier required lookup threw, the constructor never returns, so
    // listeners attached before the failure stay on their views with no binding object able to
    // remove them.
    view = Utils.findRequiredView(source, R.id.editclass, "method 'clickView'");
    viewEditclass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared right below, before the activity's fields are
    // reset through this local.
    AddBusinessActivity target = this.target;
    // A second unbind on the same instance finds the field already null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so a repeated call fails at the check above even if this
    // cleanup is interrupted partway.
    this.target = null;

    // After these assignments the activity's view fields are null, so any activity code that runs
    // after unbind and touches them throws a NullPointerException.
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

    // Removing the listener matters because each anonymous listener captures the activity; without
    // this step the views would keep the activity reachable through their listeners.
    viewTxtDiscount1.setOnClickListener(null);
    viewTxtDiscount1 = null;
    viewTxtDiscount2.setOnClickListener(null);
    viewTxtDiscount2 = null;
    viewQpi1.setOnClickListener(null);
    viewQpi1 = null;
    viewQpi2.setOnClickListener(null);
    viewQpi2 = null;
    viewQpi3.setOnClickListener(null);
    viewQpi3 = null;
    viewAddbset.setOnClickListener(null);
    viewAddbset = null;
    viewAddresschoose.setOnClickListener(null);
    viewAddresschoose = null;
    viewChooseaddress.setOnClickListener(null);
    viewChooseaddress = null;
    viewStoreCommission.setOnClickListener(null);
    viewStoreCommission = null;
    viewEtStreet.setOnClickListener(null);
    viewEtStreet = null;
    viewIdIcon.setOnClickListener(null);
    viewIdIcon = null;
    viewHygieneLicense.setOnClickListener(null);
    viewHygieneLicense = null;
    viewBasicDistributionFee.setOnClickListener(null);
    viewBasicDistributionFee = null;
    viewDefaultDistance.setOnClickListener(null);
    viewDefaultDistance = null;
    viewCourierCostInt.setOnClickListener(null);
    viewCourierCostInt = null;
    viewCourierCostPoint.setOnClickListener(null);
    viewCourierCostPoint = null;
    viewDelectHygieneLicense.setOnClickListener(null);
    viewDelectHygieneLicense = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewSetPhone.setOnClickListener(null);
    viewSetPhone = null;
    viewLyPacking.setOnClickListener(null);
    viewLyPacking = null;
    viewIsOpenRedPackets.setOnClickListener(null);
    viewIsOpenRedPackets = null;
    viewRedPacketsCommission.setOnClickListener(null);
    viewRedPacketsCommission = null;
    viewMealTimeLeft.setOnClickListener(null);
    viewMealTimeLeft = null;
    viewMealTimeRight.setOnClickListener(null);
    viewMealTimeRight = null;
    viewBaseDistributionTimeLeft.setOnClickListener(null);
    viewBaseDistributionTimeLeft = null;
    viewBaseDistributionTimeRight.setOnClickListener(null);
    viewBaseDistributionTimeRight = null;
    viewAdditionalDistributionTimeLeft.setOnClickListener(null);
    viewAdditionalDistributionTimeLeft = null;
    viewAdditionalDistributionTimeRight.setOnClickListener(null);
    viewAdditionalDistributionTimeRight = null;
    // Views that never had an activity field are released the same way; the view* fields are the
    // only handle this binding has on them.
    viewActionbarLeft.setOnClickListener(null);
    viewActionbarLeft = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTxtDiscount3.setOnClickListener(null);
    viewTxtDiscount3 = null;
    viewRuleExplainRevenue.setOnClickListener(null);
    viewRuleExplainRevenue = null;
    viewPoint.setOnClickListener(null);
    viewPoint = null;
    viewIvBasicDistributionFee.setOnClickListener(null);
    viewIvBasicDistributionFee = null;
    viewIvDefaultDistance.setOnClickListener(null);
    viewIvDefaultDistance = null;
    viewHelpSpecialTime.setOnClickListener(null);
    viewHelpSpecialTime = null;
    viewLyPackagingType.setOnClickListener(null);
    viewLyPackagingType = null;
    viewHelpPackingC.setOnClickListener(null);
    viewHelpPackingC = null;
    viewPackagingAscription1.setOnClickListener(null);
    viewPackagingAscription1 = null;
    viewPackagingAscription2.setOnClickListener(null);
    viewPackagingAscription2 = null;
    viewSetTelephoneC.setOnClickListener(null);
    viewSetTelephoneC = null;
    viewAddNewClass.setOnClickListener(null);
    viewAddNewClass = null;
    viewDescriptionOfPoints.setOnClickListener(null);
    viewDescriptionOfPoints = null;
    viewDeliveryDuration.setOnClickListener(null);
    viewDeliveryDuration = null;
    // After this last pair every view* field is null and no view still holds a listener installed
    // by this binding.
    viewEditclass.setOnClickListener(null);
    viewEditclass = null;
  }
}
