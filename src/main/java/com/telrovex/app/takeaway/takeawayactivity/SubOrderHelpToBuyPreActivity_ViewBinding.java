/*
 * Connects six view fields of SubOrderHelpToBuyPreActivity to its layout and sends clicks on three
 * views to its onViewClicked. Each lookup throws IllegalStateException if its id is missing or has
 * the wrong view type. unbind, which may run only once, nulls those fields and removes the three
 * listeners.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.telrovex.app.R;

public class SubOrderHelpToBuyPreActivity_ViewBinding implements Unbinder {
  private SubOrderHelpToBuyPreActivity target;

  /**
   * Private references to the clickable views, named by numeric ids and kept only so unbind can
   * remove their listeners. The first holds the back arrow and the last holds the confirm view.
   */
  private View view2131297371;

  private View view2131297420;

  private View view2131297624;

  @UiThread
  public SubOrderHelpToBuyPreActivity_ViewBinding(SubOrderHelpToBuyPreActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrderHelpToBuyPreActivity_ViewBinding(final SubOrderHelpToBuyPreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.rv_label_content = Utils.findRequiredViewAsType(source, R.id.rv_label_content, "field 'rv_label_content'", RecyclerView.class);
    target.et_hint_sure_order = Utils.findRequiredViewAsType(source, R.id.et_hint_sure_order, "field 'et_hint_sure_order'", EditText.class);
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    // This view and the one after it are bound for clicks only. No activity field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    view2131297371 = view;
    // Each listener forwards to onViewClicked, which tells the three views apart by id. The
    // debouncing base ignores further clicks until the main thread runs the reset posted by the
    // first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297420, "method 'onViewClicked'");
    view2131297420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_order, "method 'onViewClicked'");
    view2131297624 = view;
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
    SubOrderHelpToBuyPreActivity target = this.target;
    // The target is cleared before the fields, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvType = null;
    target.rv_label_content = null;
    target.et_hint_sure_order = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
  }
}
