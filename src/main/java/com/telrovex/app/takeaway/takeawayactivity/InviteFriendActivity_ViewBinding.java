/*
 * Looks up the invite-friend screen's views under a root view, stores them in fields of the
 * InviteFriendActivity, and routes clicks on nine of them to its clickView method. Each clickable
 * view is also kept in one of this class's own view fields so that unbind can later detach its
 * listener. Binding happens once in the constructor. unbind may run only once after that: it
 * clears both the activity's fields and the listener registrations.
 */
package com.telrovex.app.takeaway.takeawayactivity;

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
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private InviteFriendActivity target;

  /**
   * Each view field holds one clicked view from binding until unbind, so the listener can be
   * removed from that same instance.
   */
  private View view2131298638;

  private View view2131297809;

  private View view2131297808;

  private View view2131297810;

  private View view2131297811;

  private View view2131297371;

  private View view2131299598;

  private View view2131300217;

  private View view2131298562;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set. Otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it is not a CustomViewPager. The
    // quoted text only names the field in that error message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", CustomViewPager.class);
    target.classtablay = Utils.findRequiredViewAsType(source, R.id.classtablay, "field 'classtablay'", SlidingTabLayout.class);
    target.ntv_userid = Utils.findRequiredViewAsType(source, R.id.ntv_userid, "field 'ntv_userid'", NoPaddingTextView.class);
    // Views bound to both a field and clickView are looked up once as plain View, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_userid, "field 'rl_userid' and method 'clickView'");
    target.rl_userid = Utils.castView(view, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    // Without this reference, unbind would have no way to reach the view to remove its listener.
    view2131298638 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same clickView and passes the tapped view, so the activity must
        // tell the views apart itself, for example by their id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_poster, "field 'll_icon_poster' and method 'clickView'");
    target.ll_icon_poster = Utils.castView(view, R.id.ll_icon_poster, "field 'll_icon_poster'", LinearLayout.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_link, "field 'll_icon_link' and method 'clickView'");
    target.ll_icon_link = Utils.castView(view, R.id.ll_icon_link, "field 'll_icon_link'", LinearLayout.class);
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_qrcode, "field 'll_icon_qrcode' and method 'clickView'");
    target.ll_icon_qrcode = Utils.castView(view, R.id.ll_icon_qrcode, "field 'll_icon_qrcode'", LinearLayout.class);
    view2131297810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_wechat, "field 'll_icon_wechat' and method 'clickView'");
    target.ll_icon_wechat = Utils.castView(view, R.id.ll_icon_wechat, "field 'll_icon_wechat'", LinearLayout.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Field name and view id differ here: the field is backimage but the id is the action bar's
    // left icon.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'backimage' and method 'clickView'");
    target.backimage = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'backimage'", ImageView.class);
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'tvTitle'", TextView.class);
    // The right-hand title field is bound to the invite-rewards view id and is clickable.
    view = Utils.findRequiredView(source, R.id.tv_invite_rewards, "field 'tvTitleRight' and method 'clickView'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_invite_rewards, "field 'tvTitleRight'", TextView.class);
    view2131299598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.nScrollview = Utils.findRequiredViewAsType(source, R.id.nscrollview, "field 'nScrollview'", NestedScrollView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // The ViewPager itself gets a click listener, so taps on the pager area also reach clickView.
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'clickView'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131300217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.point_group = Utils.findRequiredViewAsType(source, R.id.point_group, "field 'point_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_banner, "field 'rl_banner' and method 'clickView'");
    target.rl_banner = Utils.castView(view, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    view2131298562 = view;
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
    // A second unbind call, or one made after a failed constructor, fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding the view tree after unbind.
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

    // Removing each listener drops the anonymous listener object, which holds the activity, from
    // the view. The view field is then cleared too.
    view2131298638.setOnClickListener(null);
    view2131298638 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297810.setOnClickListener(null);
    view2131297810 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299598.setOnClickListener(null);
    view2131299598 = null;
    view2131300217.setOnClickListener(null);
    view2131300217 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;
  }
}
