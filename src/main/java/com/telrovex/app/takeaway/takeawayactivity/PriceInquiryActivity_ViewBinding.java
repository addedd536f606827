/*
 * Wires the price inquiry screen's views and clicks. The two-argument constructor looks up each
 * required view in source and stores it into the activity's fields. It hangs a debouncing listener
 * on six clickable views that all forward to the one onViewClicked, which must tell them apart by
 * view id. The clickable views are also kept in this binder's own fields so unbind can detach
 * their listeners later. unbind may run only once; it clears the activity's fields and listeners
 * so the binder no longer links views to the finished screen.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds PriceInquiryActivity's address, weight and result views and routes its clicks to onViewClicked.
 */
public class PriceInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind reads it to refuse a second call.
   */
  private PriceInquiryActivity target;

  private View viewIvActivityActionbarLeft;

  private View viewWeightAdd;

  private View viewWeightSub;

  private View viewQueryEx;

  private View viewToAddress;

  private View viewMailingAddress;

  @UiThread
  public PriceInquiryActivity_ViewBinding(PriceInquiryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceInquiryActivity_ViewBinding(final PriceInquiryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // named class; the quoted text names the field in that error.
    target.tvwWeight = Utils.findRequiredViewAsType(source, R.id.tvwWeight, "field 'tvwWeight'", TextView.class);
    target.ExpressListRy = Utils.findRequiredViewAsType(source, R.id.ExpressListRy, "field 'ExpressListRy'", RecyclerView.class);
    target.ExpressList = Utils.findRequiredViewAsType(source, R.id.ExpressList, "field 'ExpressList'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    // A debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightAdd, "method 'onViewClicked'");
    viewWeightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weightSub, "method 'onViewClicked'");
    viewWeightSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queryEx, "method 'onViewClicked'");
    viewQueryEx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toAddress is both a field and a click target: the one lookup is cast to TextView for the
    // activity's field and also kept untyped here for detaching the listener.
    view = Utils.findRequiredView(source, R.id.toAddress, "field 'toAddress' and method 'onViewClicked'");
    target.toAddress = Utils.castView(view, R.id.toAddress, "field 'toAddress'", TextView.class);
    viewToAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailingAddress, "field 'mailingAddress' and method 'onViewClicked'");
    target.mailingAddress = Utils.castView(view, R.id.mailingAddress, "field 'mailingAddress'", TextView.class);
    viewMailingAddress = view;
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
    PriceInquiryActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are reset, so the guard above catches any later call.
    this.target = null;

    target.tvwWeight = null;
    target.ExpressListRy = null;
    target.ExpressList = null;
    target.mTvTitle = null;
    target.mailingAddress = null;
    target.toAddress = null;

    // Each anonymous listener holds the target captured in the constructor, so the listeners must
    // be removed as well; nulling the activity fields alone would leave the views pointing back at
    // it.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewWeightAdd.setOnClickListener(null);
    viewWeightAdd = null;
    viewWeightSub.setOnClickListener(null);
    viewWeightSub = null;
    viewQueryEx.setOnClickListener(null);
    viewQueryEx = null;
    viewToAddress.setOnClickListener(null);
    viewToAddress = null;
    viewMailingAddress.setOnClickListener(null);
    viewMailingAddress = null;
  }
}
