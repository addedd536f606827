/*
 * Finds the fragment's RecyclerView by id inside the given root and stores it in the fragment's
 * recycler field. unbind clears that field and can succeed only once.
 */
package com.telrovex.app.takeaway.takeawayfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds the poster fragment's list.
 */
public class InviteFriendPosterFragment_ViewBinding implements Unbinder {
  private InviteFriendPosterFragment target;

  @UiThread
  public InviteFriendPosterFragment_ViewBinding(InviteFriendPosterFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendPosterFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
