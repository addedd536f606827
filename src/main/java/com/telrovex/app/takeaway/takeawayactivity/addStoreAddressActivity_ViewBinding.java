/*
 * Connects addStoreAddressActivity to its layout with ButterKnife. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and attaches debouncing
 * click listeners that forward taps to target.clickView or target.onViewClicked. Each view that
 * gets a listener is also kept in this object's own fields, so unbind can detach it later. The
 * binding needs the activity's views to be in place when it is created, and unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class addStoreAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is what marks the
   * binding as cleared.
   */
  private addStoreAddressActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can remove
   * it; views bound only to activity fields have no entry here.
   */
  private View tvAreaIdView;
  private View ivIsDefaultView;
  private View areaInfoView;
  private View tvdelView;
  private View tvTagHomeView;
  private View tvTagCompanyView;
  private View tvTagSchoolView;
  private View tvRecognizeView;
  private View llAddressDescView;
  private View ivActionbarLeftView;
  private View tvSaveView;

  @UiThread
  public addStoreAddressActivity_ViewBinding(addStoreAddressActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's window hierarchy by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public addStoreAddressActivity_ViewBinding(final addStoreAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast, so one reference serves the field, the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.tvAreaId, "field 'tvAreaId' and method 'clickView'");
    target.tvAreaId = Utils.castView(view, R.id.tvAreaId, "field 'tvAreaId'", TextView.class);
    tvAreaIdView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.doorInformation = Utils.findRequiredViewAsType(source, R.id.doorInformation, "field 'doorInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIsDefault, "field 'ivIsDefault' and method 'clickView'");
    target.ivIsDefault = Utils.castView(view, R.id.ivIsDefault, "field 'ivIsDefault'", ImageView.class);
    ivIsDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaInfo, "field 'areaInfo' and method 'clickView'");
    target.areaInfo = Utils.castView(view, R.id.areaInfo, "field 'areaInfo'", TextView.class);
    areaInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvdel, "field 'tvdel' and method 'clickView'");
    target.tvdel = Utils.castView(view, R.id.tvdel, "field 'tvdel'", TextView.class);
    tvdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.sexBoy = Utils.findRequiredViewAsType(source, R.id.sex_boy, "field 'sexBoy'", RadioButton.class);
    target.sexGirl = Utils.findRequiredViewAsType(source, R.id.sex_girl, "field 'sexGirl'", RadioButton.class);
    // The three tag views route to onViewClicked rather than clickView, so tag selection is
    // handled by a different activity method from the other buttons.
    view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tvTagHome' and method 'onViewClicked'");
    target.tvTagHome = Utils.castView(view, R.id.tv_tag_home, "field 'tvTagHome'", TextView.class);
    tvTagHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tvTagCompany' and method 'onViewClicked'");
    target.tvTagCompany = Utils.castView(view, R.id.tv_tag_company, "field 'tvTagCompany'", TextView.class);
    tvTagCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_school, "field 'tvTagSchool' and method 'onViewClicked'");
    target.tvTagSchool = Utils.castView(view, R.id.tv_tag_school, "field 'tvTagSchool'", TextView.class);
    tvTagSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAllAddress = Utils.findRequiredViewAsType(source, R.id.et_all_address, "field 'etAllAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recognize, "field 'tvRecognize' and method 'clickView'");
    target.tvRecognize = Utils.castView(view, R.id.tv_recognize, "field 'tvRecognize'", TextView.class);
    tvRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_desc, "field 'llAddressDesc' and method 'clickView'");
    target.llAddressDesc = Utils.castView(view, R.id.ll_address_desc, "field 'llAddressDesc'", LinearLayout.class);
    llAddressDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back and save views have no activity field; only the listener is bound, and the view is
    // held here just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    ivActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'clickView'");
    tvSaveView = view;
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
    addStoreAddressActivity target = this.target;
    // Guards against a second unbind: target is cleared before anything else, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mTvTitle = null;
    target.trueName = null;
    target.mobile = null;
    target.tvAreaId = null;
    target.doorInformation = null;
    target.ivIsDefault = null;
    target.areaInfo = null;
    target.tvdel = null;
    target.sexBoy = null;
    target.sexGirl = null;
    target.tvTagHome = null;
    target.tvTagCompany = null;
    target.tvTagSchool = null;
    target.etAllAddress = null;
    target.tvRecognize = null;
    target.llAddressDesc = null;

    // Removing each listener breaks the link from view to anonymous listener, and that listener
    // holds the final target parameter.
    tvAreaIdView.setOnClickListener(null);
    tvAreaIdView = null;
    ivIsDefaultView.setOnClickListener(null);
    ivIsDefaultView = null;
    areaInfoView.setOnClickListener(null);
    areaInfoView = null;
    tvdelView.setOnClickListener(null);
    tvdelView = null;
    tvTagHomeView.setOnClickListener(null);
    tvTagHomeView = null;
    tvTagCompanyView.setOnClickListener(null);
    tvTagCompanyView = null;
    tvTagSchoolView.setOnClickListener(null);
    tvTagSchoolView = null;
    tvRecognizeView.setOnClickListener(null);
    tvRecognizeView = null;
    llAddressDescView.setOnClickListener(null);
    llAddressDescView = null;
    ivActionbarLeftView.setOnClickListener(null);
    ivActionbarLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
