/*
 * Connects GoodsInfoActivity's bound fields and its onViewClicked handler to views in the
 * activity's window, and undoes this in unbind. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each required view by id, stores it in the matching
 * field, and attaches debouncing click listeners to the confirm button and the back arrow, both
 * forwarding to onViewClicked. Those two views are kept in fields so unbind can detach their
 * listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.telrovex.app.R;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private GoodsInfoActivity target;

  private View view2131300075;

  private View view2131297371;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the given description, if the id is missing from the layout or
    // the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.labelContentList = Utils.findRequiredViewAsType(source, R.id.labelContentList, "field 'labelContentList'", RecyclerView.class);
    target.goodTypeList = Utils.findRequiredViewAsType(source, R.id.goodTypeList, "field 'goodTypeList'", RecyclerView.class);
    target.idSeekDistributionFee = Utils.findRequiredViewAsType(source, R.id.id_seek_distribution_fee, "field 'idSeekDistributionFee'", IndicatorSeekBar.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // One lookup serves both the tvSure field and its click handler, so the view is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131300075 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on confirm does not
    // run returnGoodsAndPrice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    view2131297371 = view;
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
    GoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above instead
    // of running twice.
    this.target = null;

    target.mTvTitle = null;
    target.labelContentList = null;
    target.goodTypeList = null;
    target.idSeekDistributionFee = null;
    target.tvWeight = null;
    target.tvSure = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    view2131300075.setOnClickListener(null);
    view2131300075 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
