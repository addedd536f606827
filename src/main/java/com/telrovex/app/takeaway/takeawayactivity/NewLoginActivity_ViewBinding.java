/*
 * Binds NewLoginActivity's layout views to its fields through ButterKnife. It attaches debouncing
 * listeners to five views, and every click goes to target.clickView. Construction and unbind
 * follow the same pattern as the other binding classes. Any missing required id fails during
 * construction, and a second unbind throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;

/**
 * Keeps the target and the five clicked views so unbind can detach their listeners.
 */
public class NewLoginActivity_ViewBinding implements Unbinder {
  private NewLoginActivity target;

  private View view2131300283;

  private View view2131298361;

  private View view2131298433;

  private View view2131297133;

  private View view2131297685;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already contain every
    // id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    target.imageA = Utils.findRequiredViewAsType(source, R.id.imageA, "field 'imageA'", ImageView.class);
    target.imageB = Utils.findRequiredViewAsType(source, R.id.imageB, "field 'imageB'", ImageView.class);
    target.relayNoTouch = Utils.findRequiredViewAsType(source, R.id.relayNoTouch, "field 'relayNoTouch'", RelativeLayout.class);
    // wcLogin and phoneLogin are each stored both as a typed target field and as an untyped
    // listener reference.
    view = Utils.findRequiredView(source, R.id.wcLogin, "field 'wcLogin' and method 'clickView'");
    target.wcLogin = Utils.castView(view, R.id.wcLogin, "field 'wcLogin'", LinearLayout.class);
    view2131300283 = view;
    // Like every listener here, this one passes the clicked view to clickView, which has to tell
    // the views apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLogin, "field 'phoneLogin' and method 'clickView'");
    target.phoneLogin = Utils.castView(view, R.id.phoneLogin, "field 'phoneLogin'", LinearLayout.class);
    view2131298361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The Lottie animation view and its container are lookup-only fields.
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    // pwdLogin and goToAgres are TextViews that follow the same field-plus-click pattern.
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'clickView'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    view2131298433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToAgres, "field 'goToAgres' and method 'clickView'");
    target.goToAgres = Utils.castView(view, R.id.goToAgres, "field 'goToAgres'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // leftFinish is bound for clicks only, so it has no field on the target.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    view2131297685 = view;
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
    NewLoginActivity target = this.target;
    // target is null once the bindings have been cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageA = null;
    target.imageB = null;
    target.relayNoTouch = null;
    target.wcLogin = null;
    target.phoneLogin = null;
    target.lottie_likeanim_ly = null;
    target.lottie_likeanim = null;
    target.pwdLogin = null;
    target.goToAgres = null;

    // Removes each listener, then drops the reference to that view.
    view2131300283.setOnClickListener(null);
    view2131300283 = null;
    view2131298361.setOnClickListener(null);
    view2131298361 = null;
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
  }
}
