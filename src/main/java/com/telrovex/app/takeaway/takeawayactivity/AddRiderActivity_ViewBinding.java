/*
 * Connects AddRiderActivity's annotated fields to views found by id under a root view. It also
 * routes clicks on the submit text, the hint icon and the action-bar back button to clickView.
 * Each lookup goes through Utils.findRequired..., which fails with a message naming the field or
 * method if the view is missing or has the wrong type. The three clickable views are kept so that
 * unbind can detach their listeners. unbind also nulls every bound field and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.telrovex.app.R;

public class AddRiderActivity_ViewBinding implements Unbinder {
  private AddRiderActivity target;

  private View textviewAddriderSumView;

  private View showDialogView;

  private View actionbarLeftView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public AddRiderActivity_ViewBinding(AddRiderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRiderActivity_ViewBinding(final AddRiderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.textview_addrider_sum, "field 'textviewAddriderSum' and method 'clickView'");
    target.textviewAddriderSum = Utils.castView(view, R.id.textview_addrider_sum, "field 'textviewAddriderSum'", TextView.class);
    textviewAddriderSumView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a reset it posts to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.riderPhone = Utils.findRequiredViewAsType(source, R.id.rider_phone, "field 'riderPhone'", EditText.class);
    target.riderPwd = Utils.findRequiredViewAsType(source, R.id.rider_pwd, "field 'riderPwd'", EditText.class);
    target.rider_code = Utils.findRequiredViewAsType(source, R.id.rider_code, "field 'rider_code'", EditText.class);
    target.tv_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tv_verification_code'", TextView.class);
    target.idSeekBar = Utils.findRequiredViewAsType(source, R.id.id_seek_bar, "field 'idSeekBar'", IndicatorSeekBar.class);
    target.idSeekBar2 = Utils.findRequiredViewAsType(source, R.id.id_seek_bar2, "field 'idSeekBar2'", IndicatorSeekBar.class);
    target.idSeekBar3 = Utils.findRequiredViewAsType(source, R.id.id_seek_bar3, "field 'idSeekBar3'", IndicatorSeekBar.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.tvProportion2 = Utils.findRequiredViewAsType(source, R.id.tv_proportion2, "field 'tvProportion2'", TextView.class);
    target.tvProportion3 = Utils.findRequiredViewAsType(source, R.id.tv_proportion3, "field 'tvProportion3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_dialog, "field 'showDialog' and method 'clickView'");
    target.showDialog = Utils.castView(view, R.id.show_dialog, "field 'showDialog'", ImageView.class);
    showDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back button has no field, only the click method, so it is looked up with
    // findRequiredView and kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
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
    // Clearing target first means a second call hits the IllegalStateException instead of nulling
    // the fields again.
    AddRiderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.textviewAddriderSum = null;
    target.riderPhone = null;
    target.riderPwd = null;
    target.rider_code = null;
    target.tv_verification_code = null;
    target.idSeekBar = null;
    target.idSeekBar2 = null;
    target.idSeekBar3 = null;
    target.tvProportion = null;
    target.tvProportion2 = null;
    target.tvProportion3 = null;
    target.showDialog = null;

    // Removing the listeners drops their references to the activity held through target.
    textviewAddriderSumView.setOnClickListener(null);
    textviewAddriderSumView = null;
    showDialogView.setOnClickListener(null);
    showDialogView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
  }
}
