/*
 * ButterKnife view binding: the constructor finds both required views in the fragment's root by id
 * and stores them in its annotated fields, and unbind later nulls them.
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

public class SearchStoreGoodsFragment_ViewBinding implements Unbinder {
  private SearchStoreGoodsFragment target;

  @UiThread
  public SearchStoreGoodsFragment_ViewBinding(SearchStoreGoodsFragment target, View source) {
    this.target = target;

    target.searchSmartRefres = Utils.findRequiredViewAsType(source, R.id.searchSmartRefres, "field 'searchSmartRefres'", SmartRefreshLayout.class);
    target.searchRy = Utils.findRequiredViewAsType(source, R.id.searchRy, "field 'searchRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreGoodsFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSmartRefres = null;
    target.searchRy = null;
  }
}
