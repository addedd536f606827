/*
 * Binds NewStoreTypeActivity's layout views into its fields and sends clicks on three views to the
 * activity's clickView, using ButterKnife helpers. The constructor looks up each view in the
 * source hierarchy. It fails fast with an exception if a required view is missing or has the wrong
 * type. The three clickable views are also kept here, because unbind still needs them after it has
 * nulled the activity's own fields. Calling unbind a second time throws.
 */
package com.telrovex.app.ui.activity;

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

public class NewStoreTypeActivity_ViewBinding implements Unbinder {
  private NewStoreTypeActivity target;

  private View mIvRightView;

  private View mIvActivitySearchLeftView;

  private View mStoreLeftView;

  @UiThread
  public NewStoreTypeActivity_ViewBinding(NewStoreTypeActivity target) {
    // This searches the whole window's decor view, so the activity's content view must already be
    // set. Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreTypeActivity_ViewBinding(final NewStoreTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_storetype_type, "field 'mRvType'", RecyclerView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_storetype_image, "field 'mIvImage'", ImageView.class);
    target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_storetype_shop, "field 'mRvShop'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_storetype_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    // This view is both a field and a click target. It is found untyped once, then cast for the
    // field and kept raw for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_other, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_activity_actionbar_other, "field 'mIvRight'", ImageView.class);
    mIvRightView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.etStoreSearch = Utils.findRequiredViewAsType(source, R.id.et_store_search, "field 'etStoreSearch'", EditText.class);
    // This view and the next one only take clicks. They are never stored on the activity, only in
    // this binding, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_activity_search_left, "method 'clickView'");
    mIvActivitySearchLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_left, "method 'clickView'");
    mStoreLeftView = view;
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
    NewStoreTypeActivity target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvType = null;
    target.mIvImage = null;
    target.mRvShop = null;
    target.mSrlRefresh = null;
    target.mIvTop = null;
    target.mIvRight = null;
    target.etStoreSearch = null;

    // No null checks are needed here, because the constructor would already have thrown if any of
    // these required views were missing.
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    mIvActivitySearchLeftView.setOnClickListener(null);
    mIvActivitySearchLeftView = null;
    mStoreLeftView.setOnClickListener(null);
    mStoreLeftView = null;
  }
}
