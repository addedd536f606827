/*
 * Connects InvitationAwardLv2Activity to its layout: it finds the title text, the right action bar
 * icon, the record list and the refresh layout in a source view and stores them in the activity's
 * fields. Clicks on the left and right action bar icons are routed to the activity's clickView.
 * unbind reverses all of this once, clearing the fields and detaching both listeners.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class InvitationAwardLv2Activity_ViewBinding implements Unbinder {
  private InvitationAwardLv2Activity target;

  private View view2131297341;
  private View view2131297340;

  @UiThread
  public InvitationAwardLv2Activity_ViewBinding(InvitationAwardLv2Activity target) {
    // Uses the window's decor view as the search root, so it only finds the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationAwardLv2Activity_ViewBinding(final InvitationAwardLv2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar, "field 'mTvTitle'", TextView.class);
    // The right icon is both stored in mIvRight and given a click listener; it is also kept here
    // so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'mIvRight'", ImageView.class);
    view2131297341 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run, so a
    // quick double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.logList = Utils.findRequiredViewAsType(source, R.id.logList, "field 'logList'", RecyclerView.class);
    target.logSmartRefresh = Utils.findRequiredViewAsType(source, R.id.logSmartRefresh, "field 'logSmartRefresh'", SmartRefreshLayout.class);
    // The left icon gets a listener but no activity field, so it is held only here.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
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
    InvitationAwardLv2Activity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.logList = null;
    target.logSmartRefresh = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
