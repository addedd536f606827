/*
 * Binds SetResultActivity's action-bar title and two text views into its fields by id. It wires
 * the back icon and the finish button to the activity's clickView through debounced listeners. The
 * two clickable views stay in fields only so that unbind can later remove their listeners. The
 * layout this binding reads must contain all five ids.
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

public class SetResultActivity_ViewBinding implements Unbinder {
  private SetResultActivity target;

  private View actionbarLeftView;

  private View setFinishView;

  @UiThread
  public SetResultActivity_ViewBinding(SetResultActivity target) {
    // This delegates with the decor view as the root, which requires setContentView to have run
    // before the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResultActivity_ViewBinding(SetResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.firsttitle, "field 'firstTitle'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondtext, "field 'secondText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setfinish, "method 'clickView'");
    setFinishView = view;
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
    SetResultActivity target = this.target;
    // The target is nulled before anything else, so calling unbind twice throws rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.firstTitle = null;
    target.secondText = null;

    // The listeners are detached before the references are dropped, so the views no longer call
    // into an unbound activity.
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    setFinishView.setOnClickListener(null);
    setFinishView = null;
  }
}
