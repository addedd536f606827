/*
 * Binds the scanning screen's title text, scanner view and back button to its fields, and removes
 * those bindings again. The constructor looks each view up and attaches a debouncing click
 * listener that forwards to clickView. unbind reverses this once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvenix.ezxing.view.ScannerView;
import com.telrovex.app.R;

public class NewScanningActivity_ViewBinding implements Unbinder {
  private NewScanningActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131296809;

  @UiThread
  public NewScanningActivity_ViewBinding(NewScanningActivity target) {
    // With no explicit source, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewScanningActivity_ViewBinding(final NewScanningActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297883, "field 'mTvTitle'", TextView.class);
    target.newCacnning = Utils.findRequiredViewAsType(source, R.id.newCacnning, "field 'newCacnning'", ScannerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131296809 = view;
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
    NewScanningActivity target = this.target;
    // A second unbind call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.newCacnning = null;

    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
