/*
 * Connects SecurityActivity's title, score and rating text views and its cancellation row to their
 * layout views, and sends taps on five views to clickView. Each clickable view is kept in its own
 * field so that unbind can remove its listener. unbind clears the activity's view fields and all
 * five listeners, and may be called only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class SecurityActivity_ViewBinding implements Unbinder {
  private SecurityActivity target;

  /**
   * There is one field per clickable view. In the order they are filled below, they hold the
   * cancellation row, the back arrow, the phone-change row, the payment-password row and the help
   * row.
   */
  private View view2131296858;

  private View view2131297371;

  private View view2131297909;

  private View view2131297910;

  private View view2131298039;

  @UiThread
  public SecurityActivity_ViewBinding(SecurityActivity target) {
    // The decor view of the activity's window is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_security_score, "field 'mTvScore'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_security_type, "field 'mTvType'", TextView.class);
    View view;
    // delectUser is both a bound field and a click target. It is looked up once, cast to
    // LinearLayout for the field, and the same view object then receives the listener.
    view = Utils.findRequiredView(source, R.id.delectUser, "field 'delectUser' and method 'clickView'");
    // castView fails with the quoted field description if the view found is not a LinearLayout.
    target.delectUser = Utils.castView(view, R.id.delectUser, "field 'delectUser'", LinearLayout.class);
    view2131296858 = view;
    // All five listeners forward to the same clickView, and the debouncing listener keeps quick
    // repeated taps from calling it several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_modify, "method 'clickView'");
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security_pay_modify, "method 'clickView'");
    view2131297910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_help_account, "method 'clickView'");
    view2131298039 = view;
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
    SecurityActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvScore = null;
    target.mTvType = null;
    target.delectUser = null;

    // The anonymous listeners capture the activity, so each one is detached before its field is
    // dropped, leaving no view pointing back at the activity.
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131297910.setOnClickListener(null);
    view2131297910 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
  }
}
