/*
 * Sends clicks on FeedbackSucceedActivity's back icon and its tv_back view to clickView; no fields
 * are bound, only listeners. The two views are kept so that unbind can remove their listeners.
 * unbind throws if the bindings were already cleared.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public final class FeedbackSucceedActivity_ViewBinding implements Unbinder {
  private FeedbackSucceedActivity target;

  private View view2131297371;

  private View view2131299358;

  @UiThread
  public FeedbackSucceedActivity_ViewBinding(FeedbackSucceedActivity target) {
    // The window's decor view serves as the root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSucceedActivity_ViewBinding(final FeedbackSucceedActivity target, View source) {
    this.target = target;

    // findRequiredView fails with an error naming clickView when the id is absent from the layout.
    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'clickView'");
    view2131299358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299358.setOnClickListener(null);
    view2131299358 = null;
  }
}
