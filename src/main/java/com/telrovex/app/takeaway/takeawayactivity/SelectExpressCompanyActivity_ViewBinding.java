/*
 * Attaches SelectExpressCompanyActivity's title, right-hand action text, company list and save
 * button to its fields by id. Clicks on three views go to onViewClicked, which receives the
 * clicked view so it can branch on the id. All lookups happen once, in the constructor. unbind
 * reverses them by nulling the fields and removing the listeners, and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Binds SelectExpressCompanyActivity's title bar, company grid and save button and routes their clicks to onViewClicked.
 */
public class SelectExpressCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private SelectExpressCompanyActivity target;

  /**
   * Kept only so unbind can detach the listener; the back arrow has no field on the activity.
   */
  private View viewIvActivityActionbarLeft;

  private View viewTvActivityActionbarRight;

  private View viewTvSave;

  @UiThread
  public SelectExpressCompanyActivity_ViewBinding(SelectExpressCompanyActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectExpressCompanyActivity_ViewBinding(final SelectExpressCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.rvExpressCompanyList = Utils.findRequiredViewAsType(source, R.id.rv_express_company_list, "field 'rvExpressCompanyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread moves past
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvRight is both a field and a click source, so the view is found once and then cast with
    // castView.
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    viewTvActivityActionbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    SelectExpressCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.rvExpressCompanyList = null;
    target.tvSave = null;

    // Removing each listener also drops the listener's reference to the activity.
    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewTvActivityActionbarRight.setOnClickListener(null);
    viewTvActivityActionbarRight = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
