/*
 * Connects AddAddressActivity's views to its fields and routes six clickable views to its
 * clickView method. The constructor looks up each view by id under the source view and fails with
 * the quoted field or method name if the view is missing or of the wrong type. It then attaches a
 * debouncing listener to each clickable view. unbind reverses all of this, and it may run only
 * once: a second call throws.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private AddAddressActivity target;

  /**
   * Click views are held separately because two of them, the back arrow and the submit button,
   * have no field on the activity, and all six need their listeners removed in unbind.
   */
  private View tvAddAreaView;
  private View chooseAddressView;
  private View chooseAddressIconView;
  private View checkImageView;
  private View actionbarLeftView;
  private View tvAddAddView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_center, "field 'mTvTitle'", TextView.class);
    target.mEtAddressee = Utils.findRequiredViewAsType(source, R.id.et_add_addressee, "field 'mEtAddressee'", EditText.class);
    target.mEtContactInfo = Utils.findRequiredViewAsType(source, R.id.et_add_contactInfo, "field 'mEtContactInfo'", EditText.class);
    // Views that are both a field and a click target are found once and then cast, so a single
    // error message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_add_area, "field 'mTvArea' and method 'clickView'");
    target.mTvArea = Utils.castView(view, R.id.tv_add_area, "field 'mTvArea'", TextView.class);
    tvAddAreaView = view;
    // Each DebouncingOnClickListener ignores rapid repeat taps and forwards to clickView, which
    // switches on the view id; this lets every listener share the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_add_street, "field 'mEtStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chooseaddress, "field 'chooseAddress' and method 'clickView'");
    target.chooseAddress = Utils.castView(view, R.id.chooseaddress, "field 'chooseAddress'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseaddressicon, "field 'chooseAddressIcon' and method 'clickView'");
    target.chooseAddressIcon = Utils.castView(view, R.id.chooseaddressicon, "field 'chooseAddressIcon'", ImageView.class);
    chooseAddressIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkimage, "field 'checkImage' and method 'clickView'");
    target.checkImage = Utils.castView(view, R.id.checkimage, "field 'checkImage'", ImageView.class);
    checkImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back arrow and the submit button are bound only for clicks, and no field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_add, "method 'clickView'");
    tvAddAddView = view;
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
    AddAddressActivity target = this.target;
    // The binding is single-use: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtAddressee = null;
    target.mEtContactInfo = null;
    target.mTvArea = null;
    target.mEtStreet = null;
    target.chooseAddress = null;
    target.chooseAddressIcon = null;
    target.checkImage = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    tvAddAreaView.setOnClickListener(null);
    tvAddAreaView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseAddressIconView.setOnClickListener(null);
    chooseAddressIconView = null;
    checkImageView.setOnClickListener(null);
    checkImageView = null;
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    tvAddAddView.setOnClickListener(null);
    tvAddAddView = null;
  }
}
