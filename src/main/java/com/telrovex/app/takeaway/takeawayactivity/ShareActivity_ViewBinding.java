/*
 * Binds ShareActivity's views for ButterKnife: it looks up four views into the activity's fields
 * and attaches debounced click listeners to four views, all of which call clickView. The title-bar
 * action and the rules image serve as both field and click source from one lookup, while the back
 * arrow and the see row are click-only. unbind reverses all of this and may run only once.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrovex.app.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View view2131299325;

  private View view2131297609;

  private View view2131297371;

  private View view2131298632;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the root for every lookup, so all the ids must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout, and the quoted text
    // names the field or method in the error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'mTvRight' and method 'clickView'");
    target.mTvRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'mTvRight'", TextView.class);
    view2131299325 = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // runs, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_rules, "field 'mIvRules' and method 'clickView'");
    target.mIvRules = Utils.castView(view, R.id.iv_share_rules, "field 'mIvRules'", ImageView.class);
    view2131297609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_share_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_see, "method 'clickView'");
    view2131298632 = view;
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
    ShareActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvRules = null;
    target.mRvList = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // activity.
    view2131299325.setOnClickListener(null);
    view2131299325 = null;
    view2131297609.setOnClickListener(null);
    view2131297609 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131298632.setOnClickListener(null);
    view2131298632 = null;
  }
}
