/*
 * Connects NewSettingTimeActivity's seven TextView fields to its layout and sends clicks on five
 * views to target.clickView, then undoes both in unbind. The click views have no fields on the
 * activity, so the view fields here are their only references, kept so unbind can detach their
 * listeners. A missing id makes the required lookup throw with the field or method named. unbind
 * is allowed once; a repeated call throws.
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

/**
 * Instances are kept by the caller as an Unbinder and released through unbind.
 */
public class NewSettingTimeActivity_ViewBinding implements Unbinder {
  private NewSettingTimeActivity target;

  private View view2131298043;

  private View view2131298048;

  private View view2131298038;

  private View view2131297371;

  private View view2131299192;

  /**
   * Binds against the window's decor view, so the ids must be in the activity's content.
   */
  @UiThread
  public NewSettingTimeActivity_ViewBinding(NewSettingTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSettingTimeActivity_ViewBinding(NewSettingTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.money_left = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'money_left'", TextView.class);
    target.money_right = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'money_right'", TextView.class);
    target.start_hour = Utils.findRequiredViewAsType(source, R.id.start_hour, "field 'start_hour'", TextView.class);
    target.start_min = Utils.findRequiredViewAsType(source, R.id.start_min, "field 'start_min'", TextView.class);
    target.end_hour = Utils.findRequiredViewAsType(source, R.id.end_hour, "field 'end_hour'", TextView.class);
    target.end_min = Utils.findRequiredViewAsType(source, R.id.end_min, "field 'end_min'", TextView.class);
    // The five click targets only forward to clickView; the debouncing listener filters out rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.ly_money, "method 'clickView'");
    view2131298043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_start_time, "method 'clickView'");
    view2131298048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end_time, "method 'clickView'");
    view2131298038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_save, "method 'clickView'");
    view2131299192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clears the seven TextView fields, then removes and forgets each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewSettingTimeActivity target = this.target;
    // A second unbind is refused here, because the view fields are already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.money_left = null;
    target.money_right = null;
    target.start_hour = null;
    target.start_min = null;
    target.end_hour = null;
    target.end_min = null;

    view2131298043.setOnClickListener(null);
    view2131298043 = null;
    view2131298048.setOnClickListener(null);
    view2131298048 = null;
    view2131298038.setOnClickListener(null);
    view2131298038 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299192.setOnClickListener(null);
    view2131299192 = null;
  }
}
