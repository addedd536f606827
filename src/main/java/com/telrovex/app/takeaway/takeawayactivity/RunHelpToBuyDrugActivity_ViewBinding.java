/*
 * Binds a RunHelpToBuyDrugActivity's layout: five views go into the activity's fields, and clicks
 * on three views are routed to its onViewClicked method. The constructor does all lookups and
 * listener setup at once. unbind reverses both and may only run once per binding object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;

public class RunHelpToBuyDrugActivity_ViewBinding implements Unbinder {
  private RunHelpToBuyDrugActivity target;

  private View view2131296904;

  private View view2131298322;

  private View view2131297019;

  @UiThread
  public RunHelpToBuyDrugActivity_ViewBinding(RunHelpToBuyDrugActivity target) {
    // Uses the window's decor view as the search root, so the whole window content is searched for
    // each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunHelpToBuyDrugActivity_ViewBinding(final RunHelpToBuyDrugActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class. The
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    // All three clickable views share onViewClicked, so the activity must tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    // The view is kept only so that unbind can detach its listener later.
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_sure_order, "method 'onViewClicked'");
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_order, "method 'onViewClicked'");
    view2131297019 = view;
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
    RunHelpToBuyDrugActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind fail with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvType = null;
    target.riderMap = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
  }
}
