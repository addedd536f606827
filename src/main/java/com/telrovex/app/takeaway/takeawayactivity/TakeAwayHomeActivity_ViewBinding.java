/*
 * Looks up the four tab icons and four tab labels in an activity's view tree and stores them in
 * that activity's fields. It also routes clicks on four tab containers to the activity's single
 * clickView handler. The constructor does all the lookups and listener wiring. unbind later clears
 * the activity's fields and removes the listeners. The two must be called in that order, and
 * unbind may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class TakeAwayHomeActivity_ViewBinding implements Unbinder {
  private TakeAwayHomeActivity target;

  /**
   * The tab containers are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View tabLy1View;

  private View tabLy2View;

  private View tabLy3View;

  private View tabLy4View;

  @UiThread
  public TakeAwayHomeActivity_ViewBinding(TakeAwayHomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeAwayHomeActivity_ViewBinding(final TakeAwayHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text only names the field in that error.
    target.tabIv1 = Utils.findRequiredViewAsType(source, R.id.tab_iv_1, "field 'tabIv1'", ImageView.class);
    target.tabIv2 = Utils.findRequiredViewAsType(source, R.id.tab_iv_2, "field 'tabIv2'", ImageView.class);
    target.tabIv3 = Utils.findRequiredViewAsType(source, R.id.tab_iv_3, "field 'tabIv3'", ImageView.class);
    target.tabIv4 = Utils.findRequiredViewAsType(source, R.id.tab_iv_4, "field 'tabIv4'", ImageView.class);
    target.tabTv1 = Utils.findRequiredViewAsType(source, R.id.tab_tv_1, "field 'tabTv1'", TextView.class);
    target.tabTv2 = Utils.findRequiredViewAsType(source, R.id.tab_tv_2, "field 'tabTv2'", TextView.class);
    target.tabTv3 = Utils.findRequiredViewAsType(source, R.id.tab_tv_3, "field 'tabTv3'", TextView.class);
    target.tabTv4 = Utils.findRequiredViewAsType(source, R.id.tab_tv_4, "field 'tabTv4'", TextView.class);
    View view;
    // The string names the handler only for the error raised if this container is missing.
    view = Utils.findRequiredView(source, R.id.tab_ly_1, "method 'clickView'");
    tabLy1View = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the next main-loop pass
    // re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs call the same clickView, which tells them apart by the view passed in.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_ly_2, "method 'clickView'");
    tabLy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_ly_3, "method 'clickView'");
    tabLy3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_ly_4, "method 'clickView'");
    tabLy4View = view;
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
    TakeAwayHomeActivity target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIv1 = null;
    target.tabIv2 = null;
    target.tabIv3 = null;
    target.tabIv4 = null;
    target.tabTv1 = null;
    target.tabTv2 = null;
    target.tabTv3 = null;
    target.tabTv4 = null;

    // Removing each listener drops the anonymous listener's hold on the activity, so the view no
    // longer keeps it reachable.
    tabLy1View.setOnClickListener(null);
    tabLy1View = null;
    tabLy2View.setOnClickListener(null);
    tabLy2View = null;
    tabLy3View.setOnClickListener(null);
    tabLy3View = null;
    tabLy4View.setOnClickListener(null);
    tabLy4View = null;
  }
}
