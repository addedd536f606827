/*
 * Wires ModifyWordToPayActivity to its layout in the ButterKnife binder style. The constructor
 * looks up each required view in the source view, assigns it to the matching field on the
 * activity, and routes clicks on the get-code, next and back views through debounced listeners to
 * clickView. unbind then nulls those fields and detaches the listeners, and it can run only once
 * per binding.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ModifyWordToPayActivity_ViewBinding implements Unbinder {
  private ModifyWordToPayActivity target;

  private View mGetCodeView;
  private View mNextView;
  private View mBackView;


  @UiThread
  public ModifyWordToPayActivity_ViewBinding(ModifyWordToPayActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWordToPayActivity_ViewBinding(final ModifyWordToPayActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modifyword_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_modifyword_code, "field 'mEtCode'", EditText.class);

    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error. The view is kept so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_modifyword_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_modifyword_getCode, "field 'mTvGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_modifyword_next, "field 'tv_modifyword_next' and method 'clickView'");
    target.tv_modifyword_next = Utils.castView(view, R.id.tv_modifyword_next, "field 'tv_modifyword_next'", TextView.class);
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });

    // The back icon is bound only for its click and has no field on the activity. mBackView exists
    // solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    mBackView = view;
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
    ModifyWordToPayActivity target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.tv_modifyword_next = null;
    
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;


  }
}
