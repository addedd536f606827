/*
 * Connects MineBusinessActivity's annotated view fields and its clickView handler to views in its
 * layout. The constructor looks up each view by id and casts it to the field's type. It gives the
 * four clickable views listeners that call target.clickView, and keeps those views in fields.
 * unbind later uses them to remove the listeners and to null the activity's view fields.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class MineBusinessActivity_ViewBinding implements Unbinder {
  private MineBusinessActivity target;

  /**
   * Each clickable view is held here only so unbind can clear its listener.
   */
  private View view2131299325;

  private View view2131299855;

  private View view2131297371;

  private View view2131299222;

  @UiThread
  public MineBusinessActivity_ViewBinding(MineBusinessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBusinessActivity_ViewBinding(final MineBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The quoted string is the text used in the error if the view is missing or of the wrong type;
    // this view fills mTvRight and also takes a click listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    view2131299325 = view;
    // Debouncing listeners drop a click that comes too soon after another, then forward to
    // clickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minebusiness_add, "field 'mTvAdd' and method 'clickView'");
    target.mTvAdd = Utils.castView(view, R.id.tv_minebusiness_add, "field 'mTvAdd'", TextView.class);
    view2131299855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_minebusiness_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_minebusiness_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    // The back and search views get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_search_activity, "method 'clickView'");
    view2131299222 = view;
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
    MineBusinessActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvAdd = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    // Removing the listeners drops their references to the activity.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131299855.setOnClickListener(null);
    view2131299855 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299222.setOnClickListener(null);
    view2131299222 = null;
  }
}
