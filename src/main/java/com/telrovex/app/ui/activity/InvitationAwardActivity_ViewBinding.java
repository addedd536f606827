/*
 * Binds InvitationAwardActivity's title, refresh layout and list fields to views in a source
 * hierarchy, and sends clicks on the action-bar left icon to clickView. unbind clears those fields
 * and the listener and throws if it is called a second time.
 */
package com.telrovex.app.ui.activity;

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

public class InvitationAwardActivity_ViewBinding implements Unbinder {
  private InvitationAwardActivity target;

  private View mIvLeftView;

  @UiThread
  public InvitationAwardActivity_ViewBinding(InvitationAwardActivity target) {
    // The decor view is the source, so views anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationAwardActivity_ViewBinding(final InvitationAwardActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'mTvTitle'", TextView.class);
    // Like the other required lookups, this fails at bind time if the id is missing or the view is
    // not a SmartRefreshLayout.
    target.invitationAwardSmartRefresh = Utils.findRequiredViewAsType(source, R.id.invitationAwardSmartRefresh, "field 'invitationAwardSmartRefresh'", SmartRefreshLayout.class);
    target.invitationAwardList = Utils.findRequiredViewAsType(source, R.id.invitationAwardList, "field 'invitationAwardList'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvLeftView = view;
    // Only the left icon gets a listener; the list and refresh layout are wired by the activity
    // itself.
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
    InvitationAwardActivity target = this.target;
    // Clearing target first makes a second unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.invitationAwardSmartRefresh = null;
    target.invitationAwardList = null;

    // Removing the listener drops its hold on the activity.
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
