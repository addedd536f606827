/*
 * Looks up seven views of the activity's window by id and stores them in the activity's fields. It
 * also attaches debounced click listeners to four further views, each passing the tapped view to
 * onViewClicked, where the activity tells them apart by id. A required id missing from the layout,
 * or bound to the wrong type, makes construction throw with a message naming the field or method.
 * The binding keeps the target and the clickable views so that unbind() can null the fields and
 * detach the listeners, after which the activity must not use those fields.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrovex.app.R;

/** Binds AddNewClassActivity's views and routes its clicks to onViewClicked; unbind() releases them once. */
public class AddNewClassActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private AddNewClassActivity target;

  /**
   * The four clickable views are not stored on the activity, so these private references are the
   * only way unbind() can take their listeners off again.
   */
  private View view_iv_activity_actionbar_left;

  private View view_mainBusinessLy;

  private View view_auxiliaryCampLy;

  private View view_yesChoose;

  @UiThread
  public AddNewClassActivity_ViewBinding(AddNewClassActivity target) {
    // Binds against the whole window decor view, so it must run after the activity has set its
    // content view; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewClassActivity_ViewBinding(final AddNewClassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text appears only in the
    // exception thrown when the id is missing or has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mainBusinessLyTv = Utils.findRequiredViewAsType(source, R.id.mainBusinessLyTv, "field 'mainBusinessLyTv'", TextView.class);
    target.mainBusinessV = Utils.findRequiredViewAsType(source, R.id.mainBusinessV, "field 'mainBusinessV'", View.class);
    target.auxiliaryCamp = Utils.findRequiredViewAsType(source, R.id.auxiliaryCamp, "field 'auxiliaryCamp'", TextView.class);
    target.auxiliaryCampV = Utils.findRequiredViewAsType(source, R.id.auxiliaryCampV, "field 'auxiliaryCampV'", View.class);
    target.lv1List = Utils.findRequiredViewAsType(source, R.id.lv1List, "field 'lv1List'", RecyclerView.class);
    target.lv2List = Utils.findRequiredViewAsType(source, R.id.lv2List, "field 'lv2List'", RecyclerView.class);
    // A click-only view: it is found but not stored on the activity, and its description string
    // feeds only the error message.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    view_iv_activity_actionbar_left = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainBusinessLy, "method 'onViewClicked'");
    view_mainBusinessLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auxiliaryCampLy, "method 'onViewClicked'");
    view_auxiliaryCampLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesChoose, "method 'onViewClicked'");
    view_yesChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewClassActivity target = this.target;
    // Calling unbind() a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout, so the views can be
    // collected while the activity object lives on.
    target.mTvTitle = null;
    target.mainBusinessLyTv = null;
    target.mainBusinessV = null;
    target.auxiliaryCamp = null;
    target.auxiliaryCampV = null;
    target.lv1List = null;
    target.lv2List = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity.
    view_iv_activity_actionbar_left.setOnClickListener(null);
    view_iv_activity_actionbar_left = null;
    view_mainBusinessLy.setOnClickListener(null);
    view_mainBusinessLy = null;
    view_auxiliaryCampLy.setOnClickListener(null);
    view_auxiliaryCampLy = null;
    view_yesChoose.setOnClickListener(null);
    view_yesChoose = null;
  }
}
