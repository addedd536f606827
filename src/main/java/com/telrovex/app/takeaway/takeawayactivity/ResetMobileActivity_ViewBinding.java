/*
 * Connects ResetMobileActivity to its layout: it fills the activity's title, phone, code and
 * app-bar fields, and routes taps on four views to onViewClicked. Three of those views are also
 * stored in activity fields, so each is looked up once and then cast to its field type. The tapped
 * views are held in a four-slot array that unbind walks to remove the listeners. After unbind
 * every bound field is null, and a further unbind throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * ButterKnife binder of ResetMobileActivity (missing from the first commit): binds its views and sends
 * the clicks to onViewClicked. The title's raw id in @BindView(2131299326) is the title bar's
 * tv_activity_actionbar_title.
 */
public class ResetMobileActivity_ViewBinding implements Unbinder {
  private ResetMobileActivity target;

  /**
   * Slots 0 to 3 hold the back, close, get-code and submit views, in the order they are wired.
   */
  private View[] clickViews;

  @UiThread
  public ResetMobileActivity_ViewBinding(ResetMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetMobileActivity_ViewBinding(final ResetMobileActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.ll_appbar = Utils.findRequiredViewAsType(source, R.id.ll_appbar, "field 'll_appbar'", LinearLayout.class);
    clickViews = new View[4];
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    clickViews[0] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImage, "field 'closeImage' and method 'onViewClicked'");
    // castView checks the view already found against ImageView and throws naming the field if the
    // layout uses another type; the same view then receives the listener.
    target.closeImage = Utils.castView(view, R.id.closeImage, "field 'closeImage'", ImageView.class);
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newPhone = null;
    target.closeImage = null;
    target.code = null;
    target.getCode = null;
    target.submit = null;
    target.ll_appbar = null;

    // No null check is made, because the constructor fills all four slots before it can return.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
