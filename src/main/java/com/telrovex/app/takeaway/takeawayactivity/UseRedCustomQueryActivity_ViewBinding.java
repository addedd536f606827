/*
 * Binds UseRedCustomQueryActivity's title, its startTime and endTime labels, its log list and that
 * list's refresh layout to fields. Clicks on the startTimeLy, endTimeLy, findLog and back arrow
 * views go to onViewClicked with the clicked view. unbind nulls those five fields, removes the
 * four listeners and may run only once.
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

/**
 * Holds the activity between construction and unbind; the four View fields keep the clickable
 * views so their listeners can be removed.
 */
public class UseRedCustomQueryActivity_ViewBinding implements Unbinder {
  private UseRedCustomQueryActivity target;

  private View viewStartTimeLy;

  private View viewEndTimeLy;

  private View viewFindLog;

  private View viewActionbarLeft;

  @UiThread
  public UseRedCustomQueryActivity_ViewBinding(UseRedCustomQueryActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRedCustomQueryActivity_ViewBinding(final UseRedCustomQueryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or mismatched view type throws here, with the field name in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.logList = Utils.findRequiredViewAsType(source, R.id.logList, "field 'logList'", RecyclerView.class);
    target.logRefreshLayout = Utils.findRequiredViewAsType(source, R.id.logRefreshLayout, "field 'logRefreshLayout'", SmartRefreshLayout.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    // The startTimeLy and endTimeLy rows are click sources only; the startTime and endTime labels
    // bound above are separate views.
    view = Utils.findRequiredView(source, R.id.startTimeLy, "method 'onViewClicked'");
    viewStartTimeLy = view;
    // Debounced, so a quick double tap on a row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTimeLy, "method 'onViewClicked'");
    viewEndTimeLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findLog, "method 'onViewClicked'");
    viewFindLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other three click sources, the back arrow has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseRedCustomQueryActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.startTime = null;
    target.logList = null;
    target.logRefreshLayout = null;
    target.endTime = null;

    viewStartTimeLy.setOnClickListener(null);
    viewStartTimeLy = null;
    viewEndTimeLy.setOnClickListener(null);
    viewEndTimeLy = null;
    viewFindLog.setOnClickListener(null);
    viewFindLog = null;
    viewActionbarLeft.setOnClickListener(null);
    viewActionbarLeft = null;
  }
}
