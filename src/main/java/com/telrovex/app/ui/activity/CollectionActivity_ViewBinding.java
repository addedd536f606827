/*
 * Binds a CollectionActivity's views to its fields and sends clicks on five of them to the
 * activity's clickView method; unbind undoes both. The two-argument constructor looks every id up
 * under the given root view. The one-argument form uses the activity window's decor view as that
 * root. Each view that gets a listener is also kept in a field here, so unbind can detach that
 * listener. unbind works once per binding, and a second call throws.
 */
package com.telrovex.app.ui.activity;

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

import com.telrovex.app.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the binding as already cleared.
   */
  private CollectionActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The same holds for the four View
   * fields below.
   */
  private View mTvRightView;

  private View mIvSelectorView;

  private View mIvActionbarLeftView;

  private View mTvSelectorView;

  private View mTvDeleteView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView fails with an exception if the id is absent. The description string names
    // the field and method that needed the view, so the message points at the binding.
    View view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    mTvRightView = view;
    // DebouncingOnClickListener drops a further click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_colletion_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_selector, "field 'mIvSelector' and method 'clickView'");
    target.mIvSelector = Utils.castView(view, R.id.iv_collection_selector, "field 'mIvSelector'", ImageView.class);
    mIvSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_collection_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", RelativeLayout.class);
    // This view has no field in the activity and only gets a click handler, so it is kept here
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_selector, "method 'clickView'");
    mTvSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection_delete, "method 'clickView'");
    mTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // Clearing target first makes any later call take the throw above instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after they are unbound.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvList = null;
    target.mIvSelector = null;
    target.mRlBottom = null;
    target.noData = null;

    // Each listener captures the activity, so it is detached before the reference is dropped.
    // Otherwise the view would keep the activity reachable.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
    mIvSelectorView.setOnClickListener(null);
    mIvSelectorView = null;
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
    mTvSelectorView.setOnClickListener(null);
    mTvSelectorView = null;
    mTvDeleteView.setOnClickListener(null);
    mTvDeleteView = null;
  }
}
