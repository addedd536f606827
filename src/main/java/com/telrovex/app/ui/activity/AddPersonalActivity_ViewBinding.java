/*
 * Wires four views of AddPersonalActivity to its clickView method: the back arrow, two radio
 * options and the submit button. No fields on the activity are assigned. Each view is found by id
 * and given a debouncing listener. unbind throws if called twice, and otherwise detaches and drops
 * all four listeners.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public final class AddPersonalActivity_ViewBinding implements Unbinder {
  private AddPersonalActivity target;

  private View actionbarLeftView;
  private View firstOptionView;
  private View secondOptionView;
  private View submitView;

  @UiThread
  public AddPersonalActivity_ViewBinding(AddPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails with the quoted method name if an id is absent, so all four ids must
   * exist in the layout.
   */
  @UiThread
  public AddPersonalActivity_ViewBinding(final AddPersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_first, "method 'clickView'");
    firstOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_second, "method 'clickView'");
    secondOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addpersonal_submit, "method 'clickView'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No fields on the activity are cleared, because none were bound; only the four listeners are
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    firstOptionView.setOnClickListener(null);
    firstOptionView = null;
    secondOptionView.setOnClickListener(null);
    secondOptionView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
