/*
 * Fills the inquiry detail screen's view fields from the layout and forwards two clicks, the
 * action bar back icon and the openMore row, to onViewClicked through debouncing listeners. The
 * binder is built once after the layout is set and unbound once when the screen goes away. unbind
 * nulls every bound field and detaches both listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
 * Binds PriceInquiryDetailsActivity's company, price and route views and routes back and expand clicks to onViewClicked.
 */
public class PriceInquiryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binder already cleared.
   */
  private PriceInquiryDetailsActivity target;

  private View viewIvActivityActionbarLeft;

  private View viewOpenMore;

  @UiThread
  public PriceInquiryDetailsActivity_ViewBinding(PriceInquiryDetailsActivity target) {
    // Binding against the decor view means the activity must have set its content view before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceInquiryDetailsActivity_ViewBinding(final PriceInquiryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type, so a
    // renamed or retyped view in the layout surfaces here at binding time rather than later as a
    // null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.estimateitemRy = Utils.findRequiredViewAsType(source, R.id.estimateitemRy, "field 'estimateitemRy'", RecyclerView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.avgTime = Utils.findRequiredViewAsType(source, R.id.avgTime, "field 'avgTime'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvWeightRule = Utils.findRequiredViewAsType(source, R.id.tvWeightRule, "field 'tvWeightRule'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // openMore is a LinearLayout field and a click source; the same view is stored twice, typed
    // for the activity and untyped here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.openMore, "field 'openMore' and method 'onViewClicked'");
    target.openMore = Utils.castView(view, R.id.openMore, "field 'openMore'", LinearLayout.class);
    viewOpenMore = view;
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
    PriceInquiryDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.estimateitemRy = null;
    target.companyName = null;
    target.logo = null;
    target.avgTime = null;
    target.openMore = null;
    target.code = null;
    target.tvWeight = null;
    target.tvWeightRule = null;
    target.tvPrice = null;

    // Detaches the listeners, which capture target; both saved views are non-null here because the
    // constructor sets them before returning.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewOpenMore.setOnClickListener(null);
    viewOpenMore = null;
  }
}
