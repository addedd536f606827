/*
 * Connects RemarksActivity to its layout: the constructor finds each required view by id and
 * stores it in the activity's fields. It also attaches click listeners to the done button, the
 * back arrow and the mode toggle, and these forward each click to onViewClicked. unbind reverses
 * this by nulling the fields and detaching the listeners, and it may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class RemarksActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RemarksActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131299325;

  private View view2131297323;

  private View view2131297371;

  @UiThread
  public RemarksActivity_ViewBinding(RemarksActivity target) {
    // Searches the window's decor view, so this must run after the activity's content view is set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is missing from the layout, naming the field or
    // method in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.mTvRight, "field 'mTvRight'", TextView.class);
    view2131299325 = view;
    // DebouncingOnClickListener guards against a burst of repeated taps triggering onViewClicked
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'remarkEt'", EditText.class);
    target.inputTv = Utils.findRequiredViewAsType(source, R.id.inputTv, "field 'inputTv'", TextView.class);
    target.sortInputList = Utils.findRequiredViewAsType(source, R.id.sortInputList, "field 'sortInputList'", RecyclerView.class);
    target.isEditIv = Utils.findRequiredViewAsType(source, R.id.isEditIv, "field 'isEditIv'", ImageView.class);
    target.isEditTv = Utils.findRequiredViewAsType(source, R.id.isEditTv, "field 'isEditTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isEditLy, "method 'onViewClicked'");
    view2131297323 = view;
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
    RemarksActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.remarkEt = null;
    target.inputTv = null;
    target.sortInputList = null;
    target.isEditIv = null;
    target.isEditTv = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
