/*
 * Fills SearchStoreFragment's refresh layout and RecyclerView fields from the inflated view by id
 * and clears them again on unbind.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class SearchStoreFragment_ViewBinding implements Unbinder {
  private SearchStoreFragment target;

  @UiThread
  public SearchStoreFragment_ViewBinding(SearchStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or is not of the expected
    // type.
    target.searchSmartRefres = Utils.findRequiredViewAsType(source, R.id.searchSmartRefres, "field 'searchSmartRefres'", SmartRefreshLayout.class);
    target.searchRy = Utils.findRequiredViewAsType(source, R.id.searchRy, "field 'searchRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreFragment target = this.target;
    // Unbinding works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSmartRefres = null;
    target.searchRy = null;
  }
}
