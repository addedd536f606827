/*
 * Connects NewsClassActivity to its layout. The constructor looks up each required view by id
 * under source, assigns it to the activity's field and routes back-button clicks to clickView
 * through a debouncing listener. unbind undoes this once by nulling those fields and detaching the
 * listener, and it throws if it is called again.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

public class NewsClassActivity_ViewBinding implements Unbinder {
  private NewsClassActivity target;

  private View view7f090036;

  @UiThread
  public NewsClassActivity_ViewBinding(NewsClassActivity target) {
    // The decor view is used as the root, so lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsClassActivity_ViewBinding(final NewsClassActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears only in the error raised when the id is missing or the view
    // has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'mRvList'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_news_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.searchNew = Utils.findRequiredViewAsType(source, R.id.searchNew, "field 'searchNew'", EditText.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    // The back-button view is kept so that unbind can detach its listener.
    view7f090036 = view;
    // Rapid repeated clicks are filtered before clickView runs.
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
    NewsClassActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mSrlRefresh = null;
    target.searchNew = null;
    target.typeName = null;

    view7f090036.setOnClickListener(null);
    view7f090036 = null;
  }
}
