/*
 * Connects AddressPioGetActivity's fields and click handling to views in its layout, in the same
 * way. The constructor finds the title, the right icon, the left icon, the right text, a flag
 * view, a map view, a list, a segmented group, a search layout and the "gotofind" layout. A
 * missing view or a wrong type fails with a message naming the field. Four of these views forward
 * clicks to clickView through debouncing listeners and are also kept in fields here, so unbind can
 * remove their listeners after it nulls all ten activity fields.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telrovex.app.R;
import com.telrovex.app.view.SegmentedGroup;

public class AddressPioGetActivity_ViewBinding implements Unbinder {
  private AddressPioGetActivity target;

  /**
   * Holds the right action-bar icon so unbind can remove its listener.
   */
  private View view2131297372;

  /**
   * Holds the left action-bar icon so unbind can remove its listener.
   */
  private View view2131297371;

  /**
   * Holds the right action-bar text so unbind can remove its listener.
   */
  private View view2131299325;

  /**
   * Holds the "gotofind" layout so unbind can remove its listener.
   */
  private View view2131297200;

  @UiThread
  public AddressPioGetActivity_ViewBinding(AddressPioGetActivity target) {
    // Uses the decor view as the root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressPioGetActivity_ViewBinding(final AddressPioGetActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mTvTitle'", TextView.class);
    // findRequiredView and then castView, so a view of the wrong class fails with a message that
    // names the field, not with a bare ClassCastException.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight' and method 'clickView'");
    target.ivActivityActionbarRight = Utils.castView(view, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight'", ImageView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'iv_activity_actionbar_left' and method 'clickView'");
    target.iv_activity_actionbar_left = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'iv_activity_actionbar_left'", ImageView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'tv_activity_actionbar_right' and method 'clickView'");
    target.tv_activity_actionbar_right = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'tv_activity_actionbar_right'", TextView.class);
    view2131299325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // myflage is stored as a plain View with no cast, so any view type with that id is accepted.
    target.myflage = Utils.findRequiredView(source, R.id.myflage, "field 'myflage'");
    // Only the reference is stored here; the map's lifecycle calls are left to the activity.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview2, "field 'listView'", ListView.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.mysearch = Utils.findRequiredViewAsType(source, R.id.mysearch, "field 'mysearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gotofind, "field 'gotofind' and method 'clickView'");
    target.gotofind = Utils.castView(view, R.id.gotofind, "field 'gotofind'", LinearLayout.class);
    view2131297200 = view;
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
    AddressPioGetActivity target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivActivityActionbarRight = null;
    target.iv_activity_actionbar_left = null;
    target.tv_activity_actionbar_right = null;
    target.myflage = null;
    target.mapView = null;
    target.listView = null;
    target.mSegmentedGroup = null;
    target.mysearch = null;
    target.gotofind = null;

    // The listeners capture the activity, so they are removed as well as the activity's fields
    // being nulled.
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
  }
}
