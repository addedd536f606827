/*
 * Finds the title, avatar, username, coupon input and related text views in an activity's view
 * tree and assigns them to its fields. It also sends clicks on three views to that activity's
 * clickView: the pushall text, the action-bar left icon and the transfer button. Views are looked
 * up and listeners attached once, in the constructor. unbind reverses both and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View pushAllView;

  private View actionbarLeftView;

  private View transferView;

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mCivIcon = Utils.findRequiredViewAsType(source, R.id.civ_transferdetail_icon, "field 'mCivIcon'", CircleImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_transferdetail_username, "field 'mTvUsername'", TextView.class);
    target.mEtCoupon = Utils.findRequiredViewAsType(source, R.id.et_transferdetail_coupon, "field 'mEtCoupon'", EditText.class);
    target.myConp = Utils.findRequiredViewAsType(source, R.id.myconp, "field 'myConp'", TextView.class);
    View view;
    // pushall is both an activity field and a click source, so it is found once and then cast. A
    // wrong type fails with an error naming the field.
    view = Utils.findRequiredView(source, R.id.pushall, "field 'pushAll' and method 'clickView'");
    target.pushAll = Utils.castView(view, R.id.pushall, "field 'pushAll'", TextView.class);
    pushAllView = view;
    // Clicks go through a debouncing listener, so a rapid second tap before the next main-loop
    // pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transferdetail_transfer, "method 'clickView'");
    transferView = view;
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
    TransferDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCivIcon = null;
    target.mTvUsername = null;
    target.mEtCoupon = null;
    target.myConp = null;
    target.pushAll = null;

    // Listeners are detached so the views stop holding the activity through the anonymous
    // listeners.
    pushAllView.setOnClickListener(null);
    pushAllView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    transferView.setOnClickListener(null);
    transferView = null;
  }
}
