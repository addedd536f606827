/*
 * Binds ModifyWordActivity's title, phone text, code input, get-code text and next text, and
 * routes taps on back, get-code and next to its clickView. Views are looked up under the given
 * root view. The three click views are kept in clickViews so unbind can detach their listeners.
 * unbind clears every bound field and may run only once.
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

/**
 * ButterKnife binder of ModifyWordActivity (missing from the first commit): binds its views and sends
 * the clicks to clickView.
 */
public class ModifyWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ModifyWordActivity target;

  private View[] clickViews;

  @UiThread
  public ModifyWordActivity_ViewBinding(ModifyWordActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyWordActivity_ViewBinding(final ModifyWordActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails with the quoted description.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_modifyword_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_modifyword_code, "field 'mEtCode'", EditText.class);
    // Slot order: back, get-code, next.
    clickViews = new View[3];
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    clickViews[0] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The get-code view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_modifyword_getCode, "field 'mTvGetCode' and method 'clickView'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_modifyword_getCode, "field 'mTvGetCode'", TextView.class);
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modifyword_next, "field 'tv_modifyword_next' and method 'clickView'");
    target.tv_modifyword_next = Utils.castView(view, R.id.tv_modifyword_next, "field 'tv_modifyword_next'", TextView.class);
    clickViews[2] = view;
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
    ModifyWordActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.tv_modifyword_next = null;

    // Detaches all three click listeners so the views no longer call into the activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
