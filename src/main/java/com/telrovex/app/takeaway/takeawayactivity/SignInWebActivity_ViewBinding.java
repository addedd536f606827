/*
 * Connects SignInWebActivity's five annotated view fields and its clickView handler to the layout,
 * and undoes this on unbind. The right action icon is both the mIvRight field and a click target,
 * so it is looked up once with findRequiredView and then cast. The left arrow is only a click
 * target. Both clicks go to the same clickView, which tells them apart by view id. Both views are
 * kept in fields so unbind can remove their listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;

public class SignInWebActivity_ViewBinding implements Unbinder {
  private SignInWebActivity target;

  private View view2131297372;

  private View view2131297371;

  @UiThread
  public SignInWebActivity_ViewBinding(SignInWebActivity target) {
    // Without an explicit source view, lookups run over the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInWebActivity_ViewBinding(final SignInWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'mIvRight' and method 'clickView'");
    // castView throws if the view found is not an ImageView.
    target.mIvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'mIvRight'", ImageView.class);
    view2131297372 = view;
    // The listener passes on the clicked view itself, so clickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    // The left arrow gets its own debouncing listener that calls the same clickView.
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
    SignInWebActivity target = this.target;
    // unbind may run only once; a second call throws because target is cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvRight = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // Both stored click views get their listeners removed, so they no longer call into the
    // released activity.
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
