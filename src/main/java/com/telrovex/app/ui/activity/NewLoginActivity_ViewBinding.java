/*
 * Connects NewLoginActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the activity's fields, and gives five views debounced click listeners. All
 * five listeners call the activity's single clickView, which must tell them apart by view id.
 * Those five views are also held here so unbind can detach their listeners, and unbind nulls the
 * activity's fields. A binding may be unbound once; a second unbind throws.
 */
package com.telrovex.app.ui.activity;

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

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose clickView receives the clicks. unbind sets it
   * to null, which is how a repeated unbind is detected.
   */
  private NewLoginActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. leftFinishView has
   * no matching field on the activity.
   */
  private View wcLoginView;
  private View phoneLoginView;
  private View pwdLoginView;
  private View goToAgresView;
  private View leftFinishView;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole activity. The content
    // view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the quoted description in its message, when the id is
    // missing or the view is not an ImageView. Layout mismatches therefore fail here, at bind
    // time.
    target.imageA = Utils.findRequiredViewAsType(source, R.id.imageA, "field 'imageA'", ImageView.class);
    target.imageB = Utils.findRequiredViewAsType(source, R.id.imageB, "field 'imageB'", ImageView.class);
    target.relayNoTouch = Utils.findRequiredViewAsType(source, R.id.relayNoTouch, "field 'relayNoTouch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wcLogin, "field 'wcLogin' and method 'clickView'");
    target.wcLogin = Utils.castView(view, R.id.wcLogin, "field 'wcLogin'", LinearLayout.class);
    wcLoginView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLogin, "field 'phoneLogin' and method 'clickView'");
    target.phoneLogin = Utils.castView(view, R.id.phoneLogin, "field 'phoneLogin'", LinearLayout.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.pwdLogin, "field 'pwdLogin' and method 'clickView'");
    target.pwdLogin = Utils.castView(view, R.id.pwdLogin, "field 'pwdLogin'", TextView.class);
    pwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToAgres, "field 'goToAgres' and method 'clickView'");
    target.goToAgres = Utils.castView(view, R.id.goToAgres, "field 'goToAgres'", TextView.class);
    goToAgresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // leftFinish gets a listener but no field, so unbind only detaches its listener and clears
    // nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    leftFinishView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.imageA = null;
    target.imageB = null;
    target.relayNoTouch = null;
    target.wcLogin = null;
    target.phoneLogin = null;
    target.lottie_likeanim_ly = null;
    target.lottie_likeanim = null;
    target.pwdLogin = null;
    target.goToAgres = null;

    // Each anonymous listener captures target, so removing the listeners stops views that outlive
    // this binding from keeping the activity reachable. These five fields are non-null once the
    // constructor has finished.
    wcLoginView.setOnClickListener(null);
    wcLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    pwdLoginView.setOnClickListener(null);
    pwdLoginView = null;
    goToAgresView.setOnClickListener(null);
    goToAgresView = null;
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
  }
}
