/*
 * Binds SetUpOrModifyPhoneActivity's six annotated views into its fields by id. It attaches a
 * debounced listener to the back icon that calls the activity's clickView. Only the back icon gets
 * a listener here; the activity attaches its other handlers itself in initEvent. unbind nulls
 * those fields, removes the back icon's listener, and may run only once per binding.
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

import com.telrovex.app.R;

public class SetUpOrModifyPhoneActivity_ViewBinding implements Unbinder {
  private SetUpOrModifyPhoneActivity target;

  private View actionbarLeftView;

  @UiThread
  public SetUpOrModifyPhoneActivity_ViewBinding(SetUpOrModifyPhoneActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpOrModifyPhoneActivity_ViewBinding(SetUpOrModifyPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // names the quoted field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.tv_verification_code = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tv_verification_code'", TextView.class);
    target.save_phone = Utils.findRequiredViewAsType(source, R.id.save_phone, "field 'save_phone'", TextView.class);
    target.delect_phone = Utils.findRequiredViewAsType(source, R.id.delect_phone, "field 'delect_phone'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    // Debouncing drops rapid repeated taps, so a quick double tap does not call finish twice.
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
    SetUpOrModifyPhoneActivity target = this.target;
    // A null target marks a binding that was already cleared, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.phone = null;
    target.tv_verification_code = null;
    target.save_phone = null;
    target.delect_phone = null;
    target.code = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
  }
}
