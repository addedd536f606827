/*
 * Connects SettingTimeActivity to its layout. It looks up each required view by id, puts the text
 * views in the activity's fields, and attaches click listeners. The listeners on the five tappable
 * views all forward to clickView(), which picks the action from the view id. The clickable views
 * are kept in fields so unbind() can later detach their listeners and clear the activity's
 * references.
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

public class SettingTimeActivity_ViewBinding implements Unbinder {
  private SettingTimeActivity target;

  private View lyMoneyView;
  private View lyStartTimeView;
  private View lyEndTimeView;
  private View ivActivityActionbarLeftView;
  private View timeSaveView;

  @UiThread
  public SettingTimeActivity_ViewBinding(SettingTimeActivity target) {
    // With no root given, views are found under the activity window's decor view, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTimeActivity_ViewBinding(final SettingTimeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type stops binding with an error
    // naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.money_left = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'money_left'", TextView.class);
    target.money_right = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'money_right'", TextView.class);
    target.start_hour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'start_hour'", TextView.class);
    target.start_min = Utils.findRequiredViewAsType(source, R.id.start_min, "field 'start_min'", TextView.class);
    target.end_hour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'end_hour'", TextView.class);
    target.end_min = Utils.findRequiredViewAsType(source, R.id.end_min, "field 'end_min'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_money, "method 'clickView'");
    lyMoneyView = view;
    // ButterKnife's debouncing listener drops a repeat click delivered before the previous one is
    // handled. This keeps a quick double tap from running clickView twice, for example saving
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_start_time, "method 'clickView'");
    lyStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end_time, "method 'clickView'");
    lyEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_save, "method 'clickView'");
    timeSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTimeActivity target = this.target;
    // A second unbind() fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.money_left = null;
    target.money_right = null;
    target.start_hour = null;
    target.start_min = null;
    target.end_hour = null;
    target.end_min = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    lyMoneyView.setOnClickListener(null);
    lyMoneyView = null;
    lyStartTimeView.setOnClickListener(null);
    lyStartTimeView = null;
    lyEndTimeView.setOnClickListener(null);
    lyEndTimeView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    timeSaveView.setOnClickListener(null);
    timeSaveView = null;
  }
}
