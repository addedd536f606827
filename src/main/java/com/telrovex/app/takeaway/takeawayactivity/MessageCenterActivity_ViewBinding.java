/*
 * Wires MessageCenterActivity's view fields and click handling to its layout and undoes that
 * wiring on unbind. The one-argument constructor looks views up from the window's decor view; the
 * two-argument one assigns the five fields by id and routes clicks on both action-bar icons to
 * clickView through DebouncingOnClickListener. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
  private MessageCenterActivity target;

  private View ivActionbarRightView;

  private View ivActionbarLeftView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    target.ry_message = Utils.findRequiredViewAsType(source, R.id.ry_message, "field 'ry_message'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The right icon is both a field and a click source, so it is looked up once, cast to
    // ImageView and kept in ivActionbarRightView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'IvRight' and method 'clickView'");
    target.IvRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'IvRight'", ImageView.class);
    ivActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.allMessageNumber = Utils.findRequiredViewAsType(source, R.id.allMessageNumber, "field 'allMessageNumber'", TextView.class);
    target.unreadMessageNumber = Utils.findRequiredViewAsType(source, R.id.unreadMessageNumber, "field 'unreadMessageNumber'", TextView.class);
    // The left icon has no field in the activity; it is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_message = null;
    target.mTvTitle = null;
    target.IvRight = null;
    target.allMessageNumber = null;
    target.unreadMessageNumber = null;

    // Listeners are cleared so the views no longer hold a reference back to the activity.
    ivActionbarRightView.setOnClickListener(null);
    ivActionbarRightView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
  }
}
