/*
 * Binds WeexWeb2Activity's title TextView, two LinearLayouts and a LottieAnimationView from the
 * layout into its fields, and sends clicks on the action-bar left view to clickView. unbind clears
 * these once and throws on a second call.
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

public class WeexWeb2Activity_ViewBinding implements Unbinder {
  private WeexWeb2Activity target;

  private View ivActivityActionbarLeft;

  @UiThread
  public WeexWeb2Activity_ViewBinding(WeexWeb2Activity target) {
    // When no source view is given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeexWeb2Activity_ViewBinding(final WeexWeb2Activity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeft = view;
    // Clicks are debounced, so repeats arriving before the first one is handled are dropped.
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
    WeexWeb2Activity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;

    // Removing the listener stops the view from calling clickView on an activity whose fields have
    // been cleared.
    ivActivityActionbarLeft.setOnClickListener(null);
    ivActivityActionbarLeft = null;
  }
}
