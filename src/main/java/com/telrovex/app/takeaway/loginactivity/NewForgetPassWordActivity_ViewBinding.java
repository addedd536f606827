/*
 * Binds views in the NewForgetPassWordActivity layout to the activity's fields and sends clicks
 * from six of them to one method, target.clickView. The constructor looks up each view by id,
 * stores the typed view on the activity and, for clickable ones, keeps the raw view in a view2131…
 * field. unbind later uses those fields to remove the listeners and clears the activity's view
 * fields. Bind after the layout is set, and call unbind at most once.
 */
package com.telrovex.app.takeaway.loginactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class NewForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NewForgetPassWordActivity target;

  /**
   * Holds the showPwd1 view only so unbind can detach its listener; the next five fields do the
   * same for showPwd2, showPwd3, showPwd4, tvReset and leftFinish.
   */
  private View view2131298951;

  private View view2131298952;

  private View view2131298953;

  private View view2131298954;

  private View view2131299301;

  private View view2131297685;

  @UiThread
  public NewForgetPassWordActivity_ViewBinding(NewForgetPassWordActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForgetPassWordActivity_ViewBinding(final NewForgetPassWordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    // The view is looked up once and used twice: cast into the typed field and kept raw for the
    // listener.
    view = Utils.findRequiredView(source, R.id.showPwd1, "field 'showPwd1' and method 'clickView'");
    target.showPwd1 = Utils.castView(view, R.id.showPwd1, "field 'showPwd1'", ImageView.class);
    view2131298951 = view;
    // All six listeners call the same clickView, so clickView has to tell views apart by
    // clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd2, "field 'showPwd2' and method 'clickView'");
    target.showPwd2 = Utils.castView(view, R.id.showPwd2, "field 'showPwd2'", ImageView.class);
    view2131298952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd3, "field 'showPwd3' and method 'clickView'");
    target.showPwd3 = Utils.castView(view, R.id.showPwd3, "field 'showPwd3'", ImageView.class);
    view2131298953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd4, "field 'showPwd4' and method 'clickView'");
    target.showPwd4 = Utils.castView(view, R.id.showPwd4, "field 'showPwd4'", ImageView.class);
    view2131298954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    // The password inputs and toastMessage get no listener and so need no saved view field.
    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'clickView'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    view2131299301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
    target.toastMessage = Utils.findRequiredViewAsType(source, R.id.toastMessage, "field 'toastMessage'", TextView.class);
    // leftFinish is not stored on the activity; it only gets a click handler.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForgetPassWordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.rootScrollView = null;
    target.showPwd1 = null;
    target.showPwd2 = null;
    target.showPwd3 = null;
    target.showPwd4 = null;
    target.pwd1 = null;
    target.pwd2 = null;
    target.tvReset = null;
    target.toastMessage = null;

    // Each listener captures target, so it is removed before the saved view is released.
    view2131298951.setOnClickListener(null);
    view2131298951 = null;
    view2131298952.setOnClickListener(null);
    view2131298952 = null;
    view2131298953.setOnClickListener(null);
    view2131298953 = null;
    view2131298954.setOnClickListener(null);
    view2131298954 = null;
    view2131299301.setOnClickListener(null);
    view2131299301 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
  }
}
