/*
 * Links PassWordLoginActivity's layout views to its fields and to its click handler, and can undo
 * that link. The constructor looks up each view by ID under the given root and stores it in the
 * target's field. For each of the six clickable views it also keeps a private reference and
 * installs a listener that forwards to clickView. unbind reverses this: it clears the target
 * fields, detaches every listener and drops the kept views, and it may be called only once.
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

public class PassWordLoginActivity_ViewBinding implements Unbinder {
  private PassWordLoginActivity target;

  private View view2131299286;

  private View view2131296862;

  private View view2131298950;

  private View view2131298952;

  private View view2131297685;

  private View view2131297093;

  @UiThread
  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    // Uses the window's decor view as the search root, so every ID must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the ID is missing or the
    // view has another type, so a layout change fails at bind time rather than as a later null.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.rootScrollView, "field 'rootScrollView'", ScrollView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.evPwd = Utils.findRequiredViewAsType(source, R.id.evPwd, "field 'evPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'clickView'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view2131299286 = view;
    // A debouncing listener ignores a further click that arrives before the main thread has
    // finished with the current one, so a rapid double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deletUser, "field 'deletUser' and method 'clickView'");
    target.deletUser = Utils.castView(view, R.id.deletUser, "field 'deletUser'", ImageView.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd, "field 'showPwd' and method 'clickView'");
    target.showPwd = Utils.castView(view, R.id.showPwd, "field 'showPwd'", ImageView.class);
    view2131298950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showPwd2, "field 'showPwd2' and method 'clickView'");
    target.showPwd2 = Utils.castView(view, R.id.showPwd2, "field 'showPwd2'", ImageView.class);
    view2131298952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // leftFinish and forPwd have no fields in the activity. They are looked up only to attach the
    // listener, and the references kept here exist so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.leftFinish, "method 'clickView'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forPwd, "method 'clickView'");
    view2131297093 = view;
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
    PassWordLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootScrollView = null;
    target.etUserName = null;
    target.evPwd = null;
    target.tvLogin = null;
    target.deletUser = null;
    target.showPwd = null;
    target.showPwd2 = null;

    // Removing the listeners drops their captured reference to the activity, so views that outlive
    // it do not keep it reachable.
    view2131299286.setOnClickListener(null);
    view2131299286 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131298950.setOnClickListener(null);
    view2131298950 = null;
    view2131298952.setOnClickListener(null);
    view2131298952 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
