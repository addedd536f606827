/*
 * Connects AddRiderActivity's annotated fields to views found under a root view, and sends clicks
 * on the submit text, the help icon and the back button to clickView. The constructor resolves
 * every view and fails if one is absent or has the wrong type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind may run only once; it clears the activity's fields,
 * the listeners and its own references.
 */
package com.telrovex.app.ui.activity;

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
  /**
   * Held only so unbind can remove the listener; the back button has no field on the activity, so
   * this is its only reference here.
   */
  private View ivActivityActionbarLeftView;

  @UiThread
  public AddRiderActivity_ViewBinding(AddRiderActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRiderActivity_ViewBinding(final AddRiderActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.textview_addrider_sum, "field 'textviewAddriderSum' and method 'clickView'");
    target.textviewAddriderSum = Utils.castView(view, R.id.textview_addrider_sum, "field 'textviewAddriderSum'", TextView.class);
    textviewAddriderSumView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely before forwarding to
    // clickView.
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
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_dialog, "field 'showDialog' and method 'clickView'");
    target.showDialog = Utils.castView(view, R.id.show_dialog, "field 'showDialog'", ImageView.class);
    showDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back button has only a method binding, so it is looked up but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    AddRiderActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.textviewAddriderSum = null;
    target.riderPhone = null;
    target.riderPwd = null;
    target.rider_code = null;
    target.tv_verification_code = null;
    target.idSeekBar = null;
    target.tvProportion = null;
    target.showDialog = null;

    // Removing the listeners releases the anonymous classes' references to the activity.
    textviewAddriderSumView.setOnClickListener(null);
    textviewAddriderSumView = null;
    showDialogView.setOnClickListener(null);
    showDialogView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
