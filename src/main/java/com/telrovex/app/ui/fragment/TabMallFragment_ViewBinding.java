/*
 * Binds views from a mall tab layout to the fields of a TabMallFragment and sends clicks on five
 * of those views to the fragment's clickView method. The constructor looks up each view by id
 * inside the source view and casts it to the field's type. For each clickable view it installs a
 * debouncing listener and keeps that view in a private field. unbind reverses this once: it clears
 * the fragment's fields, removes the listeners through the kept references, and throws if called a
 * second time.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class TabMallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private TabMallFragment target;

  /**
   * These five fields keep the clicked views so unbind can remove their listeners. rlPriceView has
   * no matching field on the fragment.
   */
  private View ivRightView;
  private View rlClassifyView;
  private View tvSalesView;
  private View ivTopView;
  private View rlPriceView;

  @UiThread
  public TabMallFragment_ViewBinding(final TabMallFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has a different type; the quoted text
    // names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_malltab_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The view is found first and cast separately because the same instance is also needed for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_malltab_actionbar_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_malltab_actionbar_right, "field 'mIvRight'", ImageView.class);
    ivRightView = view;
    // Every listener forwards the clicked view to the one shared clickView handler, so that
    // handler receives each of the five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_malltab_classify, "field 'mTvClassify'", TextView.class);
    target.mIvClassify = Utils.findRequiredViewAsType(source, R.id.iv_malltab_classify, "field 'mIvClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_malltab_classify, "field 'mRlClassify' and method 'clickView'");
    target.mRlClassify = Utils.castView(view, R.id.rl_malltab_classify, "field 'mRlClassify'", RelativeLayout.class);
    rlClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_malltab_sales, "field 'mTvSaless' and method 'clickView'");
    target.mTvSaless = Utils.castView(view, R.id.tv_malltab_sales, "field 'mTvSaless'", TextView.class);
    tvSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_malltab_price, "field 'mTvPrice'", TextView.class);
    target.mIvPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_malltab_priceUp, "field 'mIvPriceUp'", ImageView.class);
    target.mIvPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_malltab_priceDown, "field 'mIvPriceDown'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_malltab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_malltab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_maintab_top, "field 'mIvTop' and method 'clickView'");
    target.mIvTop = Utils.castView(view, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This view only gets a click listener; it is stored here and is never assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_malltab_price, "method 'clickView'");
    rlPriceView = view;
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
    TabMallFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTvClassify = null;
    target.mIvClassify = null;
    target.mRlClassify = null;
    target.mTvSaless = null;
    target.mTvPrice = null;
    target.mIvPriceUp = null;
    target.mIvPriceDown = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvTop = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping the fragment reachable after unbinding.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlClassifyView.setOnClickListener(null);
    rlClassifyView = null;
    tvSalesView.setOnClickListener(null);
    tvSalesView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
  }
}
