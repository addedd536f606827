/*
 * Binds RunningManagementActivity's layout: twenty-one views become activity fields, and clicks on
 * seven views go to the single clickView method. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a layout missing any id fails during
 * construction. unbind nulls the fields, detaches the seven listeners and throws if it is called a
 * second time.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.warkiz.widget.IndicatorSeekBar;
import com.telrovex.app.R;

public class RunningManagementActivity_ViewBinding implements Unbinder {
  private RunningManagementActivity target;

  private View view2131297056;

  private View view2131296904;

  private View view2131295266;

  private View view2131295267;

  private View view2131295269;

  private View view2131297784;

  private View view2131296598;

  @UiThread
  public RunningManagementActivity_ViewBinding(RunningManagementActivity target) {
    // getWindow needs the activity to already have its window, so this constructor belongs after
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunningManagementActivity_ViewBinding(final RunningManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws at once if its id is absent or has the wrong class.
    // No field is left silently null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mymap = Utils.findRequiredViewAsType(source, R.id.mymap, "field 'mymap'", MapView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    // This id is both a field and a click source. It is first found as a plain View, then castView
    // checks its class before assignment, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_running_business_switch, "field 'iv_running_business_switch' and method 'clickView'");
    target.iv_running_business_switch = Utils.castView(view, R.id.iv_running_business_switch, "field 'iv_running_business_switch'", ImageView.class);
    // Each clickable view is stored in its own field so unbind can reach it after the local
    // variable is reused.
    view2131297056 = view;
    // DebouncingOnClickListener forwards to doClick but drops a click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_basic_distribution_amount = Utils.findRequiredViewAsType(source, R.id.tv_basic_distribution_amount, "field 'tv_basic_distribution_amount'", TextView.class);
    target.seekbar_basic_distance = Utils.findRequiredViewAsType(source, R.id.seekbar_basic_distance, "field 'seekbar_basic_distance'", IndicatorSeekBar.class);
    target.rule_one_start = Utils.findRequiredViewAsType(source, R.id.rule_one_start, "field 'rule_one_start'", TextView.class);
    target.rule_one_end = Utils.findRequiredViewAsType(source, R.id.rule_one_end, "field 'rule_one_end'", TextView.class);
    target.seekbar_rule_one = Utils.findRequiredViewAsType(source, R.id.seekbar_rule_one, "field 'seekbar_rule_one'", IndicatorSeekBar.class);
    target.tv_basic_distance = Utils.findRequiredViewAsType(source, R.id.tv_basic_distance, "field 'tv_basic_distance'", TextView.class);
    target.rule_list = Utils.findRequiredViewAsType(source, R.id.rule_list, "field 'rule_list'", RecyclerView.class);
    target.tv_basic_weight = Utils.findRequiredViewAsType(source, R.id.tv_basic_weight, "field 'tv_basic_weight'", TextView.class);
    target.seekbar_basic_weight = Utils.findRequiredViewAsType(source, R.id.seekbar_basic_weight, "field 'seekbar_basic_weight'", IndicatorSeekBar.class);
    target.ry_rule_weight = Utils.findRequiredViewAsType(source, R.id.ry_rule_weight, "field 'ry_rule_weight'", RecyclerView.class);
    target.ly_basic_distribution_amount = Utils.findRequiredViewAsType(source, R.id.ly_basic_distribution_amount, "field 'ly_basic_distribution_amount'", LinearLayout.class);
    target.ly_basic_distance = Utils.findRequiredViewAsType(source, R.id.ly_basic_distance, "field 'ly_basic_distance'", LinearLayout.class);
    target.ly_basic_weight = Utils.findRequiredViewAsType(source, R.id.ly_basic_weight, "field 'ly_basic_weight'", LinearLayout.class);
    // These three ImageView fields use the ids ending in _r. The ids without that suffix are bound
    // further down as click targets only, with no field.
    target.ck_basic_weight_r = Utils.findRequiredViewAsType(source, R.id.ck_basic_weight_r, "field 'ck_basic_weight_r'", ImageView.class);
    target.ck_basic_distance_r = Utils.findRequiredViewAsType(source, R.id.ck_basic_distance_r, "field 'ck_basic_distance_r'", ImageView.class);
    target.ck_basic_distribution_amount_r = Utils.findRequiredViewAsType(source, R.id.ck_basic_distribution_amount_r, "field 'ck_basic_distribution_amount_r'", ImageView.class);
    target.ryPackingList = Utils.findRequiredViewAsType(source, R.id.ry_packing_list, "field 'ryPackingList'", RecyclerView.class);
    // From here on each view is bound only for clicks. clickView receives the view and must switch
    // on its id to tell the seven sources apart.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The three ck_basic_* views share one handler with the save, back and desay views. Adding a
    // new click id needs a matching branch in clickView.
    view = Utils.findRequiredView(source, R.id.ck_basic_distribution_amount, "method 'clickView'");
    view2131295266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_basic_distance, "method 'clickView'");
    view2131295267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_basic_weight, "method 'clickView'");
    view2131295269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The save and desay views follow the same pattern. Their ids must exist in the layout or
    // construction throws.
    view = Utils.findRequiredView(source, R.id.save_running, "method 'clickView'");
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desay, "method 'clickView'");
    view2131296598 = view;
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
    RunningManagementActivity target = this.target;
    // Reading target into a local and then clearing the field makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared in the same set as bound. A field added to the constructor must
    // also be nulled here, or the activity keeps holding the view.
    target.mTvTitle = null;
    target.mymap = null;
    target.area_name = null;
    target.iv_running_business_switch = null;
    target.tv_basic_distribution_amount = null;
    target.seekbar_basic_distance = null;
    target.rule_one_start = null;
    target.rule_one_end = null;
    target.seekbar_rule_one = null;
    target.tv_basic_distance = null;
    target.rule_list = null;
    target.tv_basic_weight = null;
    target.seekbar_basic_weight = null;
    target.ry_rule_weight = null;
    target.ly_basic_distribution_amount = null;
    target.ly_basic_distance = null;
    target.ly_basic_weight = null;
    target.ck_basic_weight_r = null;
    target.ck_basic_distance_r = null;
    target.ck_basic_distribution_amount_r = null;
    target.ryPackingList = null;

    // Detaching the listeners matters because each anonymous listener captured the activity. Each
    // field is nulled after its listener is removed.
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131295266.setOnClickListener(null);
    view2131295266 = null;
    view2131295267.setOnClickListener(null);
    view2131295267 = null;
    view2131295269.setOnClickListener(null);
    view2131295269 = null;
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
