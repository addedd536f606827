/*
 * Collects a takeaway order review for the rider and, when the order has one, the store, then
 * sends it in a single POST. initData hides both sections and asks the server for the order's
 * review data using the intent's "id" extra. The reply fills mComment, which the yes/no taps and
 * submit later read, so that request must succeed first. Rating bars, text fields, yes/no taps and
 * label taps update the score fields and call checkSubmit, which enables the submit button. Picked
 * photos and a video are uploaded at once and kept as server paths in mSelectPhotoInfos, where
 * type 0 and 1 rows are the add-photo and add-video buttons, 2 an uploaded photo and 3 an uploaded
 * video with its cover.
 */
package com.telrovex.app.takeaway.takeawayactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseActivity;
import com.telrovex.app.chat.SoftHideKeyBoardUtil;
import com.telrovex.app.other.networkcallback.JsonObjectCallback;
import com.telrovex.app.takeaway.takeawayadapter.RiderLabelAdapter;
import com.telrovex.app.takeaway.takeawayadapter.SelectPhotoAdapter;
import com.telrovex.app.takeaway.takeawaymodel.Comment;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.MessageEvent;
import com.telrovex.app.takeaway.takeawaymodel.RiderLabel;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.util.BitmapCompressorUtil;
import com.telrovex.app.util.EventBusUtil;
import com.telrovex.app.util.PreferencesUtil;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.ToastUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.StringLoadingDialog;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 评价
 */
public class CommentActivity extends BaseActivity {

