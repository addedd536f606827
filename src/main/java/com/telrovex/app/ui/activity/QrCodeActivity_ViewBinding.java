/*
 * Binds QrCodeActivity's code image, hint and title fields from a view tree and wires the back
 * arrow to clickView through a DebouncingOnClickListener; unbind clears those fields and that
 * listener so the binding no longer points at the activity.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener; it stays null when the layout has no back
   * arrow.
   */
  private View view2131297340;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_code, "field 'mIvCode'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The back arrow is looked up without the required check, so a layout without it still binds,
    // just with no click handler.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      view2131297340 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCode = null;
    target.mTvHint = null;
    target.mTvTitle = null;

    if (view2131297340 != null) {
      view2131297340.setOnClickListener(null);
      view2131297340 = null;
    }
  }
}
