/*
 * Binds a rating form's views into fields of a CommentActivity and sends its clickable views to
 * onViewClicked, using ButterKnife required lookups. The form has a rider part (photo, name,
 * yes/no choice, labels, text) and a store part with three repeated score rows, labels and text,
 * plus photo selection and an anonymity toggle. The constructor fills roughly forty fields and
 * attaches five debounced listeners. unbind nulls the fields and detaches those five listeners,
 * and it may be called only once.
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

import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.R;

public class CommentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. After unbind it is null, which is the signal that bindings
     * are already cleared.
     */
    private CommentActivity target;
    /**
     * These five fields keep every view that got a listener, so unbind can detach each one.
     * llAnonymousView is the only one with no matching activity field.
     */
    private View ivActivityActionbarLeftView;
    private View tvActivityActionbarRightView;
    private View rlNoView;
    private View rlYesView;
    private View llAnonymousView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the search root, so this must run after the layout is
        // set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        // If any id is missing or the view has another type, findRequiredViewAsType throws
        // IllegalStateException, and the quoted field name appears in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.ll_rider = Utils.findRequiredViewAsType(source, R.id.ll_rider, "field 'll_rider'", LinearLayout.class);
        target.ll_store = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'll_store'", LinearLayout.class);
        // The back arrow is stored as an ImageView and also gets a listener. That is why it is
        // fetched with findRequiredView and then cast separately.
        view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft' and method 'onViewClicked'");
        target.ivActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft'", ImageView.class);
        ivActivityActionbarLeftView = view;
        // DebouncingOnClickListener drops rapid repeat taps. Each of the five clickable views goes
        // to the same onViewClicked, which must branch on the received view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_actionbar_right, "field 'tvActivityActionbarRight' and method 'onViewClicked'");
        target.tvActivityActionbarRight = Utils.castView(view, R.id.tv_activity_actionbar_right, "field 'tvActivityActionbarRight'", TextView.class);
        tvActivityActionbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right-hand image is only bound, not made clickable. Only the right-hand text,
        // tv_activity_actionbar_right, forwards clicks.
        target.ivActivityActionbarRight = Utils.findRequiredViewAsType(source, R.id.iv_activity_actionbar_right, "field 'ivActivityActionbarRight'", ImageView.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.titleLy, "field 'titleLy'", LinearLayout.class);
        target.ivRiderPhoto = Utils.findRequiredViewAsType(source, R.id.iv_rider_photo, "field 'ivRiderPhoto'", ImageView.class);
        target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
        target.tvSatisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tvSatisfaction'", TextView.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        // rl_no and rl_yes both send clicks to onViewClicked, and the matching ImageViews ivNo and
        // ivYes are bound separately with no listeners, so the handler updates them itself.
        view = Utils.findRequiredView(source, R.id.rl_no, "field 'rlNo' and method 'onViewClicked'");
        target.rlNo = Utils.castView(view, R.id.rl_no, "field 'rlNo'", RelativeLayout.class);
        rlNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yes, "field 'rlYes' and method 'onViewClicked'");
        target.rlYes = Utils.castView(view, R.id.rl_yes, "field 'rlYes'", RelativeLayout.class);
        rlYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.rvRiderLabel = Utils.findRequiredViewAsType(source, R.id.rv_rider_label, "field 'rvRiderLabel'", RecyclerView.class);
        target.etCommentRider = Utils.findRequiredViewAsType(source, R.id.et_comment_rider, "field 'etCommentRider'", EditText.class);
        target.tvHintNum = Utils.findRequiredViewAsType(source, R.id.tv_hint_num, "field 'tvHintNum'", TextView.class);
        target.tvHintNum2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_num2, "field 'tvHintNum2'", TextView.class);
        target.ivAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_anonymous, "field 'ivAnonymous'", ImageView.class);
        // Bound as an ImageView, so the layout element with id tv_store_photo must be an ImageView
        // or a subclass, or binding throws here.
        target.tvStorePhoto = Utils.findRequiredViewAsType(source, R.id.tv_store_photo, "field 'tvStorePhoto'", ImageView.class);
        target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvScore1 = Utils.findRequiredViewAsType(source, R.id.tv_score1, "field 'tvScore1'", TextView.class);
        // The three score rows repeat the same shape (label, ScaleRatingBar, description,
        // container) with suffixes 1 to 3. Adding a fourth row needs lines here and matching null
        // assignments in unbind.
        target.simpleRatingBar1 = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar1, "field 'simpleRatingBar1'", ScaleRatingBar.class);
        target.tvScoreDes1 = Utils.findRequiredViewAsType(source, R.id.tv_score_des1, "field 'tvScoreDes1'", TextView.class);
        target.llScore1 = Utils.findRequiredViewAsType(source, R.id.ll_score1, "field 'llScore1'", LinearLayout.class);
        target.tvScore2 = Utils.findRequiredViewAsType(source, R.id.tv_score2, "field 'tvScore2'", TextView.class);
        target.simpleRatingBar2 = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar2, "field 'simpleRatingBar2'", ScaleRatingBar.class);
        target.tvScoreDes2 = Utils.findRequiredViewAsType(source, R.id.tv_score_des2, "field 'tvScoreDes2'", TextView.class);
        target.llScore2 = Utils.findRequiredViewAsType(source, R.id.ll_score2, "field 'llScore2'", LinearLayout.class);
        target.tvScore3 = Utils.findRequiredViewAsType(source, R.id.tv_score3, "field 'tvScore3'", TextView.class);
        target.simpleRatingBar3 = Utils.findRequiredViewAsType(source, R.id.simpleRatingBar3, "field 'simpleRatingBar3'", ScaleRatingBar.class);
        target.tvScoreDes3 = Utils.findRequiredViewAsType(source, R.id.tv_score_des3, "field 'tvScoreDes3'", TextView.class);
        target.llScore3 = Utils.findRequiredViewAsType(source, R.id.ll_score3, "field 'llScore3'", LinearLayout.class);
        target.rvStoreLabel = Utils.findRequiredViewAsType(source, R.id.rv_store_label, "field 'rvStoreLabel'", RecyclerView.class);
        target.etCommentStore = Utils.findRequiredViewAsType(source, R.id.et_comment_store, "field 'etCommentStore'", EditText.class);
        target.llRiderInfo = Utils.findRequiredViewAsType(source, R.id.ll_rider_info, "field 'llRiderInfo'", LinearLayout.class);
        target.llStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
        // The photo-selection list is bound only as a RecyclerView, and any click handling for it
        // has to be set up by the activity.
        target.rvSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_photo, "field 'rvSelectPhoto'", RecyclerView.class);
        // The anonymity row is looked up only to attach a listener. Its icon, iv_anonymous, is the
        // bound field, and it is not clickable itself.
        view = Utils.findRequiredView(source, R.id.ll_anonymous, "method 'onViewClicked'");
        llAnonymousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the activity's fields stay reachable after the field is
        // cleared.
        CommentActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeated unbind throw at the null check.
        this.target = null;

        target.mTvTitle = null;
        target.ll_rider = null;
        target.ll_store = null;
        target.ivActivityActionbarLeft = null;
        target.tvActivityActionbarRight = null;
        target.ivActivityActionbarRight = null;
        target.titleLy = null;
        target.ivRiderPhoto = null;
        target.tvRiderName = null;
        target.tvSatisfaction = null;
        target.ivNo = null;
        target.rlNo = null;
        target.ivYes = null;
        target.rlYes = null;
        target.tvHint = null;
        target.rvRiderLabel = null;
        target.etCommentRider = null;
        target.tvHintNum = null;
        target.tvHintNum2 = null;
        target.ivAnonymous = null;
        target.tvStorePhoto = null;
        target.tvStoreScore = null;
        target.tvStoreName = null;
        target.tvScore1 = null;
        target.simpleRatingBar1 = null;
        target.tvScoreDes1 = null;
        target.llScore1 = null;
        target.tvScore2 = null;
        target.simpleRatingBar2 = null;
        target.tvScoreDes2 = null;
        target.llScore2 = null;
        target.tvScore3 = null;
        target.simpleRatingBar3 = null;
        target.tvScoreDes3 = null;
        target.llScore3 = null;
        target.rvStoreLabel = null;
        target.etCommentStore = null;
        target.llRiderInfo = null;
        target.llStoreInfo = null;
        target.rvSelectPhoto = null;

        // The listener fields were all assigned in the constructor, so they are non-null here, and
        // detaching the listeners releases the activity captured by the anonymous listeners.
        ivActivityActionbarLeftView.setOnClickListener(null);
        ivActivityActionbarLeftView = null;
        tvActivityActionbarRightView.setOnClickListener(null);
        tvActivityActionbarRightView = null;
        rlNoView.setOnClickListener(null);
        rlNoView = null;
        rlYesView.setOnClickListener(null);
        rlYesView = null;
        llAnonymousView.setOnClickListener(null);
        llAnonymousView = null;
    }
}
