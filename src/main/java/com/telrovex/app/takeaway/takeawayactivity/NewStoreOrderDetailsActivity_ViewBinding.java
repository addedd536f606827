/*
 * Binds the store order-details screen. Each listed id is required and stored in a field of
 * NewStoreOrderDetailsActivity, covering the order, fee, discount, address, rider and refund
 * views. Seven ids are then wired to its clickView. The click targets are looked up without the
 * required check, so the layout may lack one; its slot in clickViews then stays null. Two ids,
 * editAddressTv and iv_activity_actionbar_right, serve both as a field and as a click target, and
 * each is looked up twice. unbind reverses the binding once, clearing every field and detaching
 * each listener that was set.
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
import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

/**
 * ButterKnife binder of NewStoreOrderDetailsActivity (missing from the first commit): binds the views its @BindView fields
 * name and sends the clicks of its @OnClick ids to the click method.
 */
public class NewStoreOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null between construction and unbind and null afterwards, so a
   * repeated unbind is rejected.
   */
  private NewStoreOrderDetailsActivity target;

  /**
   * Views that received a click listener, in the order they were wired. An entry stays null when
   * its id is absent from the layout, and unbind drops the whole array.
   */
  private View[] clickViews;

  @UiThread
  public NewStoreOrderDetailsActivity_ViewBinding(NewStoreOrderDetailsActivity target) {
    // Uses the decor view as the search root, so ids are found anywhere in the activity's window,
    // provided its content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreOrderDetailsActivity_ViewBinding(final NewStoreOrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, with the field description in the
    // message, when the id is absent or the view is not of the stated class. A failure part way
    // through leaves the earlier fields assigned and no listeners set, because listeners are wired
    // only after all fields.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_activity_actionbar_right, "field 'ivRight'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.totalmoney = Utils.findRequiredViewAsType(source, R.id.totalmoney, "field 'totalmoney'", TextView.class);
    target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    target.meunlist = Utils.findRequiredViewAsType(source, R.id.meunlist, "field 'meunlist'", RecyclerView.class);
    // The map field only receives the MapView reference here; nothing in this binder drives the
    // map's lifecycle.
    target.orderMap = Utils.findRequiredViewAsType(source, R.id.orderMap, "field 'orderMap'", MapView.class);
    target.editAddressTv = Utils.findRequiredViewAsType(source, R.id.editAddressTv, "field 'editAddressTv'", TextView.class);
    target.couponsOrCouponmoney = Utils.findRequiredViewAsType(source, R.id.couponsOrCouponmoney, "field 'couponsOrCouponmoney'", TextView.class);
    target.allPackagingCosts = Utils.findRequiredViewAsType(source, R.id.allPackagingCosts, "field 'allPackagingCosts'", TextView.class);
    target.deliverMoney2 = Utils.findRequiredViewAsType(source, R.id.deliverMoney2, "field 'deliverMoney2'", TextView.class);
    target.deliverMoney = Utils.findRequiredViewAsType(source, R.id.deliverMoney, "field 'deliverMoney'", TextView.class);
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.serviceMoney, "field 'serviceMoney'", TextView.class);
    target.redPacketsSendAmount = Utils.findRequiredViewAsType(source, R.id.redPacketsSendAmount, "field 'redPacketsSendAmount'", TextView.class);
    target.redPacketsSendAmountLy = Utils.findRequiredViewAsType(source, R.id.redPacketsSendAmountLy, "field 'redPacketsSendAmountLy'", LinearLayout.class);
    target.reduceDeliverMoney = Utils.findRequiredViewAsType(source, R.id.reduceDeliverMoney, "field 'reduceDeliverMoney'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.timeAdd = Utils.findRequiredViewAsType(source, R.id.timeAdd, "field 'timeAdd'", TextView.class);
    target.yujiText = Utils.findRequiredViewAsType(source, R.id.yujiText, "field 'yujiText'", TextView.class);
    target.haveTimeLy = Utils.findRequiredViewAsType(source, R.id.haveTimeLy, "field 'haveTimeLy'", LinearLayout.class);
    target.noTimeTv = Utils.findRequiredViewAsType(source, R.id.noTimeTv, "field 'noTimeTv'", TextView.class);
    target.disCount = Utils.findRequiredViewAsType(source, R.id.disCount, "field 'disCount'", TextView.class);
    target.riderName = Utils.findRequiredViewAsType(source, R.id.riderName, "field 'riderName'", TextView.class);
    target.userAuditRemark = Utils.findRequiredViewAsType(source, R.id.userAuditRemark, "field 'userAuditRemark'", TextView.class);
    target.userAuditRemarkLy = Utils.findRequiredViewAsType(source, R.id.userAuditRemarkLy, "field 'userAuditRemarkLy'", LinearLayout.class);
    target.applyReturnMoney = Utils.findRequiredViewAsType(source, R.id.applyReturnMoney, "field 'applyReturnMoney'", TextView.class);
    target.applyReturnRemark = Utils.findRequiredViewAsType(source, R.id.applyReturnRemark, "field 'applyReturnRemark'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goodsList, "field 'goodsList'", RecyclerView.class);
    target.orderremarks = Utils.findRequiredViewAsType(source, R.id.orderremarks, "field 'orderremarks'", TextView.class);
    target.riderLy = Utils.findRequiredViewAsType(source, R.id.riderLy, "field 'riderLy'", LinearLayout.class);
    target.newCustomerMoney = Utils.findRequiredViewAsType(source, R.id.newCustomerMoney, "field 'newCustomerMoney'", TextView.class);
    target.useRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.useRedPacketMoney, "field 'useRedPacketMoney'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.addressTitle, "field 'addressTitle'", TextView.class);
    target.addressStoreOrSend = Utils.findRequiredViewAsType(source, R.id.addressStoreOrSend, "field 'addressStoreOrSend'", TextView.class);
    target.addressInfoAll = Utils.findRequiredViewAsType(source, R.id.addressInfoAll, "field 'addressInfoAll'", TextView.class);
    target.addressUserName = Utils.findRequiredViewAsType(source, R.id.addressUserName, "field 'addressUserName'", TextView.class);
    target.addressIphone = Utils.findRequiredViewAsType(source, R.id.addressIphone, "field 'addressIphone'", TextView.class);
    target.fullReduceAmount = Utils.findRequiredViewAsType(source, R.id.fullReduceAmount, "field 'fullReduceAmount'", TextView.class);
    target.newCustomerMoneyLy = Utils.findRequiredViewAsType(source, R.id.newCustomerMoneyLy, "field 'newCustomerMoneyLy'", LinearLayout.class);
    target.useRedPacketMoneyLy = Utils.findRequiredViewAsType(source, R.id.useRedPacketMoneyLy, "field 'useRedPacketMoneyLy'", LinearLayout.class);
    target.reduceDeliverMoneyLy = Utils.findRequiredViewAsType(source, R.id.reduceDeliverMoneyLy, "field 'reduceDeliverMoneyLy'", LinearLayout.class);
    target.editAddressLy = Utils.findRequiredViewAsType(source, R.id.editAddressLy, "field 'editAddressLy'", LinearLayout.class);
    target.couponsOrCouponmoneyLy = Utils.findRequiredViewAsType(source, R.id.couponsOrCouponmoneyLy, "field 'couponsOrCouponmoneyLy'", LinearLayout.class);
    target.fullReduceAmountLy = Utils.findRequiredViewAsType(source, R.id.fullReduceAmountLy, "field 'fullReduceAmountLy'", LinearLayout.class);
    target.serviceMoneyLy = Utils.findRequiredViewAsType(source, R.id.serviceMoneyLy, "field 'serviceMoneyLy'", LinearLayout.class);
    target.deliverMoneyLy = Utils.findRequiredViewAsType(source, R.id.deliverMoneyLy, "field 'deliverMoneyLy'", LinearLayout.class);
    target.warnTimeLy = Utils.findRequiredViewAsType(source, R.id.warnTimeLy, "field 'warnTimeLy'", LinearLayout.class);
    target.editAddressIv = Utils.findRequiredViewAsType(source, R.id.editAddressIv, "field 'editAddressIv'", ImageView.class);
    target.allPackagingCostsLy = Utils.findRequiredViewAsType(source, R.id.allPackagingCostsLy, "field 'allPackagingCostsLy'", LinearLayout.class);
    target.distributionTypeTv = Utils.findRequiredViewAsType(source, R.id.distributionTypeTv, "field 'distributionTypeTv'", TextView.class);
    target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
    target.userAuditRemarkT = Utils.findRequiredViewAsType(source, R.id.userAuditRemarkT, "field 'userAuditRemarkT'", TextView.class);
    target.sendmsg = Utils.findRequiredViewAsType(source, R.id.sendmsg, "field 'sendmsg'", LinearLayout.class);
    target.refundLy = Utils.findRequiredViewAsType(source, R.id.refundLy, "field 'refundLy'", LinearLayout.class);
    // The title field is bound to tv_activity_actionbar_title, the action-bar title id, whereas
    // the store-details binder uses tv_title.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // One slot per click id below: 0 editAddressTv, 1 back arrow, 2 right action-bar icon, 3
    // showTielec, 4 callriderTv, 5 copyOrderNo, 6 storeNameLy.
    clickViews = new View[7];
    View view;
    // Plain findViewById, with no required check. editAddressTv was already found as a field
    // above, so this returns the same view. For ids with no field, a null result is possible.
    view = source.findViewById(R.id.editAddressTv);
    clickViews[0] = view;
    // Only a view that was found gets a listener. A null is still stored in its slot, and unbind
    // skips it.
    if (view != null) {
      // All seven listeners forward to the same clickView, and the tapped view it receives is the
      // only thing that distinguishes the sources.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    clickViews[1] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // This icon was already required as ivRight, so the lookup finds it and the null check never
    // skips it.
    view = source.findViewById(R.id.iv_activity_actionbar_right);
    clickViews[2] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // showTielec, callriderTv, copyOrderNo and storeNameLy have no field. These listeners are
    // their only binding, and nothing is bound for any of them that is missing from the layout.
    view = source.findViewById(R.id.showTielec);
    clickViews[3] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.callriderTv);
    clickViews[4] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.copyOrderNo);
    clickViews[5] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.storeNameLy);
    clickViews[6] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreOrderDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor. Any later use of these views through the activity
    // meets null.
    target.ivRight = null;
    target.storeName = null;
    target.tvOrderStatus = null;
    target.tvOrderNo = null;
    target.totalmoney = null;
    target.paytype = null;
    target.meunlist = null;
    target.orderMap = null;
    target.editAddressTv = null;
    target.couponsOrCouponmoney = null;
    target.allPackagingCosts = null;
    target.deliverMoney2 = null;
    target.deliverMoney = null;
    target.serviceMoney = null;
    target.redPacketsSendAmount = null;
    target.redPacketsSendAmountLy = null;
    target.reduceDeliverMoney = null;
    target.createtime = null;
    target.timeAdd = null;
    target.yujiText = null;
    target.haveTimeLy = null;
    target.noTimeTv = null;
    target.disCount = null;
    target.riderName = null;
    target.userAuditRemark = null;
    target.userAuditRemarkLy = null;
    target.applyReturnMoney = null;
    target.applyReturnRemark = null;
    target.goodsList = null;
    target.orderremarks = null;
    target.riderLy = null;
    target.newCustomerMoney = null;
    target.useRedPacketMoney = null;
    target.addressTitle = null;
    target.addressStoreOrSend = null;
    target.addressInfoAll = null;
    target.addressUserName = null;
    target.addressIphone = null;
    target.fullReduceAmount = null;
    target.newCustomerMoneyLy = null;
    target.useRedPacketMoneyLy = null;
    target.reduceDeliverMoneyLy = null;
    target.editAddressLy = null;
    target.couponsOrCouponmoneyLy = null;
    target.fullReduceAmountLy = null;
    target.serviceMoneyLy = null;
    target.deliverMoneyLy = null;
    target.warnTimeLy = null;
    target.editAddressIv = null;
    target.allPackagingCostsLy = null;
    target.distributionTypeTv = null;
    target.applyReturnImages = null;
    target.userAuditRemarkT = null;
    target.sendmsg = null;
    target.refundLy = null;
    target.mTvTitle = null;

    // Null entries are skipped because their ids were not found during binding. Each view that was
    // found loses its listener, and with it the listener's link back to the activity.
    for (View view : clickViews) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    // Dropping the array releases this binder's hold on the views.
    clickViews = null;
  }
}
