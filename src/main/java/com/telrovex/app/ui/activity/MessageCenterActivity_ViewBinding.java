/*
 * Binds MessageCenterActivity's views from a root view and later releases them. The constructor
 * looks up each required view by id, stores it in the activity's fields, and routes the left and
 * right action bar icons to clickView through debouncing listeners. The clicked views are kept in
 * fields so that unbind can remove their listeners after it nulls the activity fields.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MessageCenterActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131297340;

  private View view2131297341;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ry_message = Utils.findRequiredViewAsType(source, R.id.ry_message, "field 'ry_message'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_titles, "field 'mTvTitle'", TextView.class);
    // The right icon is both a field and a click target, so it is found as a plain view, cast to
    // ImageView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'IvRight' and method 'clickView'");
    target.IvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'IvRight'", ImageView.class);
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.allMessageNumber = Utils.findRequiredViewAsType(source, R.id.allMessageNumber, "field 'allMessageNumber'", TextView.class);
    target.unreadMessageNumber = Utils.findRequiredViewAsType(source, R.id.unreadMessageNumber, "field 'unreadMessageNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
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
    MessageCenterActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_message = null;
    target.mTvTitle = null;
    target.IvRight = null;
    target.allMessageNumber = null;
    target.unreadMessageNumber = null;

    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
