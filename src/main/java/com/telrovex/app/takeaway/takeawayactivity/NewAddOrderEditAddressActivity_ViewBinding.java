/*
 * Binds the address form of NewAddOrderEditAddressActivity. The constructor looks up seventeen
 * view fields by id and attaches click listeners to ten views: eight of these are also fields, and
 * the back icon and save button are looked up only for their clicks. The three tag views send
 * clicks to onViewClicked, and the other seven send them to clickView. unbind nulls every field
 * and detaches every listener, and calling it a second time throws.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class NewAddOrderEditAddressActivity_ViewBinding implements Unbinder {
  private NewAddOrderEditAddressActivity target;

  /**
   * Each view field from here down holds one clickable view. It is kept only so that unbind can
   * detach that view's listener, and it is never read anywhere else.
   */
  private View view2131299267;

  private View view2131297356;

  private View view2131296451;

  private View view2131300081;

  private View view2131300080;

  private View view2131300082;

  private View view2131299966;

  private View view2131297716;

  private View view2131297371;

  private View view2131299302;

  @UiThread
  public NewAddOrderEditAddressActivity_ViewBinding(NewAddOrderEditAddressActivity target) {
    // Binds against the decor view, so lookups cover the whole window rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddOrderEditAddressActivity_ViewBinding(final NewAddOrderEditAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or holds a view of a different
    // type. This makes a layout that does not match the fields fail here, when the screen opens.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvList'", RecyclerView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    // A single lookup serves both the field and the listener. The description names both, so an
    // error for a missing id mentions the field and the handler together.
    view = Utils.findRequiredView(source, R.id.tvAreaId, "field 'tvAreaId' and method 'clickView'");
    target.tvAreaId = Utils.castView(view, R.id.tvAreaId, "field 'tvAreaId'", TextView.class);
    view2131299267 = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so one
    // double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.doorInformation = Utils.findRequiredViewAsType(source, R.id.doorInformation, "field 'doorInformation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivIsDefault, "field 'ivIsDefault' and method 'clickView'");
    target.ivIsDefault = Utils.castView(view, R.id.ivIsDefault, "field 'ivIsDefault'", ImageView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaInfo, "field 'areaInfo' and method 'clickView'");
    target.areaInfo = Utils.castView(view, R.id.areaInfo, "field 'areaInfo'", TextView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The radio buttons are bound as fields only. No click handling for them is set up here.
    target.sexBoy = Utils.findRequiredViewAsType(source, R.id.sex_boy, "field 'sexBoy'", RadioButton.class);
    target.sexGirl = Utils.findRequiredViewAsType(source, R.id.sex_girl, "field 'sexGirl'", RadioButton.class);
    // The tag views call onViewClicked rather than clickView, so taps on tags and taps on other
    // parts of the form reach different handlers in the activity.
    view = Utils.findRequiredView(source, R.id.tv_tag_home, "field 'tvTagHome' and method 'onViewClicked'");
    target.tvTagHome = Utils.castView(view, R.id.tv_tag_home, "field 'tvTagHome'", TextView.class);
    view2131300081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_company, "field 'tvTagCompany' and method 'onViewClicked'");
    target.tvTagCompany = Utils.castView(view, R.id.tv_tag_company, "field 'tvTagCompany'", TextView.class);
    view2131300080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_school, "field 'tvTagSchool' and method 'onViewClicked'");
    target.tvTagSchool = Utils.castView(view, R.id.tv_tag_school, "field 'tvTagSchool'", TextView.class);
    view2131300082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields, a layout and an edit text, get no listener. Only the recognize button and
    // the address description row next to them take clicks.
    target.rv_address_list_ly = Utils.findRequiredViewAsType(source, R.id.rv_address_list_ly, "field 'rv_address_list_ly'", LinearLayout.class);
    target.etAllAddress = Utils.findRequiredViewAsType(source, R.id.et_all_address, "field 'etAllAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recognize, "field 'tvRecognize' and method 'clickView'");
    target.tvRecognize = Utils.castView(view, R.id.tv_recognize, "field 'tvRecognize'", TextView.class);
    view2131299966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_desc, "field 'llAddressDesc' and method 'clickView'");
    target.llAddressDesc = Utils.castView(view, R.id.ll_address_desc, "field 'llAddressDesc'", LinearLayout.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The back icon and the save button have no field. Their views are kept only for their
    // listener fields.
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'clickView'");
    view2131299302 = view;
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
    NewAddOrderEditAddressActivity target = this.target;
    // target is cleared before any other work, so a repeated call throws here instead of acting on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access to these fields from the activity throws NullPointerException,
    // so the activity must not use its views once unbound.
    target.mTvTitle = null;
    target.mRvList = null;
    target.trueName = null;
    target.mobile = null;
    target.tvAreaId = null;
    target.doorInformation = null;
    target.ivIsDefault = null;
    target.areaInfo = null;
    target.sexBoy = null;
    target.sexGirl = null;
    target.tvTagHome = null;
    target.tvTagCompany = null;
    target.tvTagSchool = null;
    target.rv_address_list_ly = null;
    target.etAllAddress = null;
    target.tvRecognize = null;
    target.llAddressDesc = null;

    // Every anonymous listener captures target. Setting the listeners to null breaks that link,
    // and dropping the stored views releases them.
    view2131299267.setOnClickListener(null);
    view2131299267 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131300081.setOnClickListener(null);
    view2131300081 = null;
    view2131300080.setOnClickListener(null);
    view2131300080 = null;
    view2131300082.setOnClickListener(null);
    view2131300082 = null;
    view2131299966.setOnClickListener(null);
    view2131299966 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131299302.setOnClickListener(null);
    view2131299302 = null;
  }
}
