/*
 * Binds PayResultActivity's top image to mIvTop and forwards taps on it to onViewClicked. unbind
 * clears the field and the listener once; a repeated call throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrovex.app.R;

/**
 * ButterKnife binder of PayResultActivity (missing from the first commit): binds the views its @BindView fields
 * name and sends the clicks of its @OnClick ids to the click method.
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View[] clickViews;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // iv_maintab_top is required twice, once as the field and once as the click target. Both
    // lookups return the same view, so clickViews[0] can never be null.
    target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_maintab_top, "field 'mIvTop'", ImageView.class);
    // A single slot, holding the top image as the only click target.
    clickViews = new View[1];
    View view;
    view = Utils.findRequiredView(source, R.id.iv_maintab_top, "method 'onViewClicked'");
    clickViews[0] = view;
    // A repeat tap arriving before the debouncing listener re-enables on the main thread is
    // dropped.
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
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTop = null;

    // The null check never skips here, because the one entry came from a required lookup.
    for (View view : clickViews) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    clickViews = null;
  }
}
