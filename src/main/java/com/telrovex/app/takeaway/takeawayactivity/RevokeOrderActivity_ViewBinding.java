/*
 * Connects RevokeOrderActivity to its layout: five views are stored in the activity's fields, and
 * taps on the back button and the confirm view are routed to onViewClicked. The confirm view is
 * looked up twice, once for the tvSure field and once for its listener, so the same view ends up
 * in both places. unbind clears the fields, detaches both listeners and throws if called a second
 * time.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrovex.app.R;

/**
 * ButterKnife binder of RevokeOrderActivity (missing from the first commit): binds the views its @BindView fields
 * name and sends the clicks of its @OnClick ids to the click method.
 */
public class RevokeOrderActivity_ViewBinding implements Unbinder {
  private RevokeOrderActivity target;

  /**
   * Two slots, the back button and then the confirm view, kept so unbind can remove their
   * listeners.
   */
  private View[] clickViews;

  @UiThread
  public RevokeOrderActivity_ViewBinding(RevokeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevokeOrderActivity_ViewBinding(final RevokeOrderActivity target, View source) {
    this.target = target;

    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etRevoke = Utils.findRequiredViewAsType(source, R.id.et_revoke, "field 'etRevoke'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    clickViews = new View[2];
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    clickViews[0] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    clickViews[1] = view;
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
    RevokeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSure = null;
    target.rvList = null;
    target.tvPrice = null;
    target.etRevoke = null;
    target.mTvTitle = null;

    // Null slots are skipped, though the constructor fills both before returning.
    for (View view : clickViews) {
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
    clickViews = null;
  }
}
