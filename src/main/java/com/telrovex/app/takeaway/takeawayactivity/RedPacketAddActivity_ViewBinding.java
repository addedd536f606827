/*
 * Connects RedPacketAddActivity to its layout: the constructor looks up nine views by id and
 * stores them in the activity's fields, then wires five clickable views so each tap reaches the
 * activity's single onViewClicked method. The binder keeps the clickable views in its own fields,
 * because none of them is assigned to an activity field, so that unbind can detach their
 * listeners. It is built on the UI thread after the layout is set. unbind may run once, and it
 * leaves the activity's bound fields null.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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

import com.telrovex.app.R;

public class RedPacketAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binder that has already been
   * unbound.
   */
  private RedPacketAddActivity target;

  private View viewActionbarLeft;

  private View viewAddRed;

  private View viewRedUseRecord;

  private View viewWithdrawRecord;

  private View viewDesc;

  @UiThread
  public RedPacketAddActivity_ViewBinding(RedPacketAddActivity target) {
    // Searches from the window's decor view, so the content layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketAddActivity_ViewBinding(final RedPacketAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has another type, so the layout must hold all of these ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llAddRedPacket = Utils.findRequiredViewAsType(source, R.id.ll_add_red_packet, "field 'llAddRedPacket'", LinearLayout.class);
    target.rvRedPList = Utils.findRequiredViewAsType(source, R.id.rv_redp_list, "field 'rvRedPList'", RecyclerView.class);
    target.ivBottom1 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_1, "field 'ivBottom1'", ImageView.class);
    target.ivBottom2 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_2, "field 'ivBottom2'", ImageView.class);
    target.ivBottom3 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_3, "field 'ivBottom3'", ImageView.class);
    target.ivBottom4 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_4, "field 'ivBottom4'", ImageView.class);
    target.ivBottom5 = Utils.findRequiredViewAsType(source, R.id.iv_bottom_5, "field 'ivBottom5'", ImageView.class);
    target.tvAddmoney = Utils.findRequiredViewAsType(source, R.id.tv_addmoney, "field 'tvAddmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewActionbarLeft = view;
    // The debouncing listener drops taps that arrive before the previous one has finished on the
    // main thread. It passes the tapped view on, so onViewClicked can tell the five sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_red, "method 'onViewClicked'");
    viewAddRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_use_record, "method 'onViewClicked'");
    viewRedUseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_record, "method 'onViewClicked'");
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_desc, "method 'onViewClicked'");
    viewDesc = view;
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
    RedPacketAddActivity target = this.target;
    // A second unbind fails here. target is cleared before anything else, so any later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llAddRedPacket = null;
    target.rvRedPList = null;
    target.ivBottom1 = null;
    target.ivBottom2 = null;
    target.ivBottom3 = null;
    target.ivBottom4 = null;
    target.ivBottom5 = null;
    target.tvAddmoney = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // holds the activity.
    viewActionbarLeft.setOnClickListener(null);
    viewActionbarLeft = null;
    viewAddRed.setOnClickListener(null);
    viewAddRed = null;
    viewRedUseRecord.setOnClickListener(null);
    viewRedUseRecord = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
  }
}
