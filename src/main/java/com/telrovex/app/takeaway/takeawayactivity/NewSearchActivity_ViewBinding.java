/*
 * Connects NewSearchActivity's view fields to the views in its layout and sends clicks on nine of
 * those views to target.clickView, then undoes both in unbind. Each required lookup fails with an
 * exception that names the field or method if its id is missing from the source view, so a layout
 * change surfaces at bind time. Every view that gets a listener is also kept in one of the view
 * fields, so unbind can detach it later. unbind can run only once after construction; a second
 * call throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

/**
 * Works as an Unbinder: whoever creates it keeps the instance and calls unbind when the activity's
 * views go away.
 */
public class NewSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewSearchActivity target;

  /**
   * Each view field like this holds a clicked view only so unbind can remove its listener; the
   * name is used as it stands.
   */
  private View view2131298898;

  private View view2131296852;

  private View view2131298815;

  private View view2131298816;

  private View view2131296626;

  private View view2131297371;

  private View view2131298835;

  private View view2131297161;

  private View view2131296853;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's content.
   */
  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that are both fields and click targets are looked up once with findRequiredView, then
   * cast with castView, so the same instance gets the field and the listener.
   */
  @UiThread
  public NewSearchActivity_ViewBinding(NewSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.search_fragments = Utils.findRequiredViewAsType(source, R.id.search_fragments, "field 'search_fragments'", RelativeLayout.class);
    target.hosticyList = Utils.findRequiredViewAsType(source, R.id.hosticyList, "field 'hosticyList'", RecyclerView.class);
    target.hosticyLy = Utils.findRequiredViewAsType(source, R.id.hosticyLy, "field 'hosticyLy'", LinearLayout.class);
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.searchLy, "field 'searchLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.serchEd, "field 'serchEd' and method 'clickView'");
    target.serchEd = Utils.castView(view, R.id.serchEd, "field 'serchEd'", EditText.class);
    view2131298898 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to clickView,
    // which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectEdit, "field 'delectEdit' and method 'clickView'");
    target.delectEdit = Utils.castView(view, R.id.delectEdit, "field 'delectEdit'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.showGoodOrStoreList = Utils.findRequiredViewAsType(source, R.id.showGoodOrStoreList, "field 'showGoodOrStoreList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchSortTab1, "field 'searchSortTab1' and method 'clickView'");
    target.searchSortTab1 = Utils.castView(view, R.id.searchSortTab1, "field 'searchSortTab1'", TextView.class);
    view2131298815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchSortTab2, "field 'searchSortTab2' and method 'clickView'");
    target.searchSortTab2 = Utils.castView(view, R.id.searchSortTab2, "field 'searchSortTab2'", TextView.class);
    view2131298816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.goodsTab = Utils.findRequiredViewAsType(source, R.id.goodsTab, "field 'goodsTab'", TextView.class);
    target.storeTab = Utils.findRequiredViewAsType(source, R.id.storeTab, "field 'storeTab'", TextView.class);
    target.change1 = Utils.findRequiredViewAsType(source, R.id.change1, "field 'change1'", LinearLayout.class);
    target.change2 = Utils.findRequiredViewAsType(source, R.id.change2, "field 'change2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changebt, "field 'changebt' and method 'clickView'");
    target.changebt = Utils.castView(view, R.id.changebt, "field 'changebt'", TextView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.change1Tv = Utils.findRequiredViewAsType(source, R.id.change1Tv, "field 'change1Tv'", TextView.class);
    target.change2Tv = Utils.findRequiredViewAsType(source, R.id.change2Tv, "field 'change2Tv'", TextView.class);
    target.change1Tvc = Utils.findRequiredViewAsType(source, R.id.change1Tvc, "field 'change1Tvc'", TextView.class);
    target.change2Tvc = Utils.findRequiredViewAsType(source, R.id.change2Tvc, "field 'change2Tvc'", TextView.class);
    // These four views only forward clicks; the activity gets no field for them, so only the view
    // field keeps a reference.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchbutton, "method 'clickView'");
    view2131298835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodsOrStore, "method 'clickView'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delectH, "method 'clickView'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Releases every field on the activity and then every click listener, so views left behind no
   * longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the method cannot succeed twice even if a later step throws.
    this.target = null;

    target.mTvTitle = null;
    target.search_fragments = null;
    target.hosticyList = null;
    target.hosticyLy = null;
    target.searchLy = null;
    target.serchEd = null;
    target.delectEdit = null;
    target.showGoodOrStoreList = null;
    target.searchSortTab1 = null;
    target.searchSortTab2 = null;
    target.goodsTab = null;
    target.storeTab = null;
    target.change1 = null;
    target.change2 = null;
    target.changebt = null;
    target.change1Tv = null;
    target.change2Tv = null;
    target.change1Tvc = null;
    target.change2Tvc = null;

    // Listeners are detached before the reference is dropped; after this, clicks on these views do
    // nothing.
    view2131298898.setOnClickListener(null);
    view2131298898 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131298815.setOnClickListener(null);
    view2131298815 = null;
    view2131298816.setOnClickListener(null);
    view2131298816 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131298835.setOnClickListener(null);
    view2131298835 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
  }
}
