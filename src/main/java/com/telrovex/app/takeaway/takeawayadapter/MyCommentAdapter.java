/*
 * Binds a multi-type list of comment entries: each row's view type picks its layout, and convert
 * fills that layout from a CommentItem. Type 1 rows show a full store comment: store photo and
 * name, dates, scores, rider satisfaction, two label lists, the comment texts, a media grid and
 * any store reply. Type 2 rows show a shorter rider comment with its rating, a description, the
 * text and labels. Type 0 rows get their layout but no bound data. Label and media adapters are
 * built fresh on every bind, and tapping a media cell opens a viewer with the whole list and the
 * tapped position.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ImageAndVideoViewActivity;
import com.telrovex.app.takeaway.takeawaymodel.CommentItem;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.takeaway.takeawaymodel.RiderLabel;
import com.telrovex.app.util.GlideRoundTransform;
import com.telrovex.app.util.SpacesItemDecoration;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;
import com.telrovex.app.view.ExpandableTextView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述：我的评价适配器
 */
public class MyCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Used only as the context for the rounded-corner transform built in convert.
     */
    private Activity mActivity;
    /**
     * Created again on every bind. It formats epoch-millisecond times as year-month-day in the
     * device's default time zone.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Rebuilt on every bind with a corner radius of 5 and RGB_565 decoding. Only the store photo
     * in type 1 rows uses it.
     */
    private RequestOptions mOptions;

    /**
     * Registers one layout per view type. The type constants are declared below the constructor,
     * but they are final fields with constant initialisers, so their values are already set when
     * these calls run.
     */
    public MyCommentAdapter(List<MultiItemEntity> datas, Activity activity) {
        super(datas);
        mActivity = activity;
        addItemType(TYPE_LEVEL_0, R.layout.item_comment_other);
        addItemType(TYPE_LEVEL_1, R.layout.item_comment_type1);
        addItemType(TYPE_LEVEL_2, R.layout.item_comment_type2);
    }

    /**
     * View type values that convert switches on. Type 0 has a registered layout but no case of its
     * own, so it falls to default and nothing is bound.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1; // type1
    public final int TYPE_LEVEL_2 = 2; // type2

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Every entry must be a CommentItem, or this cast throws. A null entry passes the cast and
        // is then skipped by the null check in each case.
        CommentItem entity = (CommentItem) item;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Built before the switch, so type 2 rows also create these options even though they load
        // no store photo.
        mOptions = new RequestOptions()
                .transform(new GlideRoundTransform(mActivity, 5))
                .format(DecodeFormat.PREFER_RGB_565);

        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                // 评价
                if (entity != null) {
                    ImageView iv_photo = helper.getView(R.id.iv_photo);
                    ImageView iv_satisfaction_icon = helper.getView(R.id.iv_satisfaction_icon);
                    ScaleRatingBar simpleRatingBar = helper.getView(R.id.simpleRatingBar);

                    LinearLayout ll_rider_comment = helper.getView(R.id.ll_rider_comment);
                    LinearLayout ll_store_comment = helper.getView(R.id.ll_store_comment);
                    RelativeLayout rl_store_reply = helper.getView(R.id.rl_store_reply);

                    ExpandableTextView etv_store_reply = helper.getView(R.id.etv_store_reply);
                    RecyclerView rvRiderLabel = helper.getView(R.id.rv_rider_label);
                    RecyclerView rvStoreLabel = helper.getView(R.id.rv_store_label);

                    // 是否满意
                    int riderScore = entity.getRiderScore();

                    Glide.with(mContext)
                            .load(UrlUtil.getUserImageUrl(entity.getStorePhoto()))
                            .apply(mOptions)
                            .into(iv_photo);
                    helper.setText(R.id.tv_name, entity.getStoreName());
                    helper.setText(R.id.tv_time, mSimpleDateFormat.format(new Date(entity.getCreateTime())));
                    // Appending "" turns the score into a String, so it goes through setText's
                    // text overload and not its string-resource-id overload.
                    helper.setText(R.id.tv_main_score, entity.getScore() + "");
                    helper.setText(R.id.tv_score_a, "综合" + entity.getCompositeScore());
                    helper.setText(R.id.tv_score_b, "商品" + entity.getGoodsScore());
                    helper.setText(R.id.tv_score_c, "服务" + entity.getServiceScore());

                    // Only rider scores above 3 count as satisfied. For example, a score of 4
                    // shows the satisfied icon and "满意", while a score of 3 shows the dissatisfied
                    // icon and "不满意".
                    if (riderScore > 3) {
                        Glide.with(mContext).load(R.drawable.pj_icon_my_xz_s).into(iv_satisfaction_icon);
                        helper.setText(R.id.tv_satisfaction_text, "满意");
                    } else {
                        Glide.with(mContext).load(R.drawable.pj_icon_bmy_xz_s).into(iv_satisfaction_icon);
                        helper.setText(R.id.tv_satisfaction_text, "不满意");
                    }

                    // 骑手标签
                    if (!StringUtil.isEmpty(entity.getRiderLabelJson())) {
                        // fastjson parses the label JSON array into RiderLabel objects. The
                        // flexbox layout then wraps the chips onto as many lines as they need.
                        List<RiderLabel> labelLists = JSON.parseArray(entity.getRiderLabelJson(), RiderLabel.class);
                        RiderLabelAdapter mRiderLabelAdapter = new RiderLabelAdapter(R.layout.item_rider_label2,
                                labelLists);
                        rvRiderLabel.setLayoutManager(new FlexboxLayoutManager(mContext));
                        rvRiderLabel.setAdapter(mRiderLabelAdapter);
                        rvRiderLabel.setVisibility(View.VISIBLE);
                    } else {
                        // The list is hidden explicitly so that a recycled row does not keep
                        // showing the previous entry's labels.
                        rvRiderLabel.setVisibility(View.GONE);
                    }

                    // 商家标签
                    if (!StringUtil.isEmpty(entity.getLabelJson())) {
                        List<RiderLabel> labelLists = JSON.parseArray(entity.getLabelJson(), RiderLabel.class);
                        RiderLabelAdapter mRiderLabelAdapter = new RiderLabelAdapter(R.layout.item_rider_label2,
                                labelLists);
                        rvStoreLabel.setLayoutManager(new FlexboxLayoutManager(mContext));
                        rvStoreLabel.setAdapter(mRiderLabelAdapter);
                        rvStoreLabel.setVisibility(View.VISIBLE);
                    } else {
                        rvStoreLabel.setVisibility(View.GONE);
                    }

                    simpleRatingBar.setRating((float) entity.getScore());

                    if (!StringUtil.isEmpty(entity.getRiderContent())) {
                        ll_rider_comment.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_rider_comment, entity.getRiderContent());
                        if(entity.getRiderWarningStatus()==1){
                            // A warning status of exactly 1 picks the warning colour. Any other
                            // value sets the normal colour back, which matters when a row that was
                            // showing a warning is reused.
                            helper.setTextColor(R.id.tv_rider_comment, Color.parseColor("#FFFF5050"));
                        }else{
                            helper.setTextColor(R.id.tv_rider_comment, Color.parseColor("#FF333333"));
                        }
                    } else {
                        ll_rider_comment.setVisibility(View.GONE);
                    }

                    if (!StringUtil.isEmpty(entity.getContent())) {
                        ll_store_comment.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_store_comment, entity.getContent());
                        // The store comment follows its own warning status, not the rider's.
                        if(entity.getWarningStatus()==1){
                            helper.setTextColor(R.id.tv_store_comment, Color.parseColor("#FFFF5050"));
                        }else{
                            helper.setTextColor(R.id.tv_store_comment, Color.parseColor("#FF333333"));
                        }
                    } else {
                        ll_store_comment.setVisibility(View.GONE);
                    }

                    // 评价图片
                    RecyclerView rv_comment_photos = helper.getView(R.id.rv_comment_photos);
                    // The grid is hidden only when both the image string and the video string are
                    // empty. A video without images still shows the grid.
                    if (StringUtil.isEmpty(entity.getImageUrl()) && StringUtil.isEmpty(entity.getVideoUrl())) {
                        rv_comment_photos.setVisibility(View.GONE);
                    } else {
                        rv_comment_photos.setVisibility(View.VISIBLE);

                        List<ImageVideoBean> urlList = new ArrayList<>();
                        List<String> mLsit = new ArrayList<>();
                        List<String> mLsitUrl = new ArrayList<>();

                        // Each piece returned by splitString becomes an image entry of type 0
                        // under the fixed image host. The video, if present, is appended last as a
                        // type 1 entry that also carries its cover image URL.
                        String[] strings = StringUtil.splitString(entity.getImageUrl());
                        for (String url : strings) {
                            urlList.add(new ImageVideoBean(0,
                                    "http://image.shop.example/consumer/" + url, ""));
                        }

                        if (!StringUtil.isEmpty(entity.getVideoUrl())) {
                            urlList.add(new ImageVideoBean(1,
                                    "http://image.shop.example/consumer/" + entity.getVideoUrl(), "http://image.shop.example/consumer/" + entity.getVideoImageUrl()));
                        }

                        // The grid has at most four columns. For example, 2 media items give 2
                        // columns, and 7 items give 4 columns spread over two rows.
                        int spanCount = urlList.size() <= 4 ? urlList.size() : 4;

                        CommentGridPhotosAdapter commentGridPhotosAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos,
                                urlList, mContext);
                        rv_comment_photos.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                        rv_comment_photos.setAdapter(commentGridPhotosAdapter);
                        // The decoration added on the previous bind is kept in the view tag and
                        // removed first. Without this, every rebind of a recycled row would stack
                        // another spacing decoration.
                        if (rv_comment_photos.getTag() instanceof RecyclerView.ItemDecoration) {
                            rv_comment_photos.removeItemDecoration((RecyclerView.ItemDecoration) rv_comment_photos.getTag());
                        }
                        // The first argument is the spacing; the column count is passed so the
                        // spacing matches the grid.
                        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(6, spanCount);
                        rv_comment_photos.addItemDecoration(spacesItemDecoration);
                        rv_comment_photos.setTag(spacesItemDecoration);
                        rv_comment_photos.setVisibility(urlList.size() < 1 ? View.GONE : View.VISIBLE);

                        commentGridPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The viewer receives the full media list and the tapped index.
                                // The Serializable cast relies on the adapter's data being the
                                // ArrayList built above.
                                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                                intent.putExtra("list", (Serializable) adapter.getData());
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    // 商家回复
                    if (!StringUtil.isEmpty(entity.getStoreReplyContent())) {
                        rl_store_reply.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_store_reply_time, mSimpleDateFormat.format(new Date(entity.getStoreReplyTime())));
                        etv_store_reply.setText(entity.getStoreReplyContent(), true);
                    } else {
                        rl_store_reply.setVisibility(View.GONE);
                    }
                    // The anonymous tag shows only when the state equals "1". getAnonymousState
                    // must not return null at this point.
                    helper.setVisible(R.id.tv_anonymous, entity.getAnonymousState().equals("1") ? true : false);

                    // Taps on the delete area are sent to the adapter's item-child click listener
                    // instead of the row click.
                    helper.addOnClickListener(R.id.ll_delete);
                }
                break;
            // Rider comment row: the rider score drives the rating bar, the descriptive text and
            // the satisfaction icon.
            case TYPE_LEVEL_2:
                // 评价
                if (entity != null) {
                    ImageView iv_satisfaction_icon = helper.getView(R.id.iv_satisfaction_icon);
                    ScaleRatingBar simpleRatingBar = helper.getView(R.id.simpleRatingBar);
                    RecyclerView rvRiderLabel = helper.getView(R.id.rv_rider_label);
                    LinearLayout ll_rider_comment = helper.getView(R.id.ll_rider_comment);

                    helper.setText(R.id.tv_time, mSimpleDateFormat.format(new Date(entity.getCreateTime())));

                    int riderScore = entity.getRiderScore();
                    simpleRatingBar.setRating(riderScore);
                    // Maps scores 5 down to 1 onto five descriptions. Any other score sets no
                    // text, so the view keeps whatever it showed last.
                    if (riderScore == 5) {
                        helper.setText(R.id.tv_score_desc, "很满意");
                    } else if (riderScore == 4) {
                        helper.setText(R.id.tv_score_desc, "满意");
                    } else if (riderScore == 3) {
                        helper.setText(R.id.tv_score_desc, "一般");
                    } else if (riderScore == 2) {
                        helper.setText(R.id.tv_score_desc, "差");
                    } else if (riderScore == 1) {
                        helper.setText(R.id.tv_score_desc, "非常差");
                    }

                    if (riderScore > 3) {
                        Glide.with(mContext).load(R.drawable.pj_icon_my_xz_s).into(iv_satisfaction_icon);
                        helper.setText(R.id.tv_satisfaction_text, "满意");
                    } else {
                        Glide.with(mContext).load(R.drawable.pj_icon_bmy_xz_s).into(iv_satisfaction_icon);
                        helper.setText(R.id.tv_satisfaction_text, "不满意");
                    }

                    // The text comes from getContent, but its colour follows the rider warning
                    // status.
                    if (!StringUtil.isEmpty(entity.getContent())) {
                        ll_rider_comment.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_rider_comment, entity.getContent());
                        if(entity.getRiderWarningStatus()==1){
                            helper.setTextColor(R.id.tv_rider_comment, Color.parseColor("#FFFF5050"));
                        }else{
                            helper.setTextColor(R.id.tv_rider_comment, Color.parseColor("#FF333333"));
                        }
                    } else {
                        ll_rider_comment.setVisibility(View.GONE);
                    }

                    // 骑手标签
                    if (!StringUtil.isEmpty(entity.getLabelJson())) {
                        // In this layout the general label JSON fills the rider label list.
                        List<RiderLabel> labelLists = JSON.parseArray(entity.getLabelJson(), RiderLabel.class);
                        RiderLabelAdapter mRiderLabelAdapter = new RiderLabelAdapter(R.layout.item_rider_label2,
                                labelLists);
                        rvRiderLabel.setLayoutManager(new FlexboxLayoutManager(mContext));
                        rvRiderLabel.setAdapter(mRiderLabelAdapter);
                        rvRiderLabel.setVisibility(View.VISIBLE);
                    } else {
                        rvRiderLabel.setVisibility(View.GONE);
                    }

                    helper.setVisible(R.id.tv_anonymous, entity.getAnonymousState().equals("1") ? true : false);

                    helper.addOnClickListener(R.id.ll_delete);
                }
                break;
            default:
                break;
        }
    }
}
