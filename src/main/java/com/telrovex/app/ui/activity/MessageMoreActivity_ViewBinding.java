/*
 * Binds MessageMoreActivity's title, right text, refresh layout and list views from a root view,
 * and routes clicks on three action bar views to clickView through debouncing listeners. Those
 * three views are kept in fields so that unbind can detach their listeners after it clears the
 * activity fields. Unbind works once and throws if called again.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class MessageMoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  private MessageMoreActivity target;

  private View view2131299307;

  private View view2131297340;

  private View view2131297341;

  @UiThread
  public MessageMoreActivity_ViewBinding(MessageMoreActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set first for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageMoreActivity_ViewBinding(final MessageMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_titles, "field 'mTvTitle'", TextView.class);
    // The right text view is both a field and a click target, so it is cast after lookup and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    view2131299307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.msgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.msgRefreshLayout, "field 'msgRefreshLayout'", SmartRefreshLayout.class);
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msgRecyclerView, "field 'msgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The right icon only gets a listener; no field of the activity holds it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "method 'clickView'");
    view2131297341 = view;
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
    MessageMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.msgRefreshLayout = null;
    target.msgRecyclerView = null;

    // Listeners are removed from the kept views so that they no longer call into the released
    // activity.
    view2131299307.setOnClickListener(null);
    view2131299307 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
