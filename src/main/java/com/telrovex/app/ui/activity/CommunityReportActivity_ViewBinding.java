/*
 * Binds CommunityReportActivity's title, list and gray overlay to its fields, and routes clicks on
 * the back arrow to clickView. The back arrow gets no field; its view is kept only so unbind,
 * which may run once, can remove the listener.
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

import com.telrovex.app.R;

public class CommunityReportActivity_ViewBinding implements Unbinder {
  private CommunityReportActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public CommunityReportActivity_ViewBinding(CommunityReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityReportActivity_ViewBinding(CommunityReportActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRcyCommunityReport = Utils.findRequiredViewAsType(source, R.id.rcy_community_report, "field 'mRcyCommunityReport'", RecyclerView.class);
    // gray_layout is declared as a plain View, so this lookup needs no cast.
    target.gray_layout = Utils.findRequiredView(source, R.id.gray_layout, "field 'gray_layout'");
    View view;
    // This lookup throws if the back-arrow id is absent, so ivActivityActionbarLeftView is always
    // set when unbind runs.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    CommunityReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyCommunityReport = null;
    target.gray_layout = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
