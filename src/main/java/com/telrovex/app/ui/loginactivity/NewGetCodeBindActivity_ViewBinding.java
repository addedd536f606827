/*
 * Connects views from the activity's layout to its annotated fields and sends clicks on five views
 * to clickView. The constructor finds each view by id, casts where a field needs it, and attaches
 * debouncing listeners. It keeps each clicked view in its own field. unbind later nulls the
 * activity's fields, detaches those listeners, and throws if it is called a second time.
 */
package com.telrovex.app.ui.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;
import com.telrovex.app.view.PhoneCode2;

public class NewGetCodeBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewGetCodeBindActivity target;

  /**
   * This field and the four below hold the clicked views, so unbind can remove their listeners
   * even though three of them have no field in the activity.
   */
  private View view2131299277;

  private View view2131297650;

  private View view2131297651;

  private View view2131298867;

  private View view2131298868;

  @UiThread
  public NewGetCodeBindActivity_ViewBinding(NewGetCodeBindActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGetCodeBindActivity_ViewBinding(final NewGetCodeBindActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, and the
    // description text names the field in that error.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.evPhone, "field 'evPhone'", EditText.class);
    // tvPhone is both a field and a click target, so it is found once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'clickView'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view2131299277 = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, then forwards the view to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", RelativeLayout.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", RelativeLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", PhoneCode2.class);
    target.codeBack = Utils.findRequiredViewAsType(source, R.id.codeBack, "field 'codeBack'", TextView.class);
    target.toastNumber = Utils.findRequiredViewAsType(source, R.id.toastNumber, "field 'toastNumber'", TextView.class);
    target.sendAgain = Utils.findRequiredViewAsType(source, R.id.sendAgain, "field 'sendAgain'", LinearLayout.class);
    // This control and the three below exist only as click targets, so no activity field is set
    // for them.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    view2131297650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftFinish2, "method 'clickView'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAgainIv, "method 'clickView'");
    view2131298867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAgainTv, "method 'clickView'");
    view2131298868 = view;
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
    NewGetCodeBindActivity target = this.target;
    // Clears this binder's target first, so a second call fails here before touching any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScrollView = null;
    target.evPhone = null;
    target.tvPhone = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.code = null;
    target.codeBack = null;
    target.toastNumber = null;
    target.sendAgain = null;

    // Detaches each listener so the views no longer call into the activity after unbinding.
    view2131299277.setOnClickListener(null);
    view2131299277 = null;
    view2131297650.setOnClickListener(null);
    view2131297650 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131298867.setOnClickListener(null);
    view2131298867 = null;
    view2131298868.setOnClickListener(null);
    view2131298868 = null;
  }
}
