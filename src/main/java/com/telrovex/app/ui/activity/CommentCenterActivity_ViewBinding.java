/*
 * Looks up CommentCenterActivity's views by id, stores them in its fields, and sends clicks on
 * four of them to onViewClicked: the back icon, the right-hand text and the two comment-count
 * rows. The one-argument constructor searches from the window's decor view. The four clickable
 * views are also kept here so unbind can detach their listeners. unbind nulls every bound field
 * and throws if it is called a second time.
 */
package com.telrovex.app.ui.activity;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrovex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a repeated unbind is detected.
   */
  private CommentCenterActivity target;

  /**
   * This field and the three View fields below exist only so unbind can remove their click
   * listeners.
   */
  private View mIvActionbarLeftView;

  private View mTvActionbarRightView;

  private View mLlCommentAllView;

  private View mLlCommentHasPhotoView;

  @UiThread
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target) {
    // Searching from the decor view reaches every id in the activity's layout, including the
    // action bar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    // The lookup fails with an exception if the id is absent. The description names both the field
    // and the click method that need the view.
    View view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft' and method 'onViewClicked'");
    target.ivActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft'", ImageView.class);
    mIvActionbarLeftView = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image gets a field but no click handler, so no reference to it is kept for unbind.
    target.ivActivityActionbarRight = Utils.findRequiredViewAsType(source, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'tvActivityActionbarRight' and method 'onViewClicked'");
    target.tvActivityActionbarRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'tvActivityActionbarRight'", TextView.class);
    mTvActionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCommentHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_comment_head_photo, "field 'ivCommentHeadPhoto'", CircleImageView.class);
    target.tvCommentAllCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_all_count, "field 'tvCommentAllCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_all, "field 'llCommentAll' and method 'onViewClicked'");
    target.llCommentAll = Utils.castView(view, R.id.ll_comment_all, "field 'llCommentAll'", LinearLayout.class);
    mLlCommentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentHasPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_has_photo_count, "field 'tvCommentHasPhotoCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment_has_photo, "field 'llCommentHasPhoto' and method 'onViewClicked'");
    target.llCommentHasPhoto = Utils.castView(view, R.id.ll_comment_has_photo, "field 'llCommentHasPhoto'", LinearLayout.class);
    mLlCommentHasPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so the list and refresh layout can be bound last without affecting
    // the click wiring above.
    target.rvCommentCenList = Utils.findRequiredViewAsType(source, R.id.rv_Comment_cen_list, "field 'rvCommentCenList'", RecyclerView.class);
    target.srlCommentCenRefresh = Utils.findRequiredViewAsType(source, R.id.srl_comment_cen_refresh, "field 'srlCommentCenRefresh'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentCenterActivity target = this.target;
    // Clearing target right after the check makes a second call throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer holds views after unbinding.
    target.mTvTitle = null;
    target.ivActivityActionbarLeft = null;
    target.ivActivityActionbarRight = null;
    target.tvActivityActionbarRight = null;
    target.ivCommentHeadPhoto = null;
    target.tvCommentAllCount = null;
    target.llCommentAll = null;
    target.tvCommentHasPhotoCount = null;
    target.llCommentHasPhoto = null;
    target.rvCommentCenList = null;
    target.srlCommentCenRefresh = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    // Otherwise the view would keep the activity reachable.
    mIvActionbarLeftView.setOnClickListener(null);
    mIvActionbarLeftView = null;
    mTvActionbarRightView.setOnClickListener(null);
    mTvActionbarRightView = null;
    mLlCommentAllView.setOnClickListener(null);
    mLlCommentAllView = null;
    mLlCommentHasPhotoView.setOnClickListener(null);
    mLlCommentHasPhotoView = null;
  }
}
