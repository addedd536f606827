/*
 * Connects SubOrderHelpToDoActivity's layout to its view fields and its click handler for
 * ButterKnife. The constructor looks up each required view under a root view and casts it into the
 * matching activity field. It also attaches debounced listeners, and every one of them forwards to
 * target.onViewClicked, so the activity must tell taps apart by view id. Clickable views are also
 * kept in this object's own fields so unbind can detach their listeners later. Three of those
 * views (the back arrow, the actionbar right text and the code hint) get listeners but no activity
 * field. unbind may run only once after binding, and it clears both the activity's fields and
 * every listener.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps2d.MapView;
import com.warkiz.widget.IndicatorSeekBar;
import com.telrovex.app.R;

public class SubOrderHelpToDoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; null is the marker that bindings were
   * already cleared.
   */
  private SubOrderHelpToDoActivity target;

  /**
   * These View fields hold each view that received a listener, only so unbind can remove that
   * listener again.
   */
  private View rlRemarkRecordView;

  private View ivDelAudioView;

  private View ivRecordView;

  private View llServiceAddressView;

  private View llServiceTimeView;

  private View tvSureOrderView;

  private View ivPhotoView;

  private View ivCloseView;

  private View ivActivityActionbarLeftView;

  /**
   * Holds the tv_activity_actionbar_right view; the activity has no field for it, so this is its
   * only reference here.
   */
  private View unboundClickView;

  private View tvHintCodeView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The content view must already be set, because a required id that is not found makes the lookup
   * throw instead of returning null.
   */
  @UiThread
  public SubOrderHelpToDoActivity_ViewBinding(SubOrderHelpToDoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls the activity
   * directly rather than through this.target. Those listeners therefore stay live until unbind
   * removes them from their views.
   */
  @UiThread
  public SubOrderHelpToDoActivity_ViewBinding(final SubOrderHelpToDoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that the same reference is cast into the field, stored
    // for unbinding and given a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    // Clickable views are found once as plain Views and cast separately, so the same object serves
    // as both the field and the listener owner. The description string appears in the exception if
    // the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.rl_remark_record, "field 'rlRemarkRecord' and method 'onViewClicked'");
    target.rlRemarkRecord = Utils.castView(view, R.id.rl_remark_record, "field 'rlRemarkRecord'", RelativeLayout.class);
    rlRemarkRecordView = view;
    // ButterKnife's debouncing listener drops further taps that arrive before its pending reset
    // has run, which guards the handler against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name does not follow the id here: animView receives the iv_remark_record view.
    target.animView = Utils.findRequiredViewAsType(source, R.id.iv_remark_record, "field 'animView'", ImageView.class);
    target.riderMap = Utils.findRequiredViewAsType(source, R.id.rider_map, "field 'riderMap'", MapView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.tvRemarkRecord = Utils.findRequiredViewAsType(source, R.id.tv_remark_record, "field 'tvRemarkRecord'", TextView.class);
    target.rlAa = Utils.findRequiredViewAsType(source, R.id.rl_aa, "field 'rlAa'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del_audio, "field 'ivDelAudio' and method 'onViewClicked'");
    target.ivDelAudio = Utils.castView(view, R.id.iv_del_audio, "field 'ivDelAudio'", ImageView.class);
    ivDelAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_address, "field 'llServiceAddress' and method 'onViewClicked'");
    target.llServiceAddress = Utils.castView(view, R.id.ll_service_address, "field 'llServiceAddress'", LinearLayout.class);
    llServiceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_time, "field 'llServiceTime' and method 'onViewClicked'");
    target.llServiceTime = Utils.castView(view, R.id.ll_service_time, "field 'llServiceTime'", LinearLayout.class);
    llServiceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar, toggle, scroll view and fee text views are bound as fields only; no listener
    // is attached to them here.
    target.idSeekDistributionFee = Utils.findRequiredViewAsType(source, R.id.id_seek_distribution_fee, "field 'idSeekDistributionFee'", IndicatorSeekBar.class);
    target.toggleCode = Utils.findRequiredViewAsType(source, R.id.toggle_code, "field 'toggleCode'", ToggleButton.class);
    target.nscrList = Utils.findRequiredViewAsType(source, R.id.nscr_list, "field 'nscrList'", NestedScrollView.class);
    target.tvRunFee = Utils.findRequiredViewAsType(source, R.id.tv_run_fee, "field 'tvRunFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_order, "field 'tvSureOrder' and method 'onViewClicked'");
    target.tvSureOrder = Utils.castView(view, R.id.tv_sure_order, "field 'tvSureOrder'", TextView.class);
    tvSureOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.lottieLikeanimLy = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim_ly, "field 'lottieLikeanimLy'", LinearLayout.class);
    target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    target.tvHintAddress = Utils.findRequiredViewAsType(source, R.id.tv_hint_address, "field 'tvHintAddress'", TextView.class);
    target.tvServeTime = Utils.findRequiredViewAsType(source, R.id.tv_serve_time, "field 'tvServeTime'", TextView.class);
    target.llFeeLimit = Utils.findRequiredViewAsType(source, R.id.ll_fee_limit, "field 'llFeeLimit'", LinearLayout.class);
    target.tvMinFee = Utils.findRequiredViewAsType(source, R.id.tv_min_fee, "field 'tvMinFee'", TextView.class);
    target.tvMaxFee = Utils.findRequiredViewAsType(source, R.id.tv_max_fee, "field 'tvMaxFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow and the next two views are found only for their clicks; the description names
    // just the method, and nothing is assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'onViewClicked'");
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "method 'onViewClicked'");
    unboundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hint_code, "method 'onViewClicked'");
    tvHintCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It must be called once, after construction,
   * typically when the activity is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubOrderHelpToDoActivity target = this.target;
    // A second call lands here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a failure partway through still marks the binding as
    // released.
    this.target = null;

    // Dropping these references lets the views be collected with the window even if the activity
    // object outlives it.
    target.mTvTitle = null;
    target.mRvType = null;
    target.rlRemarkRecord = null;
    target.animView = null;
    target.riderMap = null;
    target.tvType = null;
    target.etDesc = null;
    target.tvRemarkRecord = null;
    target.rlAa = null;
    target.ivDelAudio = null;
    target.ivRecord = null;
    target.llServiceAddress = null;
    target.llServiceTime = null;
    target.idSeekDistributionFee = null;
    target.toggleCode = null;
    target.nscrList = null;
    target.tvRunFee = null;
    target.tvSureOrder = null;
    target.lottieLikeanim = null;
    target.lottieLikeanimLy = null;
    target.tvAddressArea = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.llAddressInfo = null;
    target.tvHintAddress = null;
    target.tvServeTime = null;
    target.llFeeLimit = null;
    target.tvMinFee = null;
    target.tvMaxFee = null;
    target.ivPhoto = null;
    target.ivClose = null;

    // Each listener captures the activity, so removing it breaks the view-to-activity reference.
    // Every field nulled here was assigned in the constructor, so none of these calls sees null.
    rlRemarkRecordView.setOnClickListener(null);
    rlRemarkRecordView = null;
    ivDelAudioView.setOnClickListener(null);
    ivDelAudioView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    llServiceAddressView.setOnClickListener(null);
    llServiceAddressView = null;
    llServiceTimeView.setOnClickListener(null);
    llServiceTimeView = null;
    tvSureOrderView.setOnClickListener(null);
    tvSureOrderView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
    unboundClickView.setOnClickListener(null);
    unboundClickView = null;
    tvHintCodeView.setOnClickListener(null);
    tvHintCodeView = null;
  }
}
