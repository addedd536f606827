/*
 * Connects a MyExpressProgressActivity to its layout. The constructor fills fifteen activity
 * fields with views found under a root view: sender and receiver details, goods type, weight,
 * price and total, the express name, the title and a list. It then routes taps on the back arrow,
 * the express-name row and the phone icon to the single onViewClicked. unbind clears every field
 * and detaches the three listeners, and it may run only once. A missing id or a view of the wrong
 * type fails while the binding is being built.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.view.NoPaddingTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.telrovex.app.R;

/**
 * Binds MyExpressProgressActivity's order and trace views and routes back, express-name and phone clicks to onViewClicked.
 */
public class MyExpressProgressActivity_ViewBinding implements Unbinder {
  private MyExpressProgressActivity target;

  /**
   * Each click target is held so that unbind can remove the listener from exactly that view.
   */
  private View viewIvActivityActionbarLeft;

  private View viewLlExpressName;

  private View viewIvPhone;

  @UiThread
  public MyExpressProgressActivity_ViewBinding(MyExpressProgressActivity target) {
    // Binds against the decor view, so setContentView must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpressProgressActivity_ViewBinding(final MyExpressProgressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's class, so a layout that changes, for example, tv_name
    // away from NoPaddingTextView fails here rather than later in the activity.
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_photo, "field 'civPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NoPaddingTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", NoPaddingTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", NoPaddingTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTakeName = Utils.findRequiredViewAsType(source, R.id.tv_take_name, "field 'tvTakeName'", TextView.class);
    target.tvTakePhone = Utils.findRequiredViewAsType(source, R.id.tv_take_phone, "field 'tvTakePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    viewIvActivityActionbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The express-name row is only a click target and is not stored on the activity, unlike
    // iv_phone below.
    view = Utils.findRequiredView(source, R.id.ll_express_name, "method 'onViewClicked'");
    viewLlExpressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_phone is both a field and a click target, so it is found once as a plain View and then
    // cast. The description names both uses, so the failure message is accurate if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    // All three listeners call the same onViewClicked, which must branch on the clicked view's id.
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
    MyExpressProgressActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvGoodsType = null;
    target.tvGoodsWeight = null;
    target.tvGoodsPrice = null;
    target.tvTotalMoney = null;
    target.tvExpressName = null;
    target.mTvTitle = null;
    target.rvList = null;
    // ivPhone is cleared with the other fields, while its listener is removed below through
    // viewIvPhone, which is the same view.
    target.ivPhone = null;
    target.tvTakeName = null;
    target.tvTakePhone = null;

    viewIvActivityActionbarLeft.setOnClickListener(null);
    viewIvActivityActionbarLeft = null;
    viewLlExpressName.setOnClickListener(null);
    viewLlExpressName = null;
    // Detaching the listeners stops the anonymous classes from keeping the destroyed activity
    // reachable through these views.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
  }
}
