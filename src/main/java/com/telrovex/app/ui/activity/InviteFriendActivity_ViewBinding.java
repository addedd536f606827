/*
 * Connects an invite-friend screen's layout to the fields of an InviteFriendActivity and sends
 * clicks on nine of its views to that activity's clickView method, then undoes both in unbind. The
 * constructor looks up each view by id under a root view, stores it in the activity, and for
 * clickable views also keeps a private reference and attaches a listener. Those private references
 * let unbind detach every listener without searching the layout again. Construct once after the
 * layout exists, and call unbind at most once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.view.CustomViewPager;
import com.telrovex.app.view.NoPaddingTextView;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private InviteFriendActivity target;

  /**
   * This and the eight View fields below each keep a clickable view, so unbind can remove its
   * listener directly.
   */
  private View rlUseridView;

  private View llIconPosterView;

  private View llIconLinkView;

  private View llIconQrcodeView;

  private View llIconWechatView;

  private View backimageView;

  private View tvTitleRightView;

  private View viewPagerView;

  private View rlBannerView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    target.ntv_userid = Utils.findRequiredViewAsType(source, R.id.ntv_userid, "field 'ntv_userid'", NoPaddingTextView.class);
    // Found and cast in two steps because the same view is also stored in a private field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_userid, "field 'rl_userid' and method 'clickView'");
    target.rl_userid = Utils.castView(view, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    rlUseridView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before passing one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same clickView, so that method must tell the views apart
        // by the id of p0.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_poster, "field 'll_icon_poster' and method 'clickView'");
    target.ll_icon_poster = Utils.castView(view, R.id.ll_icon_poster, "field 'll_icon_poster'", LinearLayout.class);
    llIconPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_link, "field 'll_icon_link' and method 'clickView'");
    target.ll_icon_link = Utils.castView(view, R.id.ll_icon_link, "field 'll_icon_link'", LinearLayout.class);
    llIconLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_qrcode, "field 'll_icon_qrcode' and method 'clickView'");
    target.ll_icon_qrcode = Utils.castView(view, R.id.ll_icon_qrcode, "field 'll_icon_qrcode'", LinearLayout.class);
    llIconQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_wechat, "field 'll_icon_wechat' and method 'clickView'");
    target.ll_icon_wechat = Utils.castView(view, R.id.ll_icon_wechat, "field 'll_icon_wechat'", LinearLayout.class);
    llIconWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The field name differs from the id: backimage is the view with id
    // iv_activity_actionbar_left, so a renamed id must be changed in both lookups.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'backimage' and method 'clickView'");
    target.backimage = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'backimage'", ImageView.class);
    backimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The title is only bound and gets no listener, unlike the title-right view bound next.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_content, "field 'tvTitle'", TextView.class);
    // tvTitleRight is the view with id tv_invite_rewards.
    view = Utils.findRequiredView(source, R.id.tv_invite_rewards, "field 'tvTitleRight' and method 'clickView'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_invite_rewards, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.nScrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'nScrollview'", NestedScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The click listener is on the whole ViewPager, not on its pages.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'clickView'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    viewPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // point_group and the other views bound without a listener have no private field and are only
    // cleared in the activity.
    target.point_group = Utils.findRequiredViewAsType(source, R.id.point_group, "field 'point_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_banner, "field 'rl_banner' and method 'clickView'");
    target.rl_banner = Utils.castView(view, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    rlBannerView = view;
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
    InviteFriendActivity target = this.target;
    // A second unbind, or one after a failed clear, ends here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other step, so the null check above catches every later
    // call.
    this.target = null;

    // After this point all sixteen activity view fields are null, so activity code running after
    // unbind must not use them.
    target.pager = null;
    target.classtablay = null;
    target.ntv_userid = null;
    target.rl_userid = null;
    target.ll_icon_poster = null;
    target.ll_icon_link = null;
    target.ll_icon_qrcode = null;
    target.ll_icon_wechat = null;
    target.backimage = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.nScrollview = null;
    target.ll_title = null;
    target.viewPager = null;
    target.point_group = null;
    target.rl_banner = null;

    // Removing each listener drops the anonymous class that captures target, so views still held
    // elsewhere no longer keep the activity reachable.
    rlUseridView.setOnClickListener(null);
    rlUseridView = null;
    llIconPosterView.setOnClickListener(null);
    llIconPosterView = null;
    llIconLinkView.setOnClickListener(null);
    llIconLinkView = null;
    llIconQrcodeView.setOnClickListener(null);
    llIconQrcodeView = null;
    llIconWechatView.setOnClickListener(null);
    llIconWechatView = null;
    backimageView.setOnClickListener(null);
    backimageView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    viewPagerView.setOnClickListener(null);
    viewPagerView = null;
    rlBannerView.setOnClickListener(null);
    rlBannerView = null;
  }
}
