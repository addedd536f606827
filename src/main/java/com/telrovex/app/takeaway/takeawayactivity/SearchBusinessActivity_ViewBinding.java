/*
 * Connects a SearchBusinessActivity to its layout by writing the refresh layout, the business list
 * and the text input into the activity's fields, and sends taps on the cancel view to
 * onViewClicked. The cancel view is kept in its own field so that unbind can detach its listener.
 * unbind clears everything again and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class SearchBusinessActivity_ViewBinding implements Unbinder {
  private SearchBusinessActivity target;

  /**
   * Holds the cancel view so that unbind can remove the listener attached in the constructor.
   */
  private View view2131299408;

  @UiThread
  public SearchBusinessActivity_ViewBinding(SearchBusinessActivity target) {
    // The window's decor view is the search root, so every bound id must be inside the activity's
    // own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchBusinessActivity_ViewBinding(final SearchBusinessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // error names the field from the quoted text.
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.mBusinesssRefreshLayout = Utils.findRequiredViewAsType(source, R.id.businesssRefreshLayout, "field 'mBusinesssRefreshLayout'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131299408 = view;
    // A debouncing listener is used so that rapid repeated taps on cancel do not call
    // onViewClicked several times.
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
    SearchBusinessActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind fails here
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RefreshLayout = null;
    target.mBusinesssRefreshLayout = null;
    target.etInput = null;

    view2131299408.setOnClickListener(null);
    view2131299408 = null;
  }
}
