/*
 * Binds a NewForgetPassWordActivity to its layout. The constructor finds required views by id
 * under a root and assigns them to the activity's fields. It routes clicks on six views through
 * debounced listeners to the activity's clickView. Each clickable view is also kept in a private
 * field so unbind can later remove its listener. unbind may run once: it clears the activity's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.telrovex.app.ui.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NewForgetPassWordActivity_ViewBinding implements Unbinder {
  private NewForgetPassWordActivity target;

  /**
   * Private handles on the six clickable views; leftFinish has no field on the activity, so this
   * is the only reference to it.
   */
  private View showPwd1View;

  private View showPwd2View;

  private View showPwd3View;

  private View showPwd4View;

  private View tvResetView;

  private View leftFinishView;

  @UiThread
  public NewForgetPassWordActivity_ViewBinding(NewForgetPassWordActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForgetPassWordActivity_ViewBinding(final NewForgetPassWordActivity target,
      View source) {
    this.target = target;

    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    View view;
    // findRequiredView fails with the given description if the id is absent; castView then
    // type-checks the same view for the field, while that raw view receives the listener.
    view = Utils.findRequiredView(source, R.id.showPwd1, "field 'showPwd1' and method 'clickView'");
    target.showPwd1 = Utils.castView(view, R.id.showPwd1, "field 'showPwd1'", ImageView.class);
    showPwd1View = view;
    // The debouncing listener ignores further clicks until its pending reset runs on the main
    // thread, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd2, "field 'showPwd2' and method 'clickView'");
    target.showPwd2 = Utils.castView(view, R.id.showPwd2, "field 'showPwd2'", ImageView.class);
    showPwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd3, "field 'showPwd3' and method 'clickView'");
    target.showPwd3 = Utils.castView(view, R.id.showPwd3, "field 'showPwd3'", ImageView.class);
    showPwd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd4, "field 'showPwd4' and method 'clickView'");
    target.showPwd4 = Utils.castView(view, R.id.showPwd4, "field 'showPwd4'", ImageView.class);
    showPwd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'clickView'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toastMessage, "field 'toastMessage'", TextView.class);
    // Bound only for its click; the activity keeps no field for this view.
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
    NewForgetPassWordActivity target = this.target;
    // A null target means unbind already ran; failing here stops a second call from dereferencing
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScrollView = null;
    target.showPwd1 = null;
    target.showPwd2 = null;
    target.showPwd3 = null;
    target.showPwd4 = null;
    target.pwd1 = null;
    target.pwd2 = null;
    target.tvReset = null;
    target.toastMessage = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    showPwd1View.setOnClickListener(null);
    showPwd1View = null;
    showPwd2View.setOnClickListener(null);
    showPwd2View = null;
    showPwd3View.setOnClickListener(null);
    showPwd3View = null;
    showPwd4View.setOnClickListener(null);
    showPwd4View = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    leftFinishView.setOnClickListener(null);
    leftFinishView = null;
  }
}
