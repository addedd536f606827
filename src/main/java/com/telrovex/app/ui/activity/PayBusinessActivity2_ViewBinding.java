/*
 * Wires click handling for PayBusinessActivity2. Five views are looked up by id under a root view,
 * and each one present gets a debouncing listener that calls the activity's clickView with the
 * clicked view. The lookups are not required, so any absent id is skipped and its field stays
 * null. unbind may run only once; it clears the target and removes listeners only from the views
 * that were found.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class PayBusinessActivity2_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: it is set in the constructor and nulled by unbind.
   */
  private PayBusinessActivity2 target;

  /**
   * The five view fields exist only so unbind can detach the listeners set in the constructor;
   * each stays null when its id is not in the layout.
   */
  private View viewActionbarLeft;

  private View viewPaybusinessAdd;

  private View viewPaybusinessSure;

  private View viewPayTypeCash;

  private View viewPayTypeIntegral;

  @UiThread
  public PayBusinessActivity2_ViewBinding(PayBusinessActivity2 target) {
    // Binds against the window's decor view, so views anywhere in the activity's content are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayBusinessActivity2_ViewBinding(final PayBusinessActivity2 target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // findViewById returns null for an id not present under source, and that case is silently
    // skipped.
    if (view != null) {
      viewActionbarLeft = view;
      // The debounced listener drops extra taps until the main thread re-enables clicks, then
      // passes the view to clickView, which receives every click bound in this class.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_add);
    if (view != null) {
      viewPaybusinessAdd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_paybusiness_sure);
    if (view != null) {
      viewPaybusinessSure = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_pay_type_cash);
    if (view != null) {
      viewPayTypeCash = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_pay_type_integral);
    if (view != null) {
      viewPayTypeIntegral = view;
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
    // Calling unbind after target was cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view is null-checked, since optional lookup may have left it unset.
    if (viewActionbarLeft != null) {
      viewActionbarLeft.setOnClickListener(null);
      viewActionbarLeft = null;
    }
    if (viewPaybusinessAdd != null) {
      viewPaybusinessAdd.setOnClickListener(null);
      viewPaybusinessAdd = null;
    }
    if (viewPaybusinessSure != null) {
      viewPaybusinessSure.setOnClickListener(null);
      viewPaybusinessSure = null;
    }
    if (viewPayTypeCash != null) {
      viewPayTypeCash.setOnClickListener(null);
      viewPayTypeCash = null;
    }
    if (viewPayTypeIntegral != null) {
      viewPayTypeIntegral.setOnClickListener(null);
      viewPayTypeIntegral = null;
    }
  }
}
