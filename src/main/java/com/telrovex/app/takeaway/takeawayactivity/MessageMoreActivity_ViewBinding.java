/*
 * Wires MessageMoreActivity's views to its layout: the title, right text, refresh layout and list
 * fields are filled by id, and three views, the right text and both action-bar icons, send clicks
 * to clickView through DebouncingOnClickListener. Each clickable view is stored in its own field
 * so unbind can detach its listener later. unbind nulls target before clearing anything, so
 * calling it twice throws IllegalStateException.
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

public class MessageMoreActivity_ViewBinding implements Unbinder {
  private MessageMoreActivity target;

  private View tvRightView;

  private View ivActionbarLeftView;

  private View ivActionbarRightView;

  @UiThread
  public MessageMoreActivity_ViewBinding(MessageMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageMoreActivity_ViewBinding(final MessageMoreActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // tv_right must exist and be a TextView; it is looked up once, then used both for the mTvRight
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.msgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgRefreshLayout, "field 'msgRefreshLayout'", SmartRefreshLayout.class);
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msgRecyclerView, "field 'msgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The right icon is bound only for clicks here and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "method 'clickView'");
    ivActionbarRightView = view;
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
    MessageMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.msgRefreshLayout = null;
    target.msgRecyclerView = null;

    // Each listener is detached before its stored view reference is dropped, since that reference
    // is the only handle left to the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
    ivActionbarRightView.setOnClickListener(null);
    ivActionbarRightView = null;
  }
}
