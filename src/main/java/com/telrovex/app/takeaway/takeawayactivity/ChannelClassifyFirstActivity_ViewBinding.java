/*
 * Binds the activity's views for ButterKnife: the constructor looks up six views by id into the
 * activity's fields and attaches debounced click listeners to the back and search views, which
 * forward to clickView. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.StickyHeadContainer;

public class ChannelClassifyFirstActivity_ViewBinding implements Unbinder {
  private ChannelClassifyFirstActivity target;

  /**
   * Kept so that unbind can detach the back button's listener; the next field does the same for
   * the search view.
   */
  private View view7f09045b;

  private View view7f090671;

  @UiThread
  public ChannelClassifyFirstActivity_ViewBinding(ChannelClassifyFirstActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelClassifyFirstActivity_ViewBinding(final ChannelClassifyFirstActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rvSortLeft = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'rvSortLeft'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.shc, "field 'container'", StickyHeadContainer.class);
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'rlItemTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view7f09045b = view;
    // ButterKnife's debouncing listener ignores clicks that follow another too quickly, so a fast
    // double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickView'");
    view7f090671 = view;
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
    ChannelClassifyFirstActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.rvSortLeft = null;
    target.container = null;
    target.rvSortRight = null;
    target.tvName = null;
    target.rlItemTitle = null;

    // Detaching listeners means the views no longer hold the activity through these callbacks.
    view7f09045b.setOnClickListener(null);
    view7f09045b = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
  }
}
