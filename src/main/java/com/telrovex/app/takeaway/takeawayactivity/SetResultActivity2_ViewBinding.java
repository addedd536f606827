/*
 * Binds SetResultActivity2's views with ButterKnife. The constructor looks up three text views by
 * id and writes them into the activity's fields. It also attaches debounced click listeners to the
 * back icon and the finish button, and both forward to the activity's clickView, which tells the
 * two apart by view id. The two clickable views are kept in fields so that unbind can detach their
 * listeners, and unbind works only once per binding.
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

public class SetResultActivity2_ViewBinding implements Unbinder {
  private SetResultActivity2 target;

  private View actionbarLeftView;

  private View setFinishView;

  @UiThread
  public SetResultActivity2_ViewBinding(SetResultActivity2 target) {
    // The window's decor view is the lookup root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResultActivity2_ViewBinding(SetResultActivity2 target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.firstTitle = Utils.findRequiredViewAsType(source, R.id.firsttitle, "field 'firstTitle'", TextView.class);
    target.secondText = Utils.findRequiredViewAsType(source, R.id.secondtext, "field 'secondText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach doClick, so one
    // quick double tap does not run clickView twice.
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
    SetResultActivity2 target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.firstTitle = null;
    target.secondText = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    setFinishView.setOnClickListener(null);
    setFinishView = null;
  }
}
