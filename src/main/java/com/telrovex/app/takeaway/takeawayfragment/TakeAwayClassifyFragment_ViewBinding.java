/*
 * Connects TakeAwayClassifyFragment to its layout. The constructor finds each required view in
 * source by id and stores it in the matching fragment field, failing if a view is missing or has
 * another type. It also gives the search bar and the network retry text debounced click listeners
 * that both call clickView. unbind may run only once; it clears every bound field and both
 * listeners so the fragment no longer holds the views.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaywidget.stickyhead.StickyHeadContainer;

public class TakeAwayClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private TakeAwayClassifyFragment target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View viewLlSearch;

  private View viewTvErrerNet;

  @UiThread
  public TakeAwayClassifyFragment_ViewBinding(final TakeAwayClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.lottie_likeanim_ly = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottie_likeanim_ly'", LinearLayout.class);
    target.lottie_likeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottie_likeanim'", LottieAnimationView.class);
    target.rvSortLeft = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'rvSortLeft'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.shc, "field 'container'", StickyHeadContainer.class);
    target.rvSortRight = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rvSortRight'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlItemTitle = Utils.findRequiredViewAsType(source, R.id.rl_item_title, "field 'rlItemTitle'", RelativeLayout.class);
    target.rlErrerNet = Utils.findRequiredViewAsType(source, R.id.rl_errer_net, "field 'rlErrerNet'", RelativeLayout.class);
    target.rlErrerLoca = Utils.findRequiredViewAsType(source, R.id.rl_errer_loca, "field 'rlErrerLoca'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'clickView'");
    viewLlSearch = view;
    // The debouncing listener drops a click that arrives in quick succession after another, so a
    // double tap does not open the search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_errer_net, "method 'clickView'");
    viewTvErrerNet = view;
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
    TakeAwayClassifyFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.lottie_likeanim_ly = null;
    target.lottie_likeanim = null;
    target.rvSortLeft = null;
    target.container = null;
    target.rvSortRight = null;
    target.tvName = null;
    target.rlItemTitle = null;
    target.rlErrerNet = null;
    target.rlErrerLoca = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewTvErrerNet.setOnClickListener(null);
    viewTvErrerNet = null;
  }
}
