/*
 * Connects a SettingTimeActivity to its layout. The constructor finds the title and the six
 * TextViews that show the fee and the start and end times, and assigns them to the activity's
 * fields. It wires five clickable views (back, fee row, start row, end row, save) to the
 * activity's clickView, which switches on the view id. Those five views are stored so unbind can
 * remove their listeners. unbind may run only once and leaves the activity's view fields null.
 */
package com.telrovex.app.ui.activity;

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

  private View view2131298016;

  private View view2131298021;

  private View view2131298008;

  private View view2131297340;

  private View view2131299176;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public SettingTimeActivity_ViewBinding(SettingTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view makes the library throw, naming the field or method from the
   * description string.
   */
  @UiThread
  public SettingTimeActivity_ViewBinding(final SettingTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.money_left = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'money_left'", TextView.class);
    target.money_right = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'money_right'", TextView.class);
    target.start_hour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'start_hour'", TextView.class);
    target.start_min = Utils.findRequiredViewAsType(source, R.id.start_min, "field 'start_min'", TextView.class);
    target.end_hour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'end_hour'", TextView.class);
    target.end_min = Utils.findRequiredViewAsType(source, R.id.end_min, "field 'end_min'", TextView.class);
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, which keeps a fast double tap from opening two pickers.
    view = Utils.findRequiredView(source, R.id.ly_money, "method 'clickView'");
    view2131298016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_start_time, "method 'clickView'");
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end_time, "method 'clickView'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_save, "method 'clickView'");
    view2131299176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Nulling target first turns a repeated call into an IllegalStateException. The fields and
   * listeners are then cleared so the views stop referencing the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.money_left = null;
    target.money_right = null;
    target.start_hour = null;
    target.start_min = null;
    target.end_hour = null;
    target.end_min = null;

    // All five stored views are non-null here because the constructor assigned each one or threw.
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131299176.setOnClickListener(null);
    view2131299176 = null;
  }
}
