/*
 * Binds AddUderPlayActivity's title text and back button from a root view, and sends back-button
 * clicks to clickView through a debouncing listener. unbind may run only once; it clears both
 * fields and removes the listener.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class AddUderPlayActivity_ViewBinding implements Unbinder {
  private AddUderPlayActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public AddUderPlayActivity_ViewBinding(AddUderPlayActivity target) {
    // Uses the window's decor view as the root, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUderPlayActivity_ViewBinding(final AddUderPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Required lookup: a missing back button, or one that is not an ImageView, fails binding right
    // here.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft' and method 'clickView'");
    target.ivActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft'", ImageView.class);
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
    AddUderPlayActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivActivityActionbarLeft = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
