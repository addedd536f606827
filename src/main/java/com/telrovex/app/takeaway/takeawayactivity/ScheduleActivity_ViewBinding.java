/*
 * Optionally binds ScheduleActivity's back button: if the view exists, its clicks go to clickView.
 * If not, nothing is bound and unbind skips the listener cleanup.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  private View view2131298425;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById may return null, so a layout without this id is tolerated rather than
    // failing.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      view2131298425 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The null check matches the optional lookup above. unbind still throws if called twice.
    if (view2131298425 != null) {
      view2131298425.setOnClickListener(null);
      view2131298425 = null;
    }
  }
}
