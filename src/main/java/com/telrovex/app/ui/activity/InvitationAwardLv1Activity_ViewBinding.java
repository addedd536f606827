/*
 * Binds InvitationAwardLv1Activity's header counters, tabs, pager and action-bar views to a source
 * hierarchy. Clicks on both the right and left action-bar icons go to clickView, which tells them
 * apart by view id. unbind clears every bound field and both listeners, and throws if called
 * again.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class InvitationAwardLv1Activity_ViewBinding implements Unbinder {
  private InvitationAwardLv1Activity target;

  private View mIvRightView;

  private View mIvLeftView;

  @UiThread
  public InvitationAwardLv1Activity_ViewBinding(InvitationAwardLv1Activity target) {
    // The decor view is used so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationAwardLv1Activity_ViewBinding(final InvitationAwardLv1Activity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'mTvTitle'", TextView.class);
    // The right icon is looked up once as a plain View, cast into mIvRight and also kept in
    // mIvRightView for removing its listener; the description names both the field and the method
    // for error messages.
    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'mIvRight' and method 'clickView'");
    target.mIvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'mIvRight'", ImageView.class);
    mIvRightView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Each required lookup fails at bind time if its id is absent or the view has the wrong type,
    // so the layout must contain every one of these ids.
    target.peopleAmount = Utils.findRequiredViewAsType(source, R.id.peopleAmount, "field 'peopleAmount'", TextView.class);
    target.estimateAward = Utils.findRequiredViewAsType(source, R.id.estimateAward, "field 'estimateAward'", TextView.class);
    target.accountAward = Utils.findRequiredViewAsType(source, R.id.accountAward, "field 'accountAward'", TextView.class);
    target.unAccountAward = Utils.findRequiredViewAsType(source, R.id.unAccountAward, "field 'unAccountAward'", TextView.class);
    target.invitationNotes = Utils.findRequiredViewAsType(source, R.id.invitationNotes, "field 'invitationNotes'", ImageView.class);
    target.InvitationAwardSlidingTab = Utils.findRequiredViewAsType(source, R.id.InvitationAwardSlidingTab, "field 'InvitationAwardSlidingTab'", SlidingTabLayout.class);
    target.InvitationAwardViewPager = Utils.findRequiredViewAsType(source, R.id.InvitationAwardViewPager, "field 'InvitationAwardViewPager'", ViewPager.class);
    // The left icon has no field, only a click binding, so it is kept solely for clearing its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvLeftView = view;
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
    InvitationAwardLv1Activity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer points to its
    // views.
    target.mTvTitle = null;
    target.mIvRight = null;
    target.peopleAmount = null;
    target.estimateAward = null;
    target.accountAward = null;
    target.unAccountAward = null;
    target.invitationNotes = null;
    target.InvitationAwardSlidingTab = null;
    target.InvitationAwardViewPager = null;

    // Both listeners capture the activity, so they are removed before the view references are
    // dropped.
    mIvRightView.setOnClickListener(null);
    mIvRightView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
