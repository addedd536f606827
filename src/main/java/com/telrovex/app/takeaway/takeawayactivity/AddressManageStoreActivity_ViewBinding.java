/*
 * Connects AddressManageStoreActivity's fields and click handling to views in its layout, and
 * later undoes that. The constructor looks up the title, list and add-row views, failing with a
 * message that names the field if a required view is missing. It routes clicks on the add row and
 * the back arrow to clickView through debouncing listeners. unbind can succeed only once: it nulls
 * the activity's fields and removes both listeners, and a second call throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class AddressManageStoreActivity_ViewBinding implements Unbinder {
  private AddressManageStoreActivity target;

  /**
   * The add row is held here so unbind can remove its listener.
   */
  private View view2131296381;

  /**
   * The back arrow has no field in the activity; it is held only so its listener can be removed.
   */
  private View view2131297371;

  @UiThread
  public AddressManageStoreActivity_ViewBinding(AddressManageStoreActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageStoreActivity_ViewBinding(final AddressManageStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvList'", RecyclerView.class);
    // The view is fetched once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.addStoreAddress, "field 'addStoreAddress' and method 'clickView'");
    target.addStoreAddress = Utils.castView(view, R.id.addStoreAddress, "field 'addStoreAddress'", RelativeLayout.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
    AddressManageStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.addStoreAddress = null;

    // Removing the listeners drops the anonymous listeners that capture the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
