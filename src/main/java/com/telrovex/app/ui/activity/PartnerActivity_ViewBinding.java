/*
 * Attaches click handling for PartnerActivity. Four views are looked up by id under a root view,
 * and each one found gets a debouncing listener that forwards the clicked view to the activity's
 * clickView. The lookups are optional, so an id missing from the layout is skipped and its field
 * stays null. unbind detaches only the listeners that were set, and it throws if called a second
 * time.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.telrovex.app.R;

public final class PartnerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which also marks the binding as used up.
   */
  private PartnerActivity target;

  private View viewActionbarLeft;

  private View viewPartnerOne;

  private View viewPartnerTwo;

  private View viewPartnerAdd;

  @UiThread
  public PartnerActivity_ViewBinding(PartnerActivity target) {
    // Uses the decor view as the root so that lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // A missing view is tolerated here, unlike a required lookup, so layouts without this id still
    // bind without error.
    if (view != null) {
      viewActionbarLeft = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All four listeners call the same clickView, passing the clicked view so that its id
          // identifies the source.
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_partner_one);
    if (view != null) {
      viewPartnerOne = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_partner_two);
    if (view != null) {
      viewPartnerTwo = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_partner_add);
    if (view != null) {
      viewPartnerAdd = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks mirror the optional lookups: a view that was never found has no listener
    // to remove.
    if (viewActionbarLeft != null) {
      viewActionbarLeft.setOnClickListener(null);
      viewActionbarLeft = null;
    }
    if (viewPartnerOne != null) {
      viewPartnerOne.setOnClickListener(null);
      viewPartnerOne = null;
    }
    if (viewPartnerTwo != null) {
      viewPartnerTwo.setOnClickListener(null);
      viewPartnerTwo = null;
    }
    if (viewPartnerAdd != null) {
      viewPartnerAdd.setOnClickListener(null);
      viewPartnerAdd = null;
    }
  }
}