    /**
     * Shared by the avatar and store photo loads: rounded corners with radius 5 and margin 0, and
     * the same default image while loading and on failure.
     */
    RequestOptions mOptions = RequestOptions
            .bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(5, 0)))
            .placeholder(R.drawable.songbei_pic_default).error(R.drawable.songbei_pic_default);
    @BindView(R.id.rl_yes)
    RelativeLayout rlYes;
    @BindView(R.id.rl_no)
    RelativeLayout rlNo;
    @BindView(R.id.rv_rider_label)
    RecyclerView rvRiderLabel;
    @BindView(R.id.et_comment_rider)
    EditText etCommentRider;
    @BindView(R.id.rv_store_label)
    RecyclerView rvStoreLabel;
    @BindView(R.id.et_comment_store)
    EditText etCommentStore;
    @BindView(R.id.rv_select_photo)
    RecyclerView rvSelectPhoto;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.ll_rider_info)
    LinearLayout llRiderInfo;
    @BindView(R.id.iv_yes)
    ImageView ivYes;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.ll_score1)
    LinearLayout llScore1;
    @BindView(R.id.ll_score2)
    LinearLayout llScore2;
    @BindView(R.id.ll_score3)
    LinearLayout llScore3;
    @BindView(R.id.iv_anonymous)
    ImageView ivAnonymous;
    @BindView(R.id.tv_score_des1)
    TextView tvScoreDes1;
    @BindView(R.id.tv_score_des2)
    TextView tvScoreDes2;
    @BindView(R.id.tv_score_des3)
    TextView tvScoreDes3;
    @BindView(R.id.simpleRatingBar1)
    ScaleRatingBar simpleRatingBar1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.simpleRatingBar2)
    ScaleRatingBar simpleRatingBar2;
    @BindView(R.id.simpleRatingBar3)
    ScaleRatingBar simpleRatingBar3;
    @BindView(R.id.iv_activity_actionbar_left)
    ImageView ivActivityActionbarLeft;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_actionbar_right)
    TextView tvActivityActionbarRight;
    @BindView(R.id.iv_activity_actionbar_right)
    ImageView ivActivityActionbarRight;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_score1)
    TextView tvScore1;
    @BindView(R.id.tv_score2)
    TextView tvScore2;
    @BindView(R.id.tv_score3)
    TextView tvScore3;
    @BindView(R.id.tv_hint_num)
    TextView tvHintNum;
    @BindView(R.id.tv_satisfaction)
    TextView tvSatisfaction;
    @BindView(R.id.tv_hint_num2)
    TextView tvHintNum2;
    @BindView(R.id.ll_rider)
    LinearLayout ll_rider;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.titleLy)
    LinearLayout titleLy;
    @BindView(R.id.tv_store_photo)
    ImageView tvStorePhoto;
    @BindView(R.id.tv_store_score)
    TextView tvStoreScore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_rider_photo)
    ImageView ivRiderPhoto;

    /**
     * Review data parsed from the getEvaluateTag reply. It stays null until that reply arrives,
     * and initRider, initStore, checkNo, checkYes and evaluateStoreOrder all dereference it.
     */
    private Comment mComment;

    private String mUserId;
    /**
     * Rider rating: 0 until a yes/no choice is made, 3 after "not satisfied" and 5 after
     * "satisfied". checkSubmit accepts only values above 3 without rider text.
     */
    private double riderScore = 0;
    /**
     * Sent as anonymousState and toggled between 0 and 1 by the anonymous row.
     */
    private int anonymousState = 0;
    /**
     * Average of the three store ratings floored to two decimals, recomputed by every rating
     * listener.
     */
    private double mScore = 0;
    /**
     * The three store ratings start at 1 and are overwritten by their rating bars; checkSubmit
     * compares each of them with needStatr.
     */
    private double compositeScore = 1;
    private double goodsScore = 1;
    private double serviceScore = 1;

    /**
     * labelLists is rebuilt with bad or praise labels on each yes/no tap, so earlier selections
     * are dropped when the choice changes.
     */
    private RiderLabelAdapter mRiderLabelAdapter;
    private List<RiderLabel> labelLists;

    /**
     * Store labels are filled from the store's bad labels in initStore.
     */
    private RiderLabelAdapter mStoreLabelAdapter;
    private List<RiderLabel> labelListsStore;

    private SelectPhotoAdapter mSelectPhotoAdapter;
    /**
     * Backing list of the photo grid, starting as [add-photo button, add-video button]. Methods
     * here search this list directly while changing it through the adapter, so both must refer to
     * the same list.
     */
    private List<SelectPhotoInfo> mSelectPhotoInfos;
    /**
     * Request codes passed to the picker in changeUserIcon and matched again in onActivityResult.
     */
    public static final int REQUEST_SELECT_PHOTO = 2001;
    public static final int REQUEST_SELECT_VIDEO = 2002;
    /**
     * 0 means no upload is running. uploadImages sets 2, addVideo sets 1, and the upload's
     * onFinish resets it; the grid click handler ignores a tap on the same kind of button while
     * that upload runs.
     */
    public int publishType = 0;  // 1-视频  2-照片
    /**
     * Photo limit: the add-photo button is removed when the third photo goes in, and the picker
     * never offers more than the remaining slots.
     */
    private int maxPhotoNum = 3;  //设置添加照片的总数量
    /**
     * These three strings are rebuilt as a side effect of getaddPhotoListsize and
     * getaddVideoListsize, so they are current only right after those calls.
     */
    private String imageUrl = "";  //添加照片上传
    private String videoImageUrl = "";  //添加视频封面上传
    private String videoUrl = "";  //添加视频上传
    /**
     * Threshold for all three store ratings: when each is at or above it, the store part can be
     * submitted without text.
     */
    private int needStatr = 3; //达到此标准且文字未填写时，直接完成 手动提交

    @Override
    protected int initView() {
        return R.layout.activity_comment;
    }

    /**
     * Sets up the screen. The rider and store sections and the store details stay hidden until the
     * server reply and the first composite rating reveal them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        SoftHideKeyBoardUtil.assistActivity(this);
        mTvTitle.setText("评价");

        tvActivityActionbarRight.setText("提交");
        tvActivityActionbarRight.setTextSize(12);
        tvActivityActionbarRight.setTextColor(getResources().getColor(R.color.white));
        tvActivityActionbarRight.setBackground(getResources().getDrawable(R.drawable.selector_sub));
        // The submit button starts disabled, and only checkSubmit enables it.
        tvActivityActionbarRight.setEnabled(false);

        // The logged-in user's id read from preferences, sent as userId on submit.
        mUserId = PreferencesUtil.getString("ui", true);
        // The order number; evaluateStoreOrder reads the same extra again when it builds the POST.
        String id = getIntent().getStringExtra("id");

        ll_rider.setVisibility(View.GONE);
        ll_store.setVisibility(View.GONE);

        llRiderInfo.setVisibility(View.GONE);
        llStoreInfo.setVisibility(View.GONE);

        // The composite rating text stays hidden until the first composite rating change.
        tvScoreDes1.setVisibility(View.GONE);
        labelLists = new ArrayList<>();
        mRiderLabelAdapter = new RiderLabelAdapter(R.layout.item_rider_label, labelLists);
        rvRiderLabel.setLayoutManager(new FlexboxLayoutManager(this));
        rvRiderLabel.setAdapter(mRiderLabelAdapter);

        labelListsStore = new ArrayList<>();
        mStoreLabelAdapter = new RiderLabelAdapter(R.layout.item_rider_label, labelListsStore);
        rvStoreLabel.setLayoutManager(new FlexboxLayoutManager(this));
        rvStoreLabel.setAdapter(mStoreLabelAdapter);

        mSelectPhotoInfos = new ArrayList<>();
        // Type 0 is the add-photo button and type 1 the add-video button. Uploaded photos are
        // inserted before the photo button, and an uploaded video replaces the video button at the
        // end.
        mSelectPhotoInfos.add(new SelectPhotoInfo(0, ""));
        mSelectPhotoInfos.add(new SelectPhotoInfo(1, ""));

        mSelectPhotoAdapter = new SelectPhotoAdapter(R.layout.item_select_photo, mSelectPhotoInfos, this);
        mSelectPhotoAdapter.setMaxPhotoNum(maxPhotoNum);
        // Four cells per row, so up to three photos plus the video button or video fit in one row.
        rvSelectPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelectPhoto.setAdapter(mSelectPhotoAdapter);

        // The reply to this request decides which sections become visible.
        getEvaluateTag(id);
    }

    /**
     * Registers the listeners for the rating bars, text fields, label lists and photo grid. It
     * uses the adapters created in initData, so initData must have run first.
     */
    @Override
    protected void initEvent() {
        // Composite store rating. Its first change reveals the store details, sets the minimum to
        // one star and presets the other two bars: 4 or 5 sets both to 5, anything lower sets both
        // to 1.
        simpleRatingBar1.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                compositeScore = rating;
                // Because the details are visible after the first change, the reveal and preset
                // happen only once, and later composite changes leave the goods and service
                // ratings alone.
                if (llStoreInfo.getVisibility() == View.GONE) {
                    llStoreInfo.setVisibility(View.VISIBLE);
                    tvScoreDes1.setVisibility(View.VISIBLE);
                    simpleRatingBar1.setMinimumStars(1f);
                    if (rating == 4.0f || rating == 5.0f) {
                        simpleRatingBar2.setRating(5.0f);
                        simpleRatingBar3.setRating(5.0f);
                    } else {
                        simpleRatingBar2.setRating(1.0f);
                        simpleRatingBar3.setRating(1.0f);
                    }
                }
                // Only whole ratings from 1 to 5 change the text; any other value keeps the
                // previous text.
                if (rating == 5) {
                    tvScoreDes1.setText("很满意");
                } else if (rating == 4) {
                    tvScoreDes1.setText("满意");
                } else if (rating == 3) {
                    tvScoreDes1.setText("一般");
                } else if (rating == 2) {
                    tvScoreDes1.setText("差");
                } else if (rating == 1) {
                    tvScoreDes1.setText("非常差");
                }
                // Ratings 4, 5 and 5 give 14/3 = 4.666…, which ROUND_FLOOR cuts to 4.66 rather
                // than 4.67. Ratings 5, 4 and 4 give 4.33.
                BigDecimal b = new BigDecimal((compositeScore + goodsScore + serviceScore) / 3.0);
                mScore = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                checkSubmit();
            }
        });

        //商品评分
        simpleRatingBar2.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                goodsScore = rating;
                if (rating == 5) {
                    tvScoreDes2.setText("很满意");
                } else if (rating == 4) {
                    tvScoreDes2.setText("满意");
                } else if (rating == 3) {
                    tvScoreDes2.setText("一般");
                } else if (rating == 2) {
                    tvScoreDes2.setText("差");
                } else if (rating == 1) {
                    tvScoreDes2.setText("非常差");
                }
                // Same averaging as the composite listener, so mScore stays current whichever bar
                // changes last.
                BigDecimal b = new BigDecimal((compositeScore + goodsScore + serviceScore) / 3.0);
                mScore = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                checkSubmit();
            }
        });

        //服务评分
        simpleRatingBar3.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                serviceScore = rating;
                if (rating == 5) {
                    tvScoreDes3.setText("很满意");
                } else if (rating == 4) {
                    tvScoreDes3.setText("满意");
                } else if (rating == 3) {
                    tvScoreDes3.setText("一般");
                } else if (rating == 2) {
                    tvScoreDes3.setText("差");
                } else if (rating == 1) {
                    tvScoreDes3.setText("非常差");
                }
                // Same averaging again; the service rating also feeds the needStatr check in
                // checkSubmit.
                BigDecimal b = new BigDecimal((compositeScore + goodsScore + serviceScore) / 3.0);
                mScore = b.setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
                checkSubmit();
            }
        });

        //骑手文本监听
        etCommentRider.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the counter changes here; checkSubmit accepts a low rider rating once any
                // rider text is present.
                tvHintNum.setText("已输入" + s.length() + "字");
                checkSubmit();
            }
        });

        //店铺文本监听
        etCommentStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any store text makes store ratings below needStatr submittable.
                tvHintNum2.setText("已输入" + s.length() + "字");
                checkSubmit();
            }
        });

        //骑手点击
        mRiderLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // At most three labels can be selected, and deselecting is never blocked. With
                // three labels already selected, tapping a fourth unselected one only shows a
                // toast and returns before toggling.
                boolean oldSelect = labelLists.get(position).isSelect();
                if (!oldSelect) { //原来为false，新点击状态改为 true；
                    int selectNum = 0;
                    for (int i = 0; i < labelLists.size(); i++) {
                        if (labelLists.get(i).isSelect()) {
                            selectNum++;
                        }
                    }
                    if (selectNum >= 3) {
                        ToastUtil.showShort("最多只能选三个！");
                        return;
                    }
                }
                labelLists.get(position).setSelect(!oldSelect);
                mRiderLabelAdapter.notifyDataSetChanged();
            }
        });

        //店铺点击
        mStoreLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same three-label limit, applied to the store labels.
                boolean oldSelect = labelListsStore.get(position).isSelect();
                if (!oldSelect) { //原来为false，新点击状态改为 true；
                    int selectNum = 0;
                    for (int i = 0; i < labelListsStore.size(); i++) {
                        if (labelListsStore.get(i).isSelect()) {
                            selectNum++;
                        }
                    }
                    if (selectNum >= 3) {
                        ToastUtil.showShort("最多只能选三个！");
                        return;
                    }
                }
                labelListsStore.get(position).setSelect(!oldSelect);
                mStoreLabelAdapter.notifyDataSetChanged();
            }
        });

        mSelectPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes taps on child views in the grid cells; the position is the tapped row in
                // mSelectPhotoInfos.
                switch (view.getId()) {
                    case R.id.rl_add_video:
                        // The picker opens only when no upload of the same kind is running.
                        // changeUserIcon takes 1 for video and 0 for photos.
                        if (publishType != 1) changeUserIcon(1);
                        break;
                    case R.id.rl_add_photo:
                        if (publishType != 2) changeUserIcon(0);
                        break;
                    case R.id.rl_photos_small:
                        lookBigPhoto(position);
                        break;
                    case R.id.iv_photos_close:
                        // Close button on an uploaded photo or video.
                        int type = mSelectPhotoAdapter.getData().get(position).getType();
                        // Removing a photo may leave no add-photo button if three photos were
                        // present. It is then re-inserted at the photo count, right after the
                        // remaining photos: [a, b, c, video] minus b becomes [a, c, video], then
                        // [a, c, add, video].
                        if (type == 2) {
                            mSelectPhotoAdapter.remove(position);
                            if (findPhotoBtPosition() == -1) {
                                mSelectPhotoAdapter.addData(getaddPhotoListsize(), new SelectPhotoInfo(0, ""));
                            }
                        } else if (type == 3) {
                            // The video row is taken to be the last row, and the add-video button
                            // goes back in its place at the end.
                            mSelectPhotoAdapter.remove(mSelectPhotoAdapter.getData().size() - 1);
                            mSelectPhotoAdapter.addData(new SelectPhotoInfo(1, ""));
                        }
                        break;

                }
            }
        });
    }


    /**
     * 显示骑手信息
     */
    public void initRider() {
        //骑手头像
        Glide.with(getApplicationContext()).load(UrlUtil.getUserImageUrl(mComment.getHeadImageUrl())).apply(mOptions).into(ivRiderPhoto);
        // Nickname and satisfaction percentage come from mComment, which getEvaluateTag fills
        // before calling this.
        tvRiderName.setText(mComment.getNickName());
        tvSatisfaction.setText("满意度" + mComment.getLikability() + "%");
    }

    /**
     * 显示店铺信息
     */
    public void initStore() {
        // Store photo, score and name come from mComment. The store label list is refilled only
        // when the store has bad labels, and otherwise keeps its current contents.
        Glide.with(getApplicationContext()).load(UrlUtil.getUserImageUrl(mComment.getStorePhoto())).apply(mOptions).into(tvStorePhoto);
        tvStoreScore.setText("店铺评分：" + mComment.getStoreScore());
        tvStoreName.setText(mComment.getTrueName());
        if (mComment.getStoreBadLabel() != null && mComment.getStoreBadLabel().size() > 0) {
            labelListsStore.clear();
            for (int i = 0; i < mComment.getStoreBadLabel().size(); i++) {
                labelListsStore.add(new RiderLabel(mComment.getStoreBadLabel().get(i).getId(), mComment.getStoreBadLabel().get(i).getLableName()));
            }
            mStoreLabelAdapter.notifyDataSetChanged();
        }
    }

    //不满意
    private void checkNo() {
        // "Not satisfied" sets the rider rating to 3, which checkSubmit does not accept without
        // rider text. It also shows the hint and loads the rider's bad labels.
        riderScore = 3.0;
        if (llRiderInfo.getVisibility() == View.GONE) {
            llRiderInfo.setVisibility(View.VISIBLE);
        }
        rlNo.setBackground(getResources().getDrawable(R.drawable.shape_5_f7eaf7));
        rlYes.setBackground(getResources().getDrawable(R.drawable.shape_5_f2f2f2));
        ivNo.setBackground(getResources().getDrawable(R.drawable.pj_icon_bmy_xz_s));
        ivYes.setBackground(getResources().getDrawable(R.drawable.pj_icon_my_wx));
        tvHint.setVisibility(View.VISIBLE);
        if (mComment.getRiderBadLabel() != null && mComment.getRiderBadLabel().size() > 0) {
            rvRiderLabel.setVisibility(View.VISIBLE);
            // Rebuilding labelLists with new RiderLabel objects drops any earlier label
            // selections.
            labelLists.clear();
            for (int i = 0; i < mComment.getRiderBadLabel().size(); i++) {
                labelLists.add(new RiderLabel(mComment.getRiderBadLabel().get(i).getId(), mComment.getRiderBadLabel().get(i).getLableName()));
            }
            mRiderLabelAdapter.notifyDataSetChanged();
        } else {
            rvRiderLabel.setVisibility(View.GONE);
        }
        // Re-checks the submit state because riderScore just changed.
        checkSubmit();
    }

    private void checkYes() {
        // "Satisfied" sets the rider rating to 5, which checkSubmit accepts without text. It hides
        // the hint and loads the praise labels in the same way.
        riderScore = 5.0;
        if (llRiderInfo.getVisibility() == View.GONE) {
            llRiderInfo.setVisibility(View.VISIBLE);
        }
        rlNo.setBackground(getResources().getDrawable(R.drawable.shape_5_f2f2f2));
        rlYes.setBackground(getResources().getDrawable(R.drawable.shape_5_f7eaf7));
        ivNo.setBackground(getResources().getDrawable(R.drawable.pj_icon_bmy_wx));
        ivYes.setBackground(getResources().getDrawable(R.drawable.pj_icon_my_xz_s));
        tvHint.setVisibility(View.GONE);
        if (mComment.getRiderPraiseLabel() != null && mComment.getRiderPraiseLabel().size() > 0) {
            rvRiderLabel.setVisibility(View.VISIBLE);
            labelLists.clear();
            for (int i = 0; i < mComment.getRiderPraiseLabel().size(); i++) {
                labelLists.add(new RiderLabel(mComment.getRiderPraiseLabel().get(i).getId(), mComment.getRiderPraiseLabel().get(i).getLableName()));
            }
            mRiderLabelAdapter.notifyDataSetChanged();
        } else {
            rvRiderLabel.setVisibility(View.GONE);
        }
        checkSubmit();
    }

    /**
     * Butter Knife click handler for the action bar, the yes/no rows and the anonymous row. Submit
     * can be tapped only after checkSubmit has enabled it.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_activity_actionbar_right, R.id.ll_anonymous, R.id.rl_no, R.id.rl_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.rl_no:
                checkNo();
                break;
            case R.id.rl_yes:
                checkYes();
                break;
            case R.id.tv_activity_actionbar_right:
                evaluateStoreOrder();
                break;
            case R.id.ll_anonymous:
                // The icon mirrors anonymousState: checked for 1, unchecked for 0.
                if (anonymousState == 0) {
                    anonymousState = 1;
                    ivAnonymous.setBackground(getResources().getDrawable(R.drawable.duigou_icon));
                } else {
                    anonymousState = 0;
                    ivAnonymous.setBackground(getResources().getDrawable(R.drawable.weixuan_icon));
                }
                break;
        }
    }

    /**
     * 获取评价骑手标签
     */
    private void getEvaluateTag(String orderNo) {
        // GET with the order number. On code 200 with a non-empty data string, the JSON becomes
        // mComment and decides which sections show.
        OkGo.<JSONObject>get(UrlUtil.getEvaluateTag())
                .tag(this)
                .params("orderNo", orderNo)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        try {
                            JSONObject body = response.body();
                            if (body.getInteger("code") == 200) {
                                if (!StringUtil.isEmpty(body.getString("data"))) {
                                    mComment = JSON.parseObject(body.getString("data"), Comment.class);
                                    int riderId = mComment.getRiderId();
                                    String id = mComment.getId();
                                    // A negative riderId keeps the rider section hidden, and an
                                    // empty store id keeps the store section hidden.
                                    if (riderId >= 0) {
                                        ll_rider.setVisibility(View.VISIBLE);
                                        initRider();
                                    }
                                    if (!StringUtil.isEmpty(id)) {
                                        ll_store.setVisibility(View.VISIBLE);
                                        initStore();
                                    }
                                } else {
                                    ToastUtil.showShort("无数据返回！");
                                }
                            } else {
                                ToastUtil.showShort(body.getString("message"));
                            }
                            // Empties the parsed reply once its values have been read.
                            body.clear();
                        } catch (Exception e) {
                            ToastUtil.showShort("解析数据错误");
                        }
                    }

                    @Override
                    public void onError(Response<JSONObject> response) {
                        super.onError(response);
                        ToastUtil.showShort(response.message());
                    }
                });

    }


    /**
     * 评价外卖订单
     */
    private void evaluateStoreOrder() {
        // Rider fields are always sent, and the store fields are added only when mComment has a
        // store id.
        PostRequest<JSONObject> params = OkGo.<JSONObject>post(UrlUtil.evaluateStoreOrder())
                .tag(this)
                .params("userId", mUserId)//用户编号
                .params("orderNo", getIntent().getStringExtra("id"))//订单id
                .params("riderId", mComment.getRiderId())//骑手id
                .params("riderScore", riderScore)//骑手评分
                .params("riderContent", etCommentRider.getText().toString());//给骑手的评价
        // riderTagIds is a JSON array of the selected label ids, such as "[3,7]", or "[]" when
        // none are selected.
        params.params("riderTagIds", getRiderTag());//骑手标签
        String id = mComment.getId();
        if (!StringUtil.isEmpty(id)) {
            params.params("storeId", 1);//店铺id
            params.params("anonymousState", anonymousState);//是否匿名：1:匿名，0:非匿名
            params.params("tagIds", getStoreTag());//店铺标签
            params.params("score", mScore);     //店铺总评分
            params.params("compositeScore", compositeScore);     //店铺综合评分
            params.params("goodsScore", goodsScore);     //商品评分
            params.params("serviceScore", serviceScore);     //服务评分
            // getaddVideoListsize and getaddPhotoListsize rebuild videoUrl, videoImageUrl and
            // imageUrl as they count, so each must run before its field is read. When there are no
            // items, those parameters are left out.
            if (getaddVideoListsize() > 0) {
                params.params("videoUrl", videoUrl);     //视频文件
                params.params("videoImageUrl", videoImageUrl);    //视频封面
            }
            if (getaddPhotoListsize() > 0) {
                params.params("imageUrl", imageUrl);     //图片文件
            }
            params.params("content", etCommentStore.getText().toString());//给店铺评价内容
        }
        params.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试图片", body.toString());
                // containsKey keeps a reply without a code field out of the success path. On 200
                // an event is posted through EventBusUtil, the server message is shown and the
                // screen closes; otherwise only the message is shown and the form stays open for
                // another try.
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    EventBusUtil.post(new MessageEvent<>(1464663));
                    ToastUtil.showShort(body.getString("message"));
                    finish();
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                ToastUtil.showShort(response.message());
            }
        });
    }

    //上传图片
    private void uploadImages(List<File> imagesFiles) {
        // Marks a photo upload as running until onFinish, which runs after either success or
        // error.
        publishType = 2;
        // Sends all picked files in one multipart request; the reply's data is a comma-separated
        // list of server paths.
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file", imagesFiles)//图片集合
                .params("isAdd", 2)
                .params("imgSources", 11)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);

                        if (body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                List<String> splitReturnPaths = StringUtil.splitString(body.getString("data"), ",");
                                for (String splitReturnPath : splitReturnPaths) {
                                    // Each path goes in at the add-photo button's index, which
                                    // pushes the button right. When two photos are already there,
                                    // the button is removed first so the third takes its place:
                                    // from [add, video], paths a, b and c give [a, add, video],
                                    // then [a, b, add, video], then [a, b, c, video].
                                    int position = findPhotoBtPosition();
                                    if (getaddPhotoListsize() >= maxPhotoNum - 1) {
                                        delPhotoBt();
                                    }
                                    mSelectPhotoAdapter.addData(position, new SelectPhotoInfo(2, splitReturnPath));
                                    mSelectPhotoAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Allows the add-photo button to open the picker again.
                        publishType = 0;
                    }
                });
    }

    //上传视频
    private void uploadVideo(File videoFiles, String videoPath) {
        // Uploads the local video file. The reply's data is the server path, which is passed with
        // the local path to addVideoImg to make and upload a cover.
        OkGo.<JSONObject>post(UrlUtil.uploadVideo())
                .tag(this)
                .params("file", videoFiles)
                .params("isAdd", 2)
                .params("videoSources", 1)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);

                        if (body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                String returnVideoPath = body.getString("data");
                                //添加视频
                                addVideoImg(videoPath, returnVideoPath);

                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared when the video upload ends, before the cover upload has
                        // finished.
                        publishType = 0;
                    }
                });
    }

    //上传视频截图
    private void uploadVideoImg(List<File> imagesFiles, String returnVideoPath) {
        // The cover goes to the same image endpoint with the same parameters as photos. The video
        // appears in the grid only after this upload succeeds.
        OkGo.<JSONObject>post(UrlUtil.uploadImage())
                .tag(this)
                .addFileParams("file", imagesFiles)//图片集合
                .params("isAdd", 2)
                .params("imgSources", 11)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);

                        if (body.getInteger("code") == 200) {
                            if (body.getString("data") != null) {
                                String returnPaths = body.getString("data");
                                // The last row is taken to be the add-video button; it is replaced
                                // by a type 3 row holding the server video path and the cover
                                // path.
                                mSelectPhotoAdapter.remove(mSelectPhotoInfos.size() - 1);
                                mSelectPhotoAdapter.addData(new SelectPhotoInfo(3, returnVideoPath, returnPaths));
                            }
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                        body.clear();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled or failed picker returns nothing to add.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_SELECT_PHOTO) {
            // compress(true) in changeUserIcon makes the picker supply compressed copies, and
            // those paths are uploaded.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            List<String> photoPaths = new ArrayList<>();
            for (LocalMedia localMedia : localMedias) {
                photoPaths.add(localMedia.getCompressPath());
            }
            //添加照片
            addPhoto(photoPaths);

        } else if (requestCode == REQUEST_SELECT_VIDEO) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used; the video picker allows just one.
            String videoPath = localMedias.get(0).getPath();
            //添加视频
            addVideo(videoPath);
        }
    }


    /**
     * Collects the ids of the selected rider labels into a JSON array string; a null or empty list
     * gives "[]".
     */
    private String getRiderTag() {
        List<Integer> list = new ArrayList<>();
        if (labelLists != null && labelLists.size() > 0) {
            for (int i = 0; i < labelLists.size(); i++) {
                if (labelLists.get(i).isSelect()) {
                    list.add(labelLists.get(i).getId());
                }
            }
        }
        return JSON.toJSONString(list);
    }

    /**
     * Same as getRiderTag, applied to the store labels.
     */
    private String getStoreTag() {
        List<Integer> list = new ArrayList<>();
        if (labelListsStore != null && labelListsStore.size() > 0) {
            for (int i = 0; i < labelListsStore.size(); i++) {
                if (labelListsStore.get(i).isSelect()) {
                    list.add(labelListsStore.get(i).getId());
                }
            }
        }
        return JSON.toJSONString(list);
    }

    /**
     * Enables submit when each shown section is ready. The rider part needs a rating above 3 or
     * any rider text, and the store part needs all three ratings at least needStatr or any store
     * text. A hidden rider section counts as ready, and a hidden store section is not checked.
     * With composite 2, goods 5, service 5 and empty store text, submit stays disabled until text
     * is typed.
     */
    private void checkSubmit() {
        boolean canSubRider = false;
        if (riderScore > 3) {
            canSubRider = true;
        } else {
            if (!StringUtil.isEmpty(etCommentRider.getText().toString())) {
                canSubRider = true;
            }
        }
        boolean canSubStore = false;
        if (compositeScore >= needStatr && goodsScore >= needStatr && serviceScore >= needStatr) {
            canSubStore = true;
        } else {
            if (!StringUtil.isEmpty(etCommentStore.getText().toString())) {
                canSubStore = true;
            }
        }


        if (ll_rider.getVisibility() != View.VISIBLE) {
            canSubRider = true;
        }
        if (ll_store.getVisibility() == View.VISIBLE) {
            tvActivityActionbarRight.setEnabled(canSubRider && canSubStore);
        } else {
            tvActivityActionbarRight.setEnabled(canSubRider);
        }
    }

    /**
     * Opens the viewer with every uploaded photo and video in grid order, each path prefixed by
     * the same fixed base. The start index is the entry whose URL matches the tapped row,
     * defaulting to 0; if paths repeat, the last match wins.
     */
    public void lookBigPhoto(int position) {
        List<ImageVideoBean> urlList = new ArrayList<>();
        for (SelectPhotoInfo mSelectPhotoInfo : mSelectPhotoInfos) {
            if (mSelectPhotoInfo.getType() == 2) {
                // Viewer entries use 0 for an image and 1 for a video with its cover URL. Button
                // rows are skipped, so viewer indexes can differ from grid positions.
                urlList.add(new ImageVideoBean(0, "http://media.example/consumer/" + mSelectPhotoInfo.getPath(), ""));
            } else if (mSelectPhotoInfo.getType() == 3) {
                urlList.add(new ImageVideoBean(1, "http://media.example/consumer/" + mSelectPhotoInfo.getPath(), "http://media.example/consumer/" + mSelectPhotoInfo.getVideoFirstImagePath()));
            }
        }
        int clickPosition = 0;
        for (int i = 0; i < urlList.size(); i++) {
            if (urlList.get(i).getUrl().equals("http://media.example/consumer/" + mSelectPhotoInfos.get(position).getPath())) {
                clickPosition = i;
            }
        }
        Intent intent = new Intent(this, ImageAndVideoViewActivity.class);
        intent.putExtra("list", (Serializable) urlList);
        intent.putExtra("position", clickPosition);
        startActivity(intent);
    }

    /**
     * Opens the gallery for photos when type is 0 and for a single video otherwise. The photo
     * limit is maxPhotoNum minus the add-photo button's index, which equals the number of photos
     * already added: with one photo it is 3 − 1 = 2.
     */
    private void changeUserIcon(int type) {
        int maxSelectNum = type == 0 ? maxPhotoNum - findPhotoBtPosition() : 1;

        PictureSelector.create(CommentActivity.this)
                .openGallery(type == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())//图片.ofImage()、视频.ofVideo()
                .theme(R.style.picture_white_style)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)
                .isDragFrame(false)// 是否可拖动裁剪框
                .videoMaxSecond(15)
                .videoMinSecond(1)
                .recordVideoSecond(15)//视频秒数录制，int类型
                .forResult(type == 0 ? REQUEST_SELECT_PHOTO : REQUEST_SELECT_VIDEO);
    }


    /**
     * Returns the index of the first add-photo row, or -1 when there is none, as after three
     * photos have been added.
     */
    public int findPhotoBtPosition() {
        if (mSelectPhotoInfos != null) {
            List<SelectPhotoInfo> selectPhotoInfos = mSelectPhotoInfos;
            for (int i = 0; i < selectPhotoInfos.size(); i++) {
                if (selectPhotoInfos.get(i).getType() == 0) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Counts uploaded photos and, as it does, rebuilds imageUrl as their paths joined by commas in
     * grid order, such as "a,b". With no photos it stays empty.
     */
    public int getaddPhotoListsize() {
        int size = 0;
        imageUrl = "";
        for (int i = 0; i < mSelectPhotoInfos.size(); i++) {
            SelectPhotoInfo selectPhotoInfo = mSelectPhotoInfos.get(i);
            if (selectPhotoInfo.getType() == 2) {
                imageUrl += selectPhotoInfo.getPath() + ",";
                size++;
            }
        }
        if (!StringUtil.isEmpty(imageUrl)) {
            // Drops the trailing comma left by the join.
            imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
        }
        return size;
    }

    /**
     * Counts video rows and rebuilds videoUrl and videoImageUrl from them. With several video rows
     * the last one's paths are kept, and with none both strings are empty.
     */
    public int getaddVideoListsize() {
        int size = 0;
        videoImageUrl = "";
        videoUrl = "";
        for (int i = 0; i < mSelectPhotoInfos.size(); i++) {
            SelectPhotoInfo selectPhotoInfo = mSelectPhotoInfos.get(i);
            if (selectPhotoInfo.getType() == 3) {
                videoImageUrl = selectPhotoInfo.getVideoFirstImagePath();
                videoUrl = selectPhotoInfo.getPath();
                size++;
            }
        }
        return size;
    }

    /**
     * Wraps the picked local paths as files and hands them to uploadImages.
     */
    public void addPhoto(List<String> photoPaths) {
        final List<File> imagesFiles = new ArrayList<>();
        for (String photoPath : photoPaths) {
            imagesFiles.add(new File(photoPath));
        }
        uploadImages(imagesFiles);
    }

    /**
     * Removes the first add-photo row through the adapter, so the grid and mSelectPhotoInfos
     * change together.
     */
    public void delPhotoBt() {
        List<SelectPhotoInfo> selectPhotoInfos = mSelectPhotoInfos;
        for (int i = 0; i < selectPhotoInfos.size(); i++) {
            if (selectPhotoInfos.get(i).getType() == 0) {
                mSelectPhotoAdapter.remove(i);
                break;
            }
        }
    }

    /**
     * Loading dialog created on first use and reused by later addVideo calls.
     */
    StringLoadingDialog stringLoadingDialog;

    /**
     * Shows the dialog and marks a video upload as running before any work starts. The background
     * step only builds the File and logs its size. onPostExecute then starts uploadVideo on the
     * main thread and closes the dialog without waiting for the upload.
     */
    @SuppressLint("StaticFieldLeak")
    public void addVideo(String videoPath) {
        new AsyncTask<Void, Void, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                publishType = 1;
                if (stringLoadingDialog == null) {
                    stringLoadingDialog = new StringLoadingDialog(CommentActivity.this);
                }
                stringLoadingDialog.show();
            }

            @Override
            protected File doInBackground(Void... params) {
                String comPressPath;
                comPressPath = videoPath;
                Log.d("sdkfopdff", "comPressPath  " + comPressPath);

                File file = new File(comPressPath);
                Log.d("sdkfopdff", file.length() + "");
                return file;
            }

            @Override
            protected void onPostExecute(File list) {
                uploadVideo(list, videoPath);
                stringLoadingDialog.dismiss();
            }
        }.execute();
    }

    /**
     * Takes a frame from the local video in the background and passes it through
     * BitmapCompressorUtil.compressBitmap and saveFile. The resulting file is then uploaded as the
     * cover along with the server video path.
     */
    @SuppressLint("StaticFieldLeak")
    public void addVideoImg(String videoPath, String returnVideoPath) {
        new AsyncTask<Void, Void, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected File doInBackground(Void... params) {
                // Called without a time, getFrameAtTime returns a representative frame chosen by
                // the platform.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);
                File file = BitmapCompressorUtil.saveFile(BitmapCompressorUtil.compressBitmap(media.getFrameAtTime(), 800), "");
                return file;
            }

            @Override
            protected void onPostExecute(File list) {
                List<File> files = new ArrayList<>();
                files.add(list);
                uploadVideoImg(files, returnVideoPath);
            }
        }.execute();
    }
}
