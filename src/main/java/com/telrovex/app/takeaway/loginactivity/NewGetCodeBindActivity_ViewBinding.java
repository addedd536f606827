/*
 * Wires NewGetCodeBindActivity to its layout using ButterKnife: each annotated field is looked up
 * by id and cast to its type, and five views get listeners that call clickView. The constructor
 * must run before the fields are used, and unbind reverses everything once.
 */
package com.telrovex.app.takeaway.loginactivity;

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
  private NewGetCodeBindActivity target;

  /**
   * view2131299295 holds the tvPhone view; the next four hold leftFinish, leftFinish2, sendAgainIv
   * and sendAgainTv in the order they are assigned below.
   */
  private View view2131299295;

  private View view2131297685;

  private View view2131297686;

  private View view2131298874;

  private View view2131298875;

  @UiThread
  public NewGetCodeBindActivity_ViewBinding(NewGetCodeBindActivity target) {
    // The single-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGetCodeBindActivity_ViewBinding(final NewGetCodeBindActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error when a required view is absent from the layout.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    target.evPhone = Utils.findRequiredViewAsType(source, R.id.evPhone, "field 'evPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'clickView'");
    target.tvPhone = Utils.castView(view, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view2131299295 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach clickView.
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
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftFinish2, "method 'clickView'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAgainIv, "method 'clickView'");
    view2131298874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAgainTv, "method 'clickView'");
    view2131298875 = view;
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
    // A second unbind throws, because the first one clears target.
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

    // Detaching the listeners stops these views from holding references back to the activity.
    view2131299295.setOnClickListener(null);
    view2131299295 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131298874.setOnClickListener(null);
    view2131298874 = null;
    view2131298875.setOnClickListener(null);
    view2131298875 = null;
  }
}
