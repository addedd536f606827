/*
 * Binds every view field of StoreOrderDetailActivity and sends clicks on 18 optional views to its
 * single clickView method. The constructor fills each field with a required lookup, which fails at
 * once if a view is missing or has another type. It then sets debouncing click listeners on
 * whichever of the optional click views exist. unbind undoes both steps and may run only once per
 * binder. All of this runs on the UI thread, before the activity reads its fields and after it
 * stops using them.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

/**
 * ButterKnife binder of StoreOrderDetailActivity (missing from the first commit): binds the views its @BindView fields
 * name and sends the clicks of its @OnClick ids to the click method.
 */
public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private StoreOrderDetailActivity target;

  /**
   * Views that got a click listener, kept in lookup order so unbind can detach them; a slot stays
   * null when its id is not in the layout.
   */
  private View[] clickViews;

  /**
   * Looks up views in the window's decor view, so any id in the activity's whole window can be
   * found.
   */
  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous click listener below captures it.
   */
  @UiThread
  public StoreOrderDetailActivity_ViewBinding(final StoreOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted field name goes into that error message.
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'mTvServiceCharge'", TextView.class);
    target.tvStoreSubmit = Utils.findRequiredViewAsType(source, R.id.tv_store_submit, "field 'tvStoreSubmit'", TextView.class);
    target.tv_item_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_item_evaluate, "field 'tv_item_evaluate'", TextView.class);
    target.tv_item_evaluate2 = Utils.findRequiredViewAsType(source, R.id.tv_item_evaluate2, "field 'tv_item_evaluate2'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_status, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_name, "field 'mTvName'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_list, "field 'mRvList'", RecyclerView.class);
    target.mTvPost = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post, "field 'mTvPost'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_coupon, "field 'mTvCoupon'", TextView.class);
    target.tvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounts_price, "field 'tvDiscountsPrice'", TextView.class);
    target.rlDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.rl_discounts_price, "field 'rlDiscountsPrice'", RelativeLayout.class);
    target.tv_return_money_type = Utils.findRequiredViewAsType(source, R.id.tv_return_money_type, "field 'tv_return_money_type'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_total, "field 'mTvTotal'", TextView.class);
    target.runName = Utils.findRequiredViewAsType(source, R.id.run_name, "field 'runName'", TextView.class);
    target.runPhone = Utils.findRequiredViewAsType(source, R.id.run_phone, "field 'runPhone'", TextView.class);
    target.tv_count_down_time = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tv_count_down_time'", TextView.class);
    target.tvStoreMarket = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_market, "field 'tvStoreMarket'", TextView.class);
    target.tvStoreorderGoodsm = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_goodsm, "field 'tvStoreorderGoodsm'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_no, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_time, "field 'mTvTime'", TextView.class);
    target.mTvPostType = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_type, "field 'mTvPostType'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_post_address, "field 'mTvPostAddress'", TextView.class);
    target.mTvStoreMobile = Utils.findRequiredViewAsType(source, R.id.tv_storeorder_store_mobile, "field 'mTvStoreMobile'", TextView.class);
    target.mLlStoreAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_store_address, "field 'mLlStoreAddress'", LinearLayout.class);
    target.mLlPostAddress = Utils.findRequiredViewAsType(source, R.id.ll_storeorder_post_address, "field 'mLlPostAddress'", LinearLayout.class);
    target.ordeDetailSendName = Utils.findRequiredViewAsType(source, R.id.order_detail_send_name, "field 'ordeDetailSendName'", LinearLayout.class);
    target.ly_packagingCosts = Utils.findRequiredViewAsType(source, R.id.ly_packagingCosts, "field 'ly_packagingCosts'", RelativeLayout.class);
    target.tv_packagingCosts = Utils.findRequiredViewAsType(source, R.id.tv_packagingCosts, "field 'tv_packagingCosts'", TextView.class);
    target.reduceDeliverMoney = Utils.findRequiredViewAsType(source, R.id.reduceDeliverMoney, "field 'reduceDeliverMoney'", TextView.class);
    target.reduceDeliverMoneyLy = Utils.findRequiredViewAsType(source, R.id.reduceDeliverMoneyLy, "field 'reduceDeliverMoneyLy'", LinearLayout.class);
    target.showRevoke = Utils.findRequiredViewAsType(source, R.id.showRevoke, "field 'showRevoke'", RelativeLayout.class);
    target.canelOrderLy = Utils.findRequiredViewAsType(source, R.id.canelOrderLy, "field 'canelOrderLy'", RelativeLayout.class);
    target.showReturnY = Utils.findRequiredViewAsType(source, R.id.showReturnY, "field 'showReturnY'", LinearLayout.class);
    target.showReturnYs = Utils.findRequiredViewAsType(source, R.id.showReturnYs, "field 'showReturnYs'", LinearLayout.class);
    target.showReturnN = Utils.findRequiredViewAsType(source, R.id.showReturnN, "field 'showReturnN'", LinearLayout.class);
    target.returnOrder = Utils.findRequiredViewAsType(source, R.id.returnOrder, "field 'returnOrder'", TextView.class);
    target.callkefu = Utils.findRequiredViewAsType(source, R.id.callkefu, "field 'callkefu'", TextView.class);
    target.showTimeCome = Utils.findRequiredViewAsType(source, R.id.showTimeCome, "field 'showTimeCome'", LinearLayout.class);
    target.showTimeComeTv = Utils.findRequiredViewAsType(source, R.id.showTimeComeTv, "field 'showTimeComeTv'", TextView.class);
    target.showReturn = Utils.findRequiredViewAsType(source, R.id.showReturn, "field 'showReturn'", RelativeLayout.class);
    target.use_now = Utils.findRequiredViewAsType(source, R.id.use_now, "field 'use_now'", TextView.class);
    target.myquan = Utils.findRequiredViewAsType(source, R.id.myquan, "field 'myquan'", TextView.class);
    target.returnText = Utils.findRequiredViewAsType(source, R.id.returnText, "field 'returnText'", TextView.class);
    target.userAuditRemark = Utils.findRequiredViewAsType(source, R.id.userAuditRemark, "field 'userAuditRemark'", TextView.class);
    target.userAuditRemark2 = Utils.findRequiredViewAsType(source, R.id.userAuditRemark2, "field 'userAuditRemark2'", TextView.class);
    target.showReturnMoney = Utils.findRequiredViewAsType(source, R.id.showReturnMoney, "field 'showReturnMoney'", TextView.class);
    target.applyReturnImages = Utils.findRequiredViewAsType(source, R.id.applyReturnImages, "field 'applyReturnImages'", RecyclerView.class);
    // The map view is bound like the rest; its lifecycle calls are not made here.
    target.rider_map = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'rider_map'", MapView.class);
    // The size must match the 18 ids wired below; one more id without a larger array would throw
    // ArrayIndexOutOfBoundsException.
    clickViews = new View[18];
    // Reused for each lookup; each result is stored in clickViews before the next lookup replaces
    // it.
    View view;
    // Unlike the fields above, click ids are optional: findViewById returns null rather than
    // throwing when the id is absent.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    clickViews[0] = view;
    // A missing click view is skipped, and unbind skips its null slot too.
    if (view != null) {
      // DebouncingOnClickListener drops repeat clicks that arrive before its reset is posted back
      // on the main thread, so one fast double tap acts once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener forwards to the same clickView, which must tell the views apart by the
          // clicked view's id.
          target.clickView(p0);
        }
      });
    }
    // This id is already bound as the field tv_item_evaluate; it is looked up again here only to
    // attach a listener.
    view = source.findViewById(R.id.tv_item_evaluate);
    clickViews[1] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_item_evaluate2);
    clickViews[2] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_store_submit);
    clickViews[3] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // phone_image has no field and is reached only through this click lookup.
    view = source.findViewById(R.id.phone_image);
    clickViews[4] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.run_phone);
    clickViews[5] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.callPayer);
    clickViews[6] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.callStore);
    clickViews[7] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.callkefu);
    clickViews[8] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_storeorder_store_map);
    clickViews[9] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_storeorder_store_mobile);
    clickViews[10] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.returnRevoke);
    clickViews[11] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.returnOrder);
    clickViews[12] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.callStore2);
    clickViews[13] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.use_now);
    clickViews[14] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.canelOrder);
    clickViews[15] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.reApply);
    clickViews[16] = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // Last slot, index 17; a new click id needs a larger clickViews array.
    view = source.findViewById(R.id.cancellAtion);
    clickViews[17] = view;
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
    // Copies the target to a local so the field can be cleared before the views are released.
    StoreOrderDetailActivity target = this.target;
    // A second unbind throws here instead of failing on a null target further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder no longer refers to the activity even if a later step fails.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind.
    target.mTvServiceCharge = null;
    target.tvStoreSubmit = null;
    target.tv_item_evaluate = null;
    target.tv_item_evaluate2 = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvName = null;
    target.mRvList = null;
    target.mTvPost = null;
    target.mTvCoupon = null;
    target.tvDiscountsPrice = null;
    target.rlDiscountsPrice = null;
    target.tv_return_money_type = null;
    target.mTvTotal = null;
    target.runName = null;
    target.runPhone = null;
    target.tv_count_down_time = null;
    target.tvStoreMarket = null;
    target.tvStoreorderGoodsm = null;
    target.mTvNo = null;
    target.mTvTime = null;
    target.mTvPostType = null;
    target.mTvStoreAddress = null;
    target.mTvPostAddress = null;
    target.mTvStoreMobile = null;
    target.mLlStoreAddress = null;
    target.mLlPostAddress = null;
    target.ordeDetailSendName = null;
    target.ly_packagingCosts = null;
    target.tv_packagingCosts = null;
    target.reduceDeliverMoney = null;
    target.reduceDeliverMoneyLy = null;
    target.showRevoke = null;
    target.canelOrderLy = null;
    target.showReturnY = null;
    target.showReturnYs = null;
    target.showReturnN = null;
    target.returnOrder = null;
    target.callkefu = null;
    target.showTimeCome = null;
    target.showTimeComeTv = null;
    target.showReturn = null;
    target.use_now = null;
    target.myquan = null;
    target.returnText = null;
    target.userAuditRemark = null;
    target.userAuditRemark2 = null;
    target.showReturnMoney = null;
    target.applyReturnImages = null;
    target.rider_map = null;

    // Removing the listeners drops each view's reference to the captured target; null slots are
    // views that were never found.
    for (View view : clickViews) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    // After this, the binder holds neither views nor activity.
    clickViews = null;
  }
}
