/*
 * Binds SuccessActivity's three text views for ButterKnife and sends taps on the back text and the
 * back arrow to clickView through debounced listeners. Both clickable views are kept here so
 * unbind can detach their listeners. unbind throws if it is called a second time, and otherwise
 * clears the activity's fields and both listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  private View tvSuccessBackView;

  private View ivActivityActionbarLeftView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Searches the whole window, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_success_desc, "field 'mTvDesc'", TextView.class);
    // The back text is looked up once, then used both as the mTvBack field and as the view that
    // carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_success_back, "field 'mTvBack' and method 'clickView'");
    target.mTvBack = Utils.castView(view, R.id.tv_success_back, "field 'mTvBack'", TextView.class);
    tvSuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back arrow has no activity field; only its click is wired, to the same clickView.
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
    SuccessActivity target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvBack = null;

    // Removing the listeners drops the captured activity reference held by each view.
    tvSuccessBackView.setOnClickListener(null);
    tvSuccessBackView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
