/*
 * Wires a TabNewMallFragment to views under a given root. The constructor looks up four required
 * views by id and stores them in the fragment's fields. It also puts a debounced click listener on
 * the getallclass view, which forwards to the fragment's clickView. unbind can run only once after
 * construction: it nulls those fields and detaches the listener, and a second call throws.
 */
package com.telrovex.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;

public class TabNewMallFragment_ViewBinding implements Unbinder {
  private TabNewMallFragment target;

  /**
   * Kept only so unbind can detach its click listener, since the fragment has no field for this
   * view.
   */
  private View getallclassView;

  @UiThread
  public TabNewMallFragment_ViewBinding(final TabNewMallFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    target.heaerSearch = Utils.findRequiredViewAsType(source, R.id.heaersearch, "field 'heaerSearch'", LinearLayout.class);
    target.etMaintabActionbarSearch = Utils.findRequiredViewAsType(source, R.id.et_maintab_actionbar_search, "field 'etMaintabActionbarSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.getallclass, "method 'clickView'");
    getallclassView = view;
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
    TabNewMallFragment target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.classtablay = null;
    target.heaerSearch = null;
    target.etMaintabActionbarSearch = null;

    getallclassView.setOnClickListener(null);
    getallclassView = null;
  }
}
