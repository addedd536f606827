/*
 * Binds the title text, the two linear layouts and the Lottie animation view of RushBuyWebActivity
 * into its fields, and sends debounced taps on the action-bar left icon to its clickView method.
 * The constructor finds each view by id in the source view and fails if a view is missing or has
 * the wrong type. unbind undoes this only once, clearing the fields and detaching the listener.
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

public class RushBuyWebActivity_ViewBinding implements Unbinder {
  private RushBuyWebActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View ivActivityActionbarLeftView;

  @UiThread
  public RushBuyWebActivity_ViewBinding(RushBuyWebActivity target) {
    // With the window's decor view as the source, the lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RushBuyWebActivity_ViewBinding(final RushBuyWebActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    View view;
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
    RushBuyWebActivity target = this.target;
    // The target is set to null below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
