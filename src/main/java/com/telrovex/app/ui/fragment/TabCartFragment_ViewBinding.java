/*
 * Connects a TabCartFragment to its inflated layout. The constructor finds each required view by
 * id and casts it into the fragment's fields. It also attaches debounced click listeners to three
 * views, and each listener forwards to the fragment's clickView, which must tell the views apart
 * by id. unbind reverses this: it nulls the fragment fields, detaches the three listeners, and
 * throws if the binding was already cleared.
 */
package com.telrovex.app.ui.fragment;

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

/**
 * 描述：购物车
 */

public class TabCartFragment_ViewBinding implements Unbinder {
  private TabCartFragment target;

  /**
   * Holds the edit button itself so unbind can still detach its listener after the fragment's
   * mTvEdit field has been nulled.
   */
  private View mTvEditView;

  private View mTvCountView;

  /**
   * The whole-cart row has a click listener but no fragment field, so this reference is the only
   * handle unbind has to detach it.
   */
  private View mRlCartAllView;

  @UiThread
  public TabCartFragment_ViewBinding(final TabCartFragment target, View source) {
    this.target = target;

    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_activity_actionbar_left, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method that need the view, for that error's message.
    View view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvEdit' and method 'clickView'");
    target.mTvEdit = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvEdit'", TextView.class);
    mTvEditView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // burst of taps reaches clickView once. p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_carttab_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_carttab_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_carttab_all, "field 'mIvAll'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_carttab_total, "field 'mTvTotal'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_carttab_integral, "field 'mTvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carttab_count, "field 'mTvCount' and method 'clickView'");
    target.mTvCount = Utils.castView(view, R.id.tv_carttab_count, "field 'mTvCount'", TextView.class);
    mTvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlPriceShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_priceShow, "field 'mLlPriceShow'", LinearLayout.class);
    target.mLlIntegralShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_integralShow, "field 'mLlIntegralShow'", LinearLayout.class);
    // Only a click handler is bound for this id; the view is not stored on the fragment, which
    // must recognise it inside clickView by its id.
    view = Utils.findRequiredView(source, R.id.rl_carttab_all, "method 'clickView'");
    mRlCartAllView = view;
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
    TabCartFragment target = this.target;
    // Checking and clearing this.target first means a second unbind throws here rather than
    // reaching the view references below, which would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvEdit = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.mIvAll = null;
    target.mTvTotal = null;
    target.mTvIntegral = null;
    target.mTvCount = null;
    target.mLlPriceShow = null;
    target.mLlIntegralShow = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // stop keeping it reachable. The view references are then released too.
    mTvEditView.setOnClickListener(null);
    mTvEditView = null;
    mTvCountView.setOnClickListener(null);
    mTvCountView = null;
    mRlCartAllView.setOnClickListener(null);
    mRlCartAllView = null;
  }
}
