/*
 * Connects a WithdrawalsRecordDetailsActivity to its layout. The constructor looks up seventeen
 * views by resource id and stores them in the activity's fields. It then attaches debounced click
 * listeners to the back button and the callKeFu view, and both forward to the activity's
 * clickView. unbind reverses this by nulling those fields and detaching both listeners, and it may
 * run only once per binding.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class WithdrawalsRecordDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private WithdrawalsRecordDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's listener, because the activity has no field for the
   * back-button view.
   */
  private View actionbarLeftView;

  private View callKeFuView;

  @UiThread
  public WithdrawalsRecordDetailsActivity_ViewBinding(WithdrawalsRecordDetailsActivity target) {
    // Uses the window's decor view as the search root. It must therefore run after the activity's
    // content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalsRecordDetailsActivity_ViewBinding(final WithdrawalsRecordDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is not found under source or the
    // view is not of the given class. The quoted text names the field in that message. Because
    // nothing is caught, a failure leaves the fields assigned before it in place.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.cashsatus = Utils.findRequiredViewAsType(source, R.id.cashsatus, "field 'cashsatus'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.withRecordIdTv = Utils.findRequiredViewAsType(source, R.id.withRecordIdTv, "field 'withRecordIdTv'", TextView.class);
    target.cashRemarks = Utils.findRequiredViewAsType(source, R.id.cashRemarks, "field 'cashRemarks'", TextView.class);
    target.AcctypeTvHint = Utils.findRequiredViewAsType(source, R.id.AcctypeTvHint, "field 'AcctypeTvHint'", TextView.class);
    target.AcctypeTv = Utils.findRequiredViewAsType(source, R.id.AcctypeTv, "field 'AcctypeTv'", TextView.class);
    target.handletime = Utils.findRequiredViewAsType(source, R.id.handletime, "field 'handletime'", TextView.class);
    target.tvCashFee = Utils.findRequiredViewAsType(source, R.id.tv_cash_fee, "field 'tvCashFee'", TextView.class);
    target.tvCashRate = Utils.findRequiredViewAsType(source, R.id.tv_cash_rate, "field 'tvCashRate'", TextView.class);
    target.tvCashRateFee = Utils.findRequiredViewAsType(source, R.id.tv_cash_rate_fee, "field 'tvCashRateFee'", TextView.class);
    target.cashRemarksLy = Utils.findRequiredViewAsType(source, R.id.cashRemarksLy, "field 'cashRemarksLy'", LinearLayout.class);
    target.AcctypeLy = Utils.findRequiredViewAsType(source, R.id.AcctypeLy, "field 'AcctypeLy'", LinearLayout.class);
    target.llCashFee = Utils.findRequiredViewAsType(source, R.id.ll_cash_fee, "field 'llCashFee'", LinearLayout.class);
    target.handletimeLy = Utils.findRequiredViewAsType(source, R.id.handletimeLy, "field 'handletimeLy'", LinearLayout.class);
    target.cashList = Utils.findRequiredViewAsType(source, R.id.cashList, "field 'cashList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    actionbarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous click has run. Its flag is shared by all instances, so a fast second tap on either
    // bound view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so clickView can tell the back button from
        // callKeFu only through that view, for example by its id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.callKeFu, "method 'clickView'");
    callKeFuView = view;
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
    // Copying to a local and clearing this.target first makes any later unbind hit the null check
    // and throw.
    WithdrawalsRecordDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.mTvTitle = null;
    target.cashsatus = null;
    target.createtime = null;
    target.money = null;
    target.withRecordIdTv = null;
    target.cashRemarks = null;
    target.AcctypeTvHint = null;
    target.AcctypeTv = null;
    target.handletime = null;
    target.tvCashFee = null;
    target.tvCashRate = null;
    target.tvCashRateFee = null;
    target.cashRemarksLy = null;
    target.AcctypeLy = null;
    target.llCashFee = null;
    target.handletimeLy = null;
    target.cashList = null;

    // Each anonymous listener captures target, so the listener is detached as well as the
    // reference dropped. Otherwise these views would keep the activity reachable.
    actionbarLeftView.setOnClickListener(null);
    actionbarLeftView = null;
    callKeFuView.setOnClickListener(null);
    callKeFuView = null;
  }
}
