/*
 * Connects a SettingActivity to its layout. The constructor looks up six display views and stores
 * them in the activity's fields. It then finds seven clickable views and routes each one's clicks
 * to the activity's single clickView handler. Each clickable view is also kept in a field here so
 * that unbind can later detach its listener. The binding must be created after the activity's
 * content is in place, and unbind may be called only once; after that call the activity's view
 * fields are null.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131297340;

  private View view2131297893;

  private View view2131297890;

  private View view2131300002;

  private View view2131297892;

  private View view2131297711;

  private View view2131297891;

  /**
   * Uses the window's decor view as the search root, so views are found only after the activity's
   * content view has been set.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If any listed view is missing or of another type, the library throws
   * and binding stops partway, and the description string names the field or method in the error.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mCivUserIcon = Utils.findRequiredViewAsType(source, R.id.civ_setting_userIcon, "field 'mCivUserIcon'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_setting_userName, "field 'mTvUserName'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_setting_list, "field 'mRvList'", RecyclerView.class);
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    // All seven click targets share one handler, so SettingActivity.clickView must tell them apart
    // by the clicked view's id. The debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_user, "method 'clickView'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about, "method 'clickView'");
    view2131297890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'clickView'");
    view2131300002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_cache, "method 'clickView'");
    view2131297892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'clickView'");
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_about_us, "method 'clickView'");
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail fast with IllegalStateException instead of
   * nulling an already cleared activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCivUserIcon = null;
    target.mTvUserName = null;
    target.mRvList = null;
    target.tvSettingVersion = null;
    target.tvSettingCache = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity. Each stored view is non-null here because the constructor assigned every one
    // or threw.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297890.setOnClickListener(null);
    view2131297890 = null;
    view2131300002.setOnClickListener(null);
    view2131300002 = null;
    view2131297892.setOnClickListener(null);
    view2131297892 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
  }
}
