/*
 * Looks up the league-store screen's views under a root view, assigns sixteen of them to
 * LeagueStoreActivity fields, and wires three views to its clickView method. One of those three,
 * the left search icon, is bound for clicks only and has no activity field. The clicked views are
 * kept here so that unbind can detach their listeners after clearing the activity's fields. unbind
 * is allowed once per binding.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.CustomViews;

public class LeagueStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. A null value means unbind has already run.
   */
  private LeagueStoreActivity target;

  private View view2131299102;

  private View view2131297375;

  private View view2131297374;

  @UiThread
  public LeagueStoreActivity_ViewBinding(LeagueStoreActivity target) {
    // Searches the whole window from its decor view, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeagueStoreActivity_ViewBinding(final LeagueStoreActivity target, View source) {
    this.target = target;

    View view;
    // The view found under the store_left id becomes both the leftIm field and a clickView
    // trigger, behind a debouncing listener.
    view = Utils.findRequiredView(source, R.id.store_left, "field 'leftIm' and method 'clickView'");
    target.leftIm = Utils.castView(view, R.id.store_left, "field 'leftIm'", ImageView.class);
    view2131299102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Each required lookup throws if the id is missing or the view has the wrong type. Binding
    // stops at the first failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_search_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_storetype_type, "field 'mRvType'", RecyclerView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_storetype_image, "field 'mIvImage'", ImageView.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_storetype_shop, "field 'mRvShop'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_storetype_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_search_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_activity_search_right, "field 'mIvRight'", ImageView.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etStoreSearch = Utils.findRequiredViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", EditText.class);
    target.mIvStoreCoupon = Utils.findRequiredViewAsType(source, R.id.iv_store_coupon, "field 'mIvStoreCoupon'", CustomViews.class);
    target.mTvTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'mTvTypeAll'", TextView.class);
    // These divider-style fields are typed as plain View, so they are fetched without a type cast.
    target.mViewTypeAll = Utils.findRequiredView(source, R.id.view_type_all, "field 'mViewTypeAll'");
    target.mTvTypeSale = Utils.findRequiredViewAsType(source, R.id.tv_type_sale, "field 'mTvTypeSale'", TextView.class);
    target.mViewTypeSale = Utils.findRequiredView(source, R.id.view_type_sale, "field 'mViewTypeSale'");
    target.mTvTypeDistance = Utils.findRequiredViewAsType(source, R.id.tv_type_distance, "field 'mTvTypeDistance'", TextView.class);
    target.mViewTypeDistance = Utils.findRequiredView(source, R.id.view_type_distance, "field 'mViewTypeDistance'");
    // This view is bound only for its click. No activity field receives it, so view2131297374 is
    // its only stored reference.
    view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickView receives the tapped view, so one method serves all three listeners.
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueStoreActivity target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the view tree be released while the activity object
    // may still live.
    target.leftIm = null;
    target.mTvTitle = null;
    target.mRvType = null;
    target.mIvImage = null;
    target.mRvShop = null;
    target.mSrlRefresh = null;
    target.mIvTop = null;
    target.mIvRight = null;
    target.etStoreSearch = null;
    target.mIvStoreCoupon = null;
    target.mTvTypeAll = null;
    target.mViewTypeAll = null;
    target.mTvTypeSale = null;
    target.mViewTypeSale = null;
    target.mTvTypeDistance = null;
    target.mViewTypeDistance = null;

    // Each stored clickable view has its listener removed and its reference dropped, including the
    // field-less left search icon.
    view2131299102.setOnClickListener(null);
    view2131299102 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
