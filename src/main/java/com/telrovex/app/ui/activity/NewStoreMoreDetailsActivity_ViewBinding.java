/*
 * Binds the views of NewStoreMoreDetailsActivity's layout to its fields and wires the back, call,
 * photo and licence views to its clickView. The constructor looks up every view by id in the given
 * source view and fails at once if a required one is missing. It keeps the four clickable views so
 * that unbind can detach their listeners later. unbind may run only once: it clears every field
 * set on the activity, removes the listeners and drops its own references.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * ButterKnife binder of NewStoreMoreDetailsActivity (missing from the first commit): binds its fields and
 * sends back, call, photo and licence taps to clickView.
 */
public class NewStoreMoreDetailsActivity_ViewBinding implements Unbinder {
  private NewStoreMoreDetailsActivity target;

  private View backView;
  private View callphoneView;
  private View photoUrlView;
  private View licensePicView;

  @UiThread
  public NewStoreMoreDetailsActivity_ViewBinding(NewStoreMoreDetailsActivity target) {
    // With no source given, lookups run against the window's decor view, so this must run after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreMoreDetailsActivity_ViewBinding(final NewStoreMoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.startBusinessHours = Utils.findRequiredViewAsType(source, R.id.startBusinessHours, "field 'startBusinessHours'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photoUrl, "field 'photoUrl' and method 'clickView'");
    // photoUrl is both a field and a click source, so the view is found once, cast to ImageView
    // and kept in photoUrlView for unbind.
    target.photoUrl = Utils.castView(view, R.id.photoUrl, "field 'photoUrl'", ImageView.class);
    photoUrlView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession. All four
    // listeners call the same clickView, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.licensePic, "field 'licensePic' and method 'clickView'");
    target.licensePic = Utils.castView(view, R.id.licensePic, "field 'licensePic'", ImageView.class);
    licensePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.ishowLy = Utils.findRequiredViewAsType(source, R.id.ishowLy, "field 'ishowLy'", LinearLayout.class);
    target.ry_hygiene_license = Utils.findRequiredViewAsType(source, R.id.ry_hygiene_license, "field 'ry_hygiene_license'", RecyclerView.class);
    target.ly_hygiene_license = Utils.findRequiredViewAsType(source, R.id.ly_hygiene_license, "field 'ly_hygiene_license'", LinearLayout.class);
    // The back and call views have no field on the activity; only this binder holds them, so that
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callphone, "method 'clickView'");
    callphoneView = view;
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
    NewStoreMoreDetailsActivity target = this.target;
    // A second unbind fails here, because the target reference is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.mTvTitle = null;
    target.trueName = null;
    target.realName = null;
    target.startBusinessHours = null;
    target.mobile = null;
    target.address = null;
    target.photoUrl = null;
    target.licensePic = null;
    target.description = null;
    target.ishowLy = null;
    target.ry_hygiene_license = null;
    target.ly_hygiene_license = null;

    // Removing the listeners stops these views from holding the activity through their click
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    callphoneView.setOnClickListener(null);
    callphoneView = null;
    photoUrlView.setOnClickListener(null);
    photoUrlView = null;
    licensePicView.setOnClickListener(null);
    licensePicView = null;
  }
}
