/*
 * Attaches click handling for InvitationTypeActivity's back arrow and six option images, all
 * forwarding to target.clickView, and detaches it in unbind. Every lookup uses findViewById, so a
 * view missing from the tree is skipped and its field stays null. Each found view is kept in its
 * own field so unbind can clear exactly the listeners that were set. No view fields of the
 * activity are assigned, only click listeners.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class InvitationTypeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the binding was already released.
   */
  private InvitationTypeActivity target;

  private View view2131297340;

  private View view2131297451;

  private View view2131297456;

  private View view2131297455;

  private View view2131297454;

  private View view2131297452;

  private View view2131297453;

  /**
   * Binds against the activity window's decor view, so it must run after the content view is set
   * or the lookups find nothing.
   */
  @UiThread
  public InvitationTypeActivity_ViewBinding(InvitationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationTypeActivity_ViewBinding(final InvitationTypeActivity target, View source) {
    this.target = target;

    View view;
    // The same steps repeat for each view: find it, remember it, and attach a debouncing listener.
    // That listener passes the tapped view to clickView, so the activity must branch on the view
    // id to know which option was chosen.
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
    // The field names do not follow lookup order; each one is paired with its view only by the
    // assignment inside its block, which unbind relies on.
    view = source.findViewById(R.id.iv_invitationtype_nor);
    if (view != null) {
      view2131297451 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_vip);
    if (view != null) {
      view2131297456 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_shop_nor);
    if (view != null) {
      view2131297455 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_shop_high);
    if (view != null) {
      view2131297454 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_partner);
    if (view != null) {
      view2131297452 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_partner_shop);
    if (view != null) {
      view2131297453 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    InvitationTypeActivity target = this.target;
    // unbind may run only once; the first call nulls target and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared only if its view was found at bind time, mirroring the optional
    // lookups in the constructor.
    if (view2131297340 != null) {
      view2131297340.setOnClickListener(null);
      view2131297340 = null;
    }
    if (view2131297451 != null) {
      view2131297451.setOnClickListener(null);
      view2131297451 = null;
    }
    if (view2131297456 != null) {
      view2131297456.setOnClickListener(null);
      view2131297456 = null;
    }
    if (view2131297455 != null) {
      view2131297455.setOnClickListener(null);
      view2131297455 = null;
    }
    if (view2131297454 != null) {
      view2131297454.setOnClickListener(null);
      view2131297454 = null;
    }
    if (view2131297452 != null) {
      view2131297452.setOnClickListener(null);
      view2131297452 = null;
    }
    if (view2131297453 != null) {
      view2131297453.setOnClickListener(null);
      view2131297453 = null;
    }
  }
}
