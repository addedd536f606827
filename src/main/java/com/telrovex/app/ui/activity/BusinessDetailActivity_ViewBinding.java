/*
 * Connects the views of a BusinessDetailActivity layout to that activity's fields and routes
 * clicks on nine views to its clickView method. unbind undoes both. The one-argument constructor
 * binds against the activity's decor view, and the two-argument one against any given root. Every
 * lookup is optional, so a view absent from the layout leaves its field null and gets no listener.
 * Each view that does get a listener is remembered in a view_ field so unbind can detach it.
 * unbind may run only once; a second call throws.
 */
package com.telrovex.app.ui.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

/** Binds BusinessDetailActivity's views and routes its clicks to clickView; unbind() releases them once. */
public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private BusinessDetailActivity target;

  /**
   * This and the other view_ fields hold only views that received a click listener; each stays
   * null when its id is not found under source, and unbind then skips it.
   */
  private View view_store_left;

  private View view_ll_businessdetail_location;

  private View view_ll_businessdetail_detail;

  private View view_tv_businessdetail_sure;

  private View view_tv_businessdetail_pay;

  private View view_iv_activity_search_left;

  private View view_iv_right;

  private View view_iv_businessdetail_image;

  private View view_buinessshare;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // Binds against the window's decor view so any view in the activity's content can be found;
    // the content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    // Reused for each click-target lookup below.
    View view;
    // Optional lookup: an absent id yields null instead of failing, and the text names the field
    // in the error raised when the view has a different class.
    target.mIvImage = Utils.findOptionalViewAsType(source, R.id.iv_businessdetail_image, "field 'mIvImage'", ImageView.class);
    target.mIvPost = Utils.findOptionalViewAsType(source, R.id.iv_businessdetail_store_post, "field 'mIvPost'", TextView.class);
    target.mLlCoupon = Utils.findOptionalViewAsType(source, R.id.ll_businessdetail_store_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mRvList = Utils.findOptionalViewAsType(source, R.id.rv_businessdetail_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findOptionalViewAsType(source, R.id.srl_businessdetail_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // Some ids (iv_businessdetail_image, tv_businessdetail_pay, tv_businessdetail_sure, iv_right)
    // are both stored in fields here and given click listeners below, so those fields and the
    // matching view_ fields point at the same views.
    target.tv_businessdetail_pay = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_pay, "field 'tv_businessdetail_pay'", TextView.class);
    target.mTvArea = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_area, "field 'mTvArea'", TextView.class);
    target.mTvCoupon = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvDiscount = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_discount, "field 'mTvDiscount'", TextView.class);
    target.mTvDistance = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_distance, "field 'mTvDistance'", TextView.class);
    target.mTvName = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_name, "field 'mTvName'", TextView.class);
    target.mTvOld = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_old, "field 'mTvOld'", TextView.class);
    target.mTvPost = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_post, "field 'mTvPost'", TextView.class);
    target.mTvSales = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_store_sales, "field 'mTvSales'", TextView.class);
    target.mTvSure = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_sure, "field 'mTvSure'", TextView.class);
    target.mTvTotal = Utils.findOptionalViewAsType(source, R.id.tv_businessdetail_total, "field 'mTvTotal'", TextView.class);
    target.etStoreSearch = Utils.findOptionalViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Click targets use plain findViewById, so a missing one is skipped and the remaining targets
    // are still wired.
    view = source.findViewById(R.id.store_left);
    if (view != null) {
      view_store_left = view;
      // DebouncingOnClickListener ignores a rapid repeat tap, so a double tap reaches clickView
      // once; clickView receives the tapped view and must tell the targets apart by its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The listener keeps a reference to target until unbind removes it.
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_businessdetail_location);
    if (view != null) {
      view_ll_businessdetail_location = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_businessdetail_detail);
    if (view != null) {
      view_ll_businessdetail_detail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_businessdetail_sure);
    if (view != null) {
      view_tv_businessdetail_sure = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_businessdetail_pay);
    if (view != null) {
      view_tv_businessdetail_pay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_activity_search_left);
    if (view != null) {
      view_iv_activity_search_left = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_right);
    if (view != null) {
      view_iv_right = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_businessdetail_image);
    if (view != null) {
      view_iv_businessdetail_image = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.buinessshare);
    if (view != null) {
      view_buinessshare = view;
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
    BusinessDetailActivity target = this.target;
    // Calling unbind twice fails here rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that even a later failure leaves this binder marked as unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mIvImage = null;
    target.mIvPost = null;
    target.mLlCoupon = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.tv_businessdetail_pay = null;
    target.mTvArea = null;
    target.mTvCoupon = null;
    target.mTvDiscount = null;
    target.mTvDistance = null;
    target.mTvName = null;
    target.mTvOld = null;
    target.mTvPost = null;
    target.mTvSales = null;
    target.mTvSure = null;
    target.mTvTotal = null;
    target.etStoreSearch = null;
    target.mIvRight = null;
    target.mTvTitle = null;

    // Removing each listener drops that listener's hold on target, so the views no longer keep the
    // activity reachable.
    if (view_store_left != null) {
      view_store_left.setOnClickListener(null);
      view_store_left = null;
    }
    if (view_ll_businessdetail_location != null) {
      view_ll_businessdetail_location.setOnClickListener(null);
      view_ll_businessdetail_location = null;
    }
    if (view_ll_businessdetail_detail != null) {
      view_ll_businessdetail_detail.setOnClickListener(null);
      view_ll_businessdetail_detail = null;
    }
    if (view_tv_businessdetail_sure != null) {
      view_tv_businessdetail_sure.setOnClickListener(null);
      view_tv_businessdetail_sure = null;
    }
    if (view_tv_businessdetail_pay != null) {
      view_tv_businessdetail_pay.setOnClickListener(null);
      view_tv_businessdetail_pay = null;
    }
    if (view_iv_activity_search_left != null) {
      view_iv_activity_search_left.setOnClickListener(null);
      view_iv_activity_search_left = null;
    }
    if (view_iv_right != null) {
      view_iv_right.setOnClickListener(null);
      view_iv_right = null;
    }
    if (view_iv_businessdetail_image != null) {
      view_iv_businessdetail_image.setOnClickListener(null);
      view_iv_businessdetail_image = null;
    }
    if (view_buinessshare != null) {
      view_buinessshare.setOnClickListener(null);
      view_buinessshare = null;
    }
  }
}
