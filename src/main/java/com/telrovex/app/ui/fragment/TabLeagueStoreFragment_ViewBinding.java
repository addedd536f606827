/*
 * Connects a TabLeagueStoreFragment to its layout. The constructor resolves every required view by
 * id into the fragment's fields, including a CustomViews coupon view and three plain View fields
 * for the all, sale and distance sort tabs. It sets debounced listeners on the left image, the
 * right action-bar image and the search-bar left icon, and each one calls clickView. unbind nulls
 * those fields and detaches the three listeners, throwing if the binding was already cleared.
 */
package com.telrovex.app.ui.fragment;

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

public class TabLeagueStoreFragment_ViewBinding implements Unbinder {
  private TabLeagueStoreFragment target;

  /**
   * Kept alongside target.leftIm because unbind nulls that field before detaching listeners, so it
   * needs its own reference to this view.
   */
  private View leftImView;

  private View mIvRightView;

  /**
   * The search-bar left icon has no fragment field, so this is the only reference through which
   * its listener is later removed.
   */
  private View ivActivitySearchLeftView;

  @UiThread
  public TabLeagueStoreFragment_ViewBinding(final TabLeagueStoreFragment target, View source) {
    this.target = target;

    // If store_left is missing from source or is not an ImageView, binding fails with an exception
    // instead of leaving leftIm null.
    View view = Utils.findRequiredView(source, R.id.store_left, "field 'leftIm' and method 'clickView'");
    target.leftIm = Utils.castView(view, R.id.store_left, "field 'leftIm'", ImageView.class);
    leftImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The title is read from the _normal variant of the action-bar title id, not the id
    // TabCartFragment binds.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title_normal, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_storetype_type, "field 'mRvType'", RecyclerView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_storetype_image, "field 'mIvImage'", ImageView.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_storetype_shop, "field 'mRvShop'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_storetype_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'mIvRight'", ImageView.class);
    mIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etStoreSearch = Utils.findRequiredViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", EditText.class);
    // findRequiredViewAsType checks that the view is a CustomViews, so a layout using another
    // class at iv_store_coupon fails here.
    target.mIvStoreCoupon = Utils.findRequiredViewAsType(source, R.id.iv_store_coupon, "field 'mIvStoreCoupon'", CustomViews.class);
    target.mTvTypeAll = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'mTvTypeAll'", TextView.class);
    // These three sort-tab views are bound as plain View with no cast, so any view type is
    // accepted at their ids.
    target.mViewTypeAll = Utils.findRequiredView(source, R.id.view_type_all, "field 'mViewTypeAll'");
    target.mTvTypeSale = Utils.findRequiredViewAsType(source, R.id.tv_type_sale, "field 'mTvTypeSale'", TextView.class);
    target.mViewTypeSale = Utils.findRequiredView(source, R.id.view_type_sale, "field 'mViewTypeSale'");
    target.mTvTypeDistance = Utils.findRequiredViewAsType(source, R.id.tv_type_distance, "field 'mTvTypeDistance'", TextView.class);
    target.mViewTypeDistance = Utils.findRequiredView(source, R.id.view_type_distance, "field 'mViewTypeDistance'");
    // Only the click handler is bound for this id; clickView receives the icon as p0 and must
    // recognise it by its id.
    view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
    ivActivitySearchLeftView = view;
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
    TabLeagueStoreFragment target = this.target;
    // Clearing this.target first means a second unbind throws IllegalStateException instead of
    // calling setOnClickListener on the listener views, which were nulled by the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable after unbind.
    leftImView.setOnClickListener(null);
    leftImView = null;
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    ivActivitySearchLeftView.setOnClickListener(null);
    ivActivitySearchLeftView = null;
  }
}
