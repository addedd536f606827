/*
 * Binds eighteen view fields of a StoreClassifyTwoActivity and wires two click handlers. clickView
 * receives taps from the right action-bar area, the back area and the search bar. onViewClicked
 * receives taps from the four sort tabs. The seven clickable views are kept in fields so unbind
 * can remove their listeners, which capture the activity. unbind then nulls the activity's fields
 * and clears target, so a second unbind throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;
import com.youth.banner.Banner;

public class StoreClassifyTwoActivity_ViewBinding implements Unbinder {
  private StoreClassifyTwoActivity target;

  /**
   * These seven fields hold the only references to the clickable views that unbind needs, and none
   * of them are the activity's own fields except through the separate casts below.
   */
  private View llActivityActionbarRightView;

  private View tvTypeAllView;

  private View tvTypeSaleView;

  private View tvTypeDistanceView;

  private View tvTypeCommentView;

  private View rlActivityActionbarLeftView;

  private View llSearchView;

  @UiThread
  public StoreClassifyTwoActivity_ViewBinding(StoreClassifyTwoActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClassifyTwoActivity_ViewBinding(final StoreClassifyTwoActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // This view is used both as a field and as a click target. It is found once, cast to
    // LinearLayout, and its description names both uses for the missing-view error.
    View view = Utils.findRequiredView(source, R.id.ll_activity_actionbar_right, "field 'll_activity_actionbar_right' and method 'clickView'");
    target.ll_activity_actionbar_right = Utils.castView(view, R.id.ll_activity_actionbar_right, "field 'll_activity_actionbar_right'", LinearLayout.class);
    llActivityActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // viewBar is bound without a cast, so any view type at view_bar is accepted.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTypeText = Utils.findRequiredViewAsType(source, R.id.rl_type_text, "field 'rlTypeText'", RelativeLayout.class);
    // mAdvBannerBg binds to id rl_adv_banner and mAdvBanner to id bn_adv_banner. The field names
    // differ from the ids, so check the id when changing the layout.
    target.mAdvBannerBg = Utils.findRequiredViewAsType(source, R.id.rl_adv_banner, "field 'mAdvBannerBg'", RelativeLayout.class);
    target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.bn_adv_banner, "field 'mAdvBanner'", Banner.class);
    target.rvTypeIcon = Utils.findRequiredViewAsType(source, R.id.rv_type_icon, "field 'rvTypeIcon'", RecyclerView.class);
    target.rvTypeText = Utils.findRequiredViewAsType(source, R.id.rv_type_text, "field 'rvTypeText'", RecyclerView.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    // Field llSorAll binds to id ll_sort_all.
    target.llSorAll = Utils.findRequiredViewAsType(source, R.id.ll_sort_all, "field 'llSorAll'", LinearLayout.class);
    // All four sort tabs call onViewClicked with the tapped view. That method must switch on the
    // id; for example, a tap on tv_type_sale passes that TextView.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    tvTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_sale, "field 'tvTypeSale' and method 'onViewClicked'");
    target.tvTypeSale = Utils.castView(view, R.id.tv_type_sale, "field 'tvTypeSale'", TextView.class);
    tvTypeSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_distance, "field 'tvTypeDistance' and method 'onViewClicked'");
    target.tvTypeDistance = Utils.castView(view, R.id.tv_type_distance, "field 'tvTypeDistance'", TextView.class);
    tvTypeDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_comment, "field 'tvTypeComment' and method 'onViewClicked'");
    target.tvTypeComment = Utils.castView(view, R.id.tv_type_comment, "field 'tvTypeComment'", TextView.class);
    tvTypeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAdvBanner = Utils.findRequiredViewAsType(source, R.id.iv_adv_banner, "field 'ivAdvBanner'", ImageView.class);
    // The back area has a click handler but no activity field, so only this binding holds the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_activity_actionbar_left, "method 'clickView'");
    rlActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The search bar, like the back area, is wired only for clicks and shares clickView with the
    // other action-bar views.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickView'");
    llSearchView = view;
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
    StoreClassifyTwoActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.ll_activity_actionbar_right = null;
    target.smartRefresh = null;
    target.viewBar = null;
    target.rlTypeText = null;
    target.mAdvBannerBg = null;
    target.mAdvBanner = null;
    target.rvTypeIcon = null;
    target.rvTypeText = null;
    target.rvStoreList = null;
    target.llSorAll = null;
    target.tvTypeAll = null;
    target.tvTypeSale = null;
    target.tvTypeDistance = null;
    target.tvTypeComment = null;
    target.ivAdvBanner = null;

    // Each listener captures target, so removing all seven stops the views from keeping the
    // activity reachable after unbind.
    llActivityActionbarRightView.setOnClickListener(null);
    llActivityActionbarRightView = null;
    tvTypeAllView.setOnClickListener(null);
    tvTypeAllView = null;
    tvTypeSaleView.setOnClickListener(null);
    tvTypeSaleView = null;
    tvTypeDistanceView.setOnClickListener(null);
    tvTypeDistanceView = null;
    tvTypeCommentView.setOnClickListener(null);
    tvTypeCommentView = null;
    rlActivityActionbarLeftView.setOnClickListener(null);
    rlActivityActionbarLeftView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
