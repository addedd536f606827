/*
 * Connects ShareStatisticActivity's annotated fields and its click handler to views in its layout,
 * and undoes this on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one fills each field with the required view of the given id and sends back-arrow
 * clicks to clickView. unbind may run once: it drops the target, nulls the four view fields and
 * removes the click listener.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class ShareStatisticActivity_ViewBinding implements Unbinder {
  private ShareStatisticActivity target;

  /**
   * Kept so that unbind can detach the listener set in the constructor.
   */
  private View view2131297371;

  @UiThread
  public ShareStatisticActivity_ViewBinding(ShareStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareStatisticActivity_ViewBinding(final ShareStatisticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view has another type, so
    // the layout and the field types must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvCount'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_share_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    // Repeated taps are filtered by the debouncing listener before clickView is called.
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
    ShareStatisticActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCount = null;
    target.mRvList = null;
    target.mSrlRefresh = null;

    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
