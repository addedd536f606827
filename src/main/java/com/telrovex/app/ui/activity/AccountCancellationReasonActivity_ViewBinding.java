/*
 * Binds AccountCancellationReasonActivity's views with ButterKnife. The constructor writes the
 * title, the message field and five check images into the activity's fields, and routes thirteen
 * clickable views to one onViewClicked method. unbind clears all of it. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set first.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * ButterKnife binder of AccountCancellationReasonActivity (missing from the first commit): binds its views and sends
 * the clicks to onViewClicked.
 */
public class AccountCancellationReasonActivity_ViewBinding implements Unbinder {
  private AccountCancellationReasonActivity target;

  /**
   * Every view that gets a click listener, in binding order, so that unbind can remove each
   * listener.
   */
  private View[] clickViews;

  @UiThread
  public AccountCancellationReasonActivity_ViewBinding(AccountCancellationReasonActivity target) {
    // The decor view covers the whole window, so ids from both the content layout and the action
    // bar are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCancellationReasonActivity_ViewBinding(final AccountCancellationReasonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails during binding rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_center, "field 'mTvTitle'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    // Sized for the thirteen click targets below. Adding a target means growing the array and
    // giving the new target the next index.
    clickViews = new View[13];
    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    clickViews[0] = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled, across all its instances, so two quick taps on different views here call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target calls the same method, and onViewClicked tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectReport, "method 'onViewClicked'");
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each check view both fills a field and takes a click, so findRequiredView is followed by
    // castView and the same view is stored and wired.
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", ImageView.class);
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", ImageView.class);
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onViewClicked'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", ImageView.class);
    clickViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onViewClicked'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", ImageView.class);
    clickViews[5] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onViewClicked'");
    target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", ImageView.class);
    clickViews[6] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv5 only take clicks and get no field.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    clickViews[7] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    clickViews[8] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    clickViews[9] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    clickViews[10] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    clickViews[11] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bindPhone, "method 'onViewClicked'");
    clickViews[12] = view;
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
    AccountCancellationReasonActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Once these fields are null, the activity no longer refers to the unbound views, and using
    // them afterwards throws a NullPointerException.
    target.mTvTitle = null;
    target.message = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.check5 = null;

    // Removing the listeners releases the anonymous listener objects, each of which refers to the
    // target activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
