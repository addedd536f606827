/*
 * Connects FeedbackActivity's annotated fields to the views of its layout and sends clicks on the
 * submit and back buttons to clickView. Construction looks up each view under the given root, so
 * it must run after the activity has its content view. The two clicked views are kept in fields so
 * that unbind can detach their listeners; unbind may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telrovex.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131299530;

  private View view2131297371;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With only the activity given, its window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_center_toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_feedback_desc, "field 'mEtDesc'", EditText.class);
    target.ctabl_feedback_type = Utils.findRequiredViewAsType(source, R.id.ctabl_feedback_type, "field 'ctabl_feedback_type'", CommonTabLayout.class);
    target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // The submit view is looked up once, then both cast into the field and given the click
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_feedback_sumbit, "field 'tvFeedbackSumbit' and method 'clickView'");
    target.tvFeedbackSumbit = Utils.castView(view, R.id.tv_feedback_sumbit, "field 'tvFeedbackSumbit'", TextView.class);
    view2131299530 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread has
    // processed the previous one, so a quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mTvTitle = null;
    target.mEtDesc = null;
    target.ctabl_feedback_type = null;
    target.rvSelectPhoto = null;
    target.etContactInformation = null;
    target.tvFeedbackSumbit = null;

    view2131299530.setOnClickListener(null);
    view2131299530 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
