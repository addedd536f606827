/*
 * Binds InvitationWebActivity's title, right action text, web container and Lottie animation views
 * from a view tree and reverses that in unbind. Clicks on the right text and on the back arrow
 * both go to target.clickView through debouncing listeners. Every lookup is required, so binding
 * throws if any id is missing or has the wrong type. Without a view argument, the activity
 * window's decor view is searched.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;

public class InvitationWebActivity_ViewBinding implements Unbinder {
  private InvitationWebActivity target;

  private View view2131299307;

  private View view2131297340;

  @UiThread
  public InvitationWebActivity_ViewBinding(InvitationWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationWebActivity_ViewBinding(final InvitationWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The right text is both a field and a click source. It is fetched once as a plain view, cast
    // to TextView for mRight, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mRight' and method 'clickView'");
    target.mRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mRight'", TextView.class);
    view2131299307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These fields are bound with no click handling; the activity reaches them only through the
    // assigned references.
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    // The back arrow is required here, but only its click is bound and no activity field stores
    // it.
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
    InvitationWebActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRight = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // Both listener views were required at bind time, so they are non-null here and their
    // listeners are cleared without checks.
    view2131299307.setOnClickListener(null);
    view2131299307 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
