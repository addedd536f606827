/*
 * Connects InvitationAwardSearchActivity to its layout: it finds the result list, the search field
 * and the search button in a source view and stores them in the activity's fields. Clicks on the
 * search button, the left action bar icon and the delete icon all go to the activity's clickView,
 * which tells them apart by view id. unbind clears the three fields and detaches the three
 * listeners, and it may run only once.
 */
package com.telrovex.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class InvitationAwardSearchActivity_ViewBinding implements Unbinder {
  private InvitationAwardSearchActivity target;

  private View view2131296330;

  private View view2131297340;

  private View view2131296838;

  @UiThread
  public InvitationAwardSearchActivity_ViewBinding(InvitationAwardSearchActivity target) {
    // Uses the window's decor view as the search root, so it can only find the views after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationAwardSearchActivity_ViewBinding(final InvitationAwardSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.dataList = Utils.findRequiredViewAsType(source, R.id.dataList, "field 'dataList'", RecyclerView.class);
    target.logEv = Utils.findRequiredViewAsType(source, R.id.logEv, "field 'logEv'", EditText.class);
    // The search button is stored in TvSearch and also wired to clickView; the click handler reads
    // logEv, so that field has to be bound before any click.
    view = Utils.findRequiredView(source, R.id.TvSearch, "field 'TvSearch' and method 'clickView'");
    target.TvSearch = Utils.castView(view, R.id.TvSearch, "field 'TvSearch'", TextView.class);
    view2131296330 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // double tap on search sends one query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The delete icon has no field in the activity; it is reachable only through this stored
    // reference and clickView.
    view = Utils.findRequiredView(source, R.id.delectIv, "method 'clickView'");
    view2131296838 = view;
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
    InvitationAwardSearchActivity target = this.target;
    // The target is cleared first, so calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataList = null;
    target.logEv = null;
    target.TvSearch = null;

    // Detaching each listener removes the click callbacks' reference to the activity.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
