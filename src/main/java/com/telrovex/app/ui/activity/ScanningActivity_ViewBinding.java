/*
 * Binds the title text view and the ZBar scanner view of ScanningActivity by id, and sends
 * debounced taps on the action-bar left icon to its clickView method. unbind clears these fields
 * and the listener, and it can run only once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;

public class ScanningActivity_ViewBinding implements Unbinder {
  private ScanningActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View ivActivityActionbarLeftView;

  @UiThread
  public ScanningActivity_ViewBinding(ScanningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanningActivity_ViewBinding(final ScanningActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // This is a required lookup, so binding throws if the layout lacks this id or the view found
    // is not a ZBarView.
    target.mZbScan = Utils.findRequiredViewAsType(source, R.id.zb_scanning_scan, "field 'mZbScan'", ZBarView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActivityActionbarLeftView = view;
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
    ScanningActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else makes a second unbind throw at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mZbScan = null;

    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
