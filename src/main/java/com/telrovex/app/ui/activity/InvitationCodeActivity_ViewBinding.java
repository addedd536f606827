/*
 * Wires InvitationCodeActivity's four view fields and its back-arrow click to a view tree, and
 * undoes that in unbind. The one-argument constructor uses the activity's window decor view as
 * that tree. The four field lookups throw if a view id is missing or has the wrong type. The back
 * arrow is optional and gets a listener only when present.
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

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  private View view2131297340;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_invitation_type, "field 'mIvType'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_code, "field 'mIvCode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvCode'", TextView.class);
    // A plain findViewById is used here, matching @Optional on clickView, so a layout without a
    // back arrow still binds.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      view2131297340 = view;
      // The debouncing listener forwards to clickView and drops repeat taps arriving before the
      // first one is handled.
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
    InvitationCodeActivity target = this.target;
    // unbind may run only once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvType = null;
    target.mIvCode = null;
    target.mTvCode = null;

    // The back-arrow reference stays null when the view was absent at bind time, so its listener
    // is cleared only if one was set.
    if (view2131297340 != null) {
      view2131297340.setOnClickListener(null);
      view2131297340 = null;
    }
  }
}
