/*
 * Binds AddStationActivity's form to its fields and its clicks to one handler. The constructor
 * looks up sixteen views into the activity's fields. Eleven of those views also get a debounced
 * listener, and two further views, the back arrow and ll_station_man, get a listener only. Every
 * listener calls onViewClicked with the tapped view, so the activity must branch on the view's id.
 * A missing or wrongly typed required view makes construction throw. unbind() then reverses
 * everything exactly once: it nulls the sixteen fields and detaches all thirteen listeners, and a
 * second call throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.telrovex.app.R;

/** Binds AddStationActivity's views and routes its clicks to onViewClicked; unbind() releases them once. */
public class AddStationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); unbind() treats null as "already released".
   */
  private AddStationActivity target;

  /**
   * The thirteen view references below are held only so that unbind() can detach their listeners;
   * eleven of the same views are also held in the activity's own fields.
   */
  private View view_tv_right;

  private View view_et_addstation_street;

  private View view_tv_save;

  private View view_ll_select_address;

  private View view_ll_express_company;

  private View view_iv_idcard_close_a;

  private View view_iv_idcard_a;

  private View view_iv_idcard_close_b;

  private View view_iv_idcard_b;

  private View view_iv_idcard_close_take;

  private View view_iv_idcard_take;

  private View view_iv_activity_actionbar_left;

  private View view_ll_station_man;

  @UiThread
  public AddStationActivity_ViewBinding(AddStationActivity target) {
    // Binds against the window's decor view, so it must be called after the content view is set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStationActivity_ViewBinding(final AddStationActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the layout id: mTvTitle is bound to tv_activity_title.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the field and the listener: findRequiredView gets the view, and
    // castView checks its type for the field. The description names both uses, so an error points
    // at each of them.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view_tv_right = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // double tap on save or right-text reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input fields with no click handling are simply found and cast.
    target.etStationName = Utils.findRequiredViewAsType(source, R.id.et_station_name, "field 'etStationName'", EditText.class);
    target.tvStationMan = Utils.findRequiredViewAsType(source, R.id.tv_station_man, "field 'tvStationMan'", TextView.class);
    // etStreet is an EditText that also carries a click listener, so a tap on it reaches
    // onViewClicked while the text stays editable.
    view = Utils.findRequiredView(source, R.id.et_addstation_street, "field 'etStreet' and method 'onViewClicked'");
    target.etStreet = Utils.castView(view, R.id.et_addstation_street, "field 'etStreet'", EditText.class);
    view_et_addstation_street = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view_tv_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
    target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    view_ll_select_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_company, "field 'llExpressCompany' and method 'onViewClicked'");
    target.llExpressCompany = Utils.castView(view, R.id.ll_express_company, "field 'llExpressCompany'", LinearLayout.class);
    view_ll_express_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three pairs follow: ivIdcardA with ivIdcardCloseA, B with CloseB, and Take with CloseTake.
    // All six views send their clicks to the same onViewClicked, so each pair is told apart only
    // by view id.
    view = Utils.findRequiredView(source, R.id.iv_idcard_close_a, "field 'ivIdcardCloseA' and method 'onViewClicked'");
    target.ivIdcardCloseA = Utils.castView(view, R.id.iv_idcard_close_a, "field 'ivIdcardCloseA'", ImageView.class);
    view_iv_idcard_close_a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_a, "field 'ivIdcardA' and method 'onViewClicked'");
    target.ivIdcardA = Utils.castView(view, R.id.iv_idcard_a, "field 'ivIdcardA'", ImageView.class);
    view_iv_idcard_a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_close_b, "field 'ivIdcardCloseB' and method 'onViewClicked'");
    target.ivIdcardCloseB = Utils.castView(view, R.id.iv_idcard_close_b, "field 'ivIdcardCloseB'", ImageView.class);
    view_iv_idcard_close_b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_b, "field 'ivIdcardB' and method 'onViewClicked'");
    target.ivIdcardB = Utils.castView(view, R.id.iv_idcard_b, "field 'ivIdcardB'", ImageView.class);
    view_iv_idcard_b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_close_take, "field 'ivIdcardCloseTake' and method 'onViewClicked'");
    target.ivIdcardCloseTake = Utils.castView(view, R.id.iv_idcard_close_take, "field 'ivIdcardCloseTake'", ImageView.class);
    view_iv_idcard_close_take = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_take, "field 'ivIdcardTake' and method 'onViewClicked'");
    target.ivIdcardTake = Utils.castView(view, R.id.iv_idcard_take, "field 'ivIdcardTake'", ImageView.class);
    view_iv_idcard_take = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etStationPhone is bound as a field only and has no click.
    target.etStationPhone = Utils.findRequiredViewAsType(source, R.id.et_station_phone, "field 'etStationPhone'", EditText.class);
    // The back arrow and ll_station_man are click-only: the activity has no field for them, and
    // they are kept here only for unbind().
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    view_iv_activity_actionbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_station_man, "method 'onViewClicked'");
    view_ll_station_man = view;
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
    AddStationActivity target = this.target;
    // Reading the target into a local and clearing the member first makes any later unbind() fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are nulled so the activity no longer holds the layout; the activity must
    // not read them after this point.
    target.mTvTitle = null;
    target.mTvRight = null;
    target.etStationName = null;
    target.tvStationMan = null;
    target.etStreet = null;
    target.tvExpress = null;
    target.tvSave = null;
    target.llSelectAddress = null;
    target.llExpressCompany = null;
    target.ivIdcardCloseA = null;
    target.ivIdcardA = null;
    target.ivIdcardCloseB = null;
    target.ivIdcardB = null;
    target.ivIdcardCloseTake = null;
    target.ivIdcardTake = null;
    target.etStationPhone = null;

    // Removing the thirteen listeners breaks the links from the views back to the activity that
    // each listener held.
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
    view_et_addstation_street.setOnClickListener(null);
    view_et_addstation_street = null;
    view_tv_save.setOnClickListener(null);
    view_tv_save = null;
    view_ll_select_address.setOnClickListener(null);
    view_ll_select_address = null;
    view_ll_express_company.setOnClickListener(null);
    view_ll_express_company = null;
    view_iv_idcard_close_a.setOnClickListener(null);
    view_iv_idcard_close_a = null;
    view_iv_idcard_a.setOnClickListener(null);
    view_iv_idcard_a = null;
    view_iv_idcard_close_b.setOnClickListener(null);
    view_iv_idcard_close_b = null;
    view_iv_idcard_b.setOnClickListener(null);
    view_iv_idcard_b = null;
    view_iv_idcard_close_take.setOnClickListener(null);
    view_iv_idcard_close_take = null;
    view_iv_idcard_take.setOnClickListener(null);
    view_iv_idcard_take = null;
    view_iv_activity_actionbar_left.setOnClickListener(null);
    view_iv_activity_actionbar_left = null;
    view_ll_station_man.setOnClickListener(null);
    view_ll_station_man = null;
  }
}
