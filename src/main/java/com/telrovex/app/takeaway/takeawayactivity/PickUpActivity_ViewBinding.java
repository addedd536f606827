/*
 * Binds PickUpActivity's address, fee, weight rule, time and courier views, then routes taps on
 * its ten clickable rows and buttons to onViewClicked. Every lookup is required. A layout lacking
 * any id throws during construction, after the fields and listeners bound before it were already
 * set. Each click view is remembered in its own field so that unbind can detach exactly those ten
 * listeners. unbind clears the eleven activity fields first, then the listeners, and it works
 * once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds PickUpActivity's views and routes its clickable rows and buttons to onViewClicked.
 */
public class PickUpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which nulls it to reject a
   * second call.
   */
  private PickUpActivity target;

  /**
   * The click views have one field each, so unbind can detach each listener without a lookup. Only
   * viewAgress also backs an activity field.
   */
  private View viewExpressLy;

  private View viewAddOrder;

  private View viewTimePick;

  private View viewTakeAddressLy;

  private View viewMailAddressLy;

  private View viewAgress;

  private View viewSeverText;

  private View viewShowWeightAndRule;

  private View viewIvActivityActionbarLeft;

  private View viewLableListTv;

  @UiThread
  public PickUpActivity_ViewBinding(PickUpActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpActivity_ViewBinding(final PickUpActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup throws IllegalStateException, with its description, when the id is missing
    // or the view has a different class.
    target.takeAddressTv = Utils.findRequiredViewAsType(source, R.id.takeAddressTv, "field 'takeAddressTv'", TextView.class);
    target.mailAddressTv = Utils.findRequiredViewAsType(source, R.id.mailAddressTv, "field 'mailAddressTv'", TextView.class);
    // showWeightAndRuleRy is a different id from showWeightAndRule. The field holds the layout,
    // and taps are bound on showWeightAndRule further down.
    target.showWeightAndRuleRy = Utils.findRequiredViewAsType(source, R.id.showWeightAndRuleRy, "field 'showWeightAndRuleRy'", RelativeLayout.class);
    target.estimatedCost = Utils.findRequiredViewAsType(source, R.id.estimatedCost, "field 'estimatedCost'", TextView.class);
    target.ruleWeight = Utils.findRequiredViewAsType(source, R.id.ruleWeight, "field 'ruleWeight'", TextView.class);
    target.ruleWeightTv = Utils.findRequiredViewAsType(source, R.id.ruleWeightTv, "field 'ruleWeightTv'", TextView.class);
    target.goHomeTime = Utils.findRequiredViewAsType(source, R.id.goHomeTime, "field 'goHomeTime'", TextView.class);
    target.expmsg = Utils.findRequiredViewAsType(source, R.id.expmsg, "field 'expmsg'", TextView.class);
    target.expName = Utils.findRequiredViewAsType(source, R.id.expName, "field 'expName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // Listeners are wired only after all plain fields are set. A failure from here on leaves the
    // earlier click views with listeners, even though construction did not complete.
    view = Utils.findRequiredView(source, R.id.expressLy, "method 'onViewClicked'");
    viewExpressLy = view;
    // Every listener calls the same onViewClicked with the tapped view. The debouncing listener
    // drops a repeat tap that arrives before it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addOrder, "method 'onViewClicked'");
    viewAddOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timePick, "method 'onViewClicked'");
    viewTimePick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takeAddressLy, "method 'onViewClicked'");
    viewTakeAddressLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mailAddressLy, "method 'onViewClicked'");
    viewMailAddressLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // agress is found once, cast to ImageView for the field, and the same view gets the listener,
    // so the field and the click target always match.
    view = Utils.findRequiredView(source, R.id.agress, "field 'agress' and method 'onViewClicked'");
    target.agress = Utils.castView(view, R.id.agress, "field 'agress'", ImageView.class);
    viewAgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sever_text, "method 'onViewClicked'");
    viewSeverText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showWeightAndRule, "method 'onViewClicked'");
    viewShowWeightAndRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the ten click targets. A layout without LableListTv fails here, after the other
    // nine listeners are already set.
    view = Utils.findRequiredView(source, R.id.LableListTv, "method 'onViewClicked'");
    viewLableListTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpActivity target = this.target;
    // A second unbind throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven fields bound in the constructor, agress included. Later access through the
    // activity meets null.
    target.agress = null;
    target.takeAddressTv = null;
    target.mailAddressTv = null;
    target.showWeightAndRuleRy = null;
    target.estimatedCost = null;
    target.ruleWeight = null;
    target.ruleWeightTv = null;
    target.goHomeTime = null;
    target.expmsg = null;
    target.expName = null;
    target.mTvTitle = null;

    // Each click view loses its listener and its reference. None can be null here, because every
    // one came from a required lookup.
    viewExpressLy.setOnClickListener(null);
    viewExpressLy = null;
    viewAddOrder.setOnClickListener(null);
    viewAddOrder = null;
    viewTimePick.setOnClickListener(null);
    viewTimePick = null;
    viewTakeAddressLy.setOnClickListener(null);
    viewTakeAddressLy = null;
    viewMailAddressLy.setOnClickListener(null);
    viewMailAddressLy = null;
    viewAgress.setOnClickListener(null);
    viewAgress = null;
    viewSeverText.setOnClickListener(null);
    viewSeverText = null;
    viewShowWeightAndRule.setOnClickListener(null);
    viewShowWeightAndRule = null;
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewLableListTv.setOnClickListener(null);
    viewLableListTv = null;
  }
}
