/*
 * Wires StationManagementActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. For the search row, the add button and the back arrow it
 * also attaches a debouncing click listener that forwards to clickView. unbind reverses this by
 * nulling those fields and removing the three listeners, and it may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class StationManagementActivity_ViewBinding implements Unbinder {
  private StationManagementActivity target;

  /**
   * The three clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131297905;

  private View view2131299336;

  private View view2131297371;

  @UiThread
  public StationManagementActivity_ViewBinding(StationManagementActivity target) {
    // Lookups start from the window's decor view, so binding must happen after the content layout
    // is set; otherwise the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationManagementActivity_ViewBinding(final StationManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Uses the same numeric id as the activity's @BindView on mTvTitle.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131299326, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'clickView'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131297905 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rvStationList = Utils.findRequiredViewAsType(source, R.id.rv_station_list, "field 'rvStationList'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_station, "field 'tvAddStation' and method 'clickView'");
    target.tvAddStation = Utils.castView(view, R.id.tv_add_station, "field 'tvAddStation'", TextView.class);
    view2131299336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back arrow has no field, only click forwarding.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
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
    StationManagementActivity target = this.target;
    // target is cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llSearch = null;
    target.rvStationList = null;
    target.RefreshLayout = null;
    target.tvAddStation = null;

    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131299336.setOnClickListener(null);
    view2131299336 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
