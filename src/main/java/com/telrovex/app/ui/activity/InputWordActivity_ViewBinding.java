/*
 * Wires an InputWordActivity's view fields to views found in a source hierarchy and sends clicks
 * on the confirm text and the action-bar left icon to the activity's clickView. unbind reverses
 * this and may run only once per binding, because a second call finds the target already cleared
 * and throws.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class InputWordActivity_ViewBinding implements Unbinder {
  private InputWordActivity target;

  private View mTvSureView;

  private View mIvLeftView;

  @UiThread
  public InputWordActivity_ViewBinding(InputWordActivity target) {
    // Uses the window's decor view as the source so that every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputWordActivity_ViewBinding(final InputWordActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_title, "field 'mTvTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_inputword_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_inputword_confirm, "field 'mEtConfirm'", EditText.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_inputword_desc, "field 'mTvDesc'", TextView.class);
    // The confirm view is fetched once as a plain View so the same instance can be cast into
    // mTvSure and also kept in mTvSureView for removing its listener later.
    View view = Utils.findRequiredView(source, R.id.tv_inputword_sure, "field 'mTvSure' and method 'clickView'");
    target.mTvSure = Utils.castView(view, R.id.tv_inputword_sure, "field 'mTvSure'", TextView.class);
    mTvSureView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to clickView, which
    // tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mIvLeftView = view;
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
    InputWordActivity target = this.target;
    // Nulling target before anything else is what lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtPassword = null;
    target.mEtConfirm = null;
    target.mTvDesc = null;
    target.mTvSure = null;

    // The anonymous listeners hold the activity, so clearing them releases it from the views.
    mTvSureView.setOnClickListener(null);
    mTvSureView = null;
    mIvLeftView.setOnClickListener(null);
    mIvLeftView = null;
  }
}
