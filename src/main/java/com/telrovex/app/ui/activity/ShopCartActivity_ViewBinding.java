/*
 * Binds ShopCartActivity's ten annotated view fields and connects four views to its clickView
 * method. mTvEdit and mTvCount are both fields and click targets. The back arrow and
 * rl_carttab_all only get listeners. unbind nulls every field, removes all four listeners and may
 * run only once.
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

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View view2131299307;

  private View view2131299398;

  private View view2131297340;

  private View view2131298558;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Uses the window's decor view as the root, so this runs after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the field and the listener. castView then checks the type and
    // names the field in its error if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_header_function, "field 'mTvEdit' and method 'clickView'");
    target.mTvEdit = Utils.castView(view, R.id.tv_header_function, "field 'mTvEdit'", TextView.class);
    // Stored only so that unbind can remove this listener.
    view2131299307 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to clickView.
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
    // Same pattern as mTvEdit. All four listeners call the same clickView, which has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_carttab_count, "field 'mTvCount' and method 'clickView'");
    target.mTvCount = Utils.castView(view, R.id.tv_carttab_count, "field 'mTvCount'", TextView.class);
    view2131299398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mLlPriceShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_priceShow, "field 'mLlPriceShow'", LinearLayout.class);
    target.mLlIntegralShow = Utils.findRequiredViewAsType(source, R.id.ll_carttab_integralShow, "field 'mLlIntegralShow'", LinearLayout.class);
    // Gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The row is only clickable; it has no field of its own.
    view = Utils.findRequiredView(source, R.id.rl_carttab_all, "method 'clickView'");
    view2131298558 = view;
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
    ShopCartActivity target = this.target;
    // Clearing target first means a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the views' references back to the activity.
    view2131299307.setOnClickListener(null);
    view2131299307 = null;
    view2131299398.setOnClickListener(null);
    view2131299398 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131298558.setOnClickListener(null);
    view2131298558 = null;
  }
}
