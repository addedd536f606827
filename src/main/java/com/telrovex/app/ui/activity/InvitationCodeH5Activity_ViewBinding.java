/*
 * Binds InvitationCodeH5Activity's title, type image, QR image and code text to a view tree and
 * releases them in unbind. By default the tree is the activity window's decor view. The four field
 * lookups are required and throw on a missing id or a wrong type. The back arrow is looked up
 * optionally and only gets a click listener if present.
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

public class InvitationCodeH5Activity_ViewBinding implements Unbinder {
  private InvitationCodeH5Activity target;

  private View view2131297340;

  @UiThread
  public InvitationCodeH5Activity_ViewBinding(InvitationCodeH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeH5Activity_ViewBinding(final InvitationCodeH5Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_invitation_type, "field 'mIvType'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_code, "field 'mIvCode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvCode'", TextView.class);
    // An absent back arrow is tolerated here because clickView is marked @Optional; the stored
    // reference then stays null.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      view2131297340 = view;
      // The debouncing listener passes the tapped view to clickView and ignores rapid repeat taps.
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
    InvitationCodeH5Activity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvType = null;
    target.mIvCode = null;
    target.mTvCode = null;

    // The listener is removed only when the back arrow was found during binding.
    if (view2131297340 != null) {
      view2131297340.setOnClickListener(null);
      view2131297340 = null;
    }
  }
}
