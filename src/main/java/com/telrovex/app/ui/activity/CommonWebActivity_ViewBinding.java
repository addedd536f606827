/*
 * Binds CommonWebActivity's title text, three layouts, two action-bar images and a Lottie
 * animation view to its fields, and sends clicks on both images to its clickView. Lookups start at
 * the given source view and throw when an id is missing or the view has the wrong type. unbind,
 * allowed once, nulls the fields and removes both listeners.
 */
package com.telrovex.app.ui.activity;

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

public class CommonWebActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; unbind throws if it is already null, so a
   * second call fails.
   */
  private CommonWebActivity target;

  private View ivActivityActionbarLeftView;

  private View ivActivityActionbarRightView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Searches the whole window through its decor view, so call it only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newWeb = Utils.findRequiredViewAsType(source, R.id.new_web, "field 'newWeb'", LinearLayout.class);
    View view;
    // This description names both the field and clickView, and it is the text the exception shows
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'mImageView' and method 'clickView'");
    target.mImageView = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'mImageView'", ImageView.class);
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'ivRight' and method 'clickView'");
    target.ivRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'ivRight'", ImageView.class);
    ivActivityActionbarRightView = view;
    // Both images call the same clickView with the tapped view, so that method can branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.titleLy, "field 'titleLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newWeb = null;
    target.mImageView = null;
    target.ivRight = null;
    target.lottie_likeanim = null;
    target.lottie_likeanim_ly = null;
    target.titleLy = null;

    // Both click targets are always set by the constructor, so their listeners are removed without
    // a null check.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    ivActivityActionbarRightView.setOnClickListener(null);
    ivActivityActionbarRightView = null;
  }
}
