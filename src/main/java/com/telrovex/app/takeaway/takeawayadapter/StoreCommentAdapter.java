/*
 * Binds store review rows. Type 0 rows bind nothing. Type 1 rows show the reviewer's avatar,
 * nickname, date, star score and its text label, the review text, a grid of attached photos and an
 * optional video, and the store's reply. Media URLs are built by adding the fixed consumer image
 * prefix to each file name split from the image field, and to the video and its cover. The grid's
 * column count follows the media count, up to four. Tapping a grid cell starts
 * ImageAndVideoViewActivity with the whole media list and the tapped index.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.ratingbar.ScaleRatingBar;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawayactivity.ImageAndVideoViewActivity;
import com.telrovex.app.takeaway.takeawaymodel.CommentStoreItem;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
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
 * 门店评论
 *
 */
public class StoreCommentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type constants, and the values each CommentStoreItem's getItemType must return to be
     * mapped to one of the two layouts.
     */
    public final int TYPE_LEVEL_0 = 0;
    public final int TYPE_LEVEL_1 = 1;
    private Activity mActivity;
    /**
     * Reassigned at the start of every convert call. It formats both the review date and the store
     * reply date as yyyy-MM-dd.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Also rebuilt on every bind, with GlideRoundTransform at 5 and RGB_565 decoding. It is
     * applied only to the avatar load.
     */
    private RequestOptions mOptions;

    public StoreCommentAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        mActivity = activity;
        //在这里需要为不同类型的view注明不同的布局
        addItemType(TYPE_LEVEL_0, R.layout.item_comment_other);
        addItemType(TYPE_LEVEL_1, R.layout.item_comment_store_type1);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // A null item casts to null, and the type 1 branch then skips all binding.
        final CommentStoreItem commentItem = (CommentStoreItem) item;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mOptions = new RequestOptions().transform(new GlideRoundTransform(mActivity, 5)).format(DecodeFormat.PREFER_RGB_565);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                break;
            case TYPE_LEVEL_1:
                if (commentItem != null) {
                    ImageView iv_photo = helper.getView(R.id.iv_photo);
                    ScaleRatingBar simpleRatingBar = (ScaleRatingBar) helper.getView(R.id.simpleRatingBar);
                    LinearLayout ll_store_comment = helper.getView(R.id.ll_store_comment);
                    LinearLayout rl_store_reply = helper.getView(R.id.rl_store_reply);
                    ExpandableTextView etv_store_reply = helper.getView(R.id.etv_store_reply);
                    Glide.with(mContext)
                            .load(UrlUtil.getUserImageUrl(commentItem.getUserHeadUrl()))
                            .apply(mOptions)
                            .into(iv_photo);
                    commentItem.getAnonymousState();
                    helper.setText(R.id.tv_name, commentItem.getUserNickName());
                    // new Date(long) reads createTime as milliseconds since the epoch, and the
                    // same holds for the store reply time below.
                    helper.setText(R.id.tv_time, mSimpleDateFormat.format(new Date(commentItem.getCreateTime())));
                    int riderScore = commentItem.getScore();
                    simpleRatingBar.setRating(commentItem.getScore()
                    );
                    // Scores 5 down to 1 map to the five labels from 很满意 to 非常差. Any other score
                    // leaves tv_score_desc with whatever text it already had.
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
                    // An empty review text hides the whole comment block, not just the text view.
                    if (!StringUtil.isEmpty(commentItem.getContent())) {
                        ll_store_comment.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_store_comment, commentItem.getContent());
                        helper.setTextColor(R.id.tv_store_comment, Color.parseColor("#FF333333"));
                    } else {
                        ll_store_comment.setVisibility(View.GONE);
                    }

                    RecyclerView rv_comment_photos = helper.getView(R.id.rv_comment_photos);
                    // The grid is hidden only when both the image field and the video field are
                    // empty; either one alone is enough to show it.
                    if (StringUtil.isEmpty(commentItem.getImageUrl()) && StringUtil.isEmpty(commentItem.getVideoUrl())) {
                        rv_comment_photos.setVisibility(View.GONE);
                    } else {
                        rv_comment_photos.setVisibility(View.VISIBLE);
                        List<ImageVideoBean> urlList = new ArrayList<>();
                        List<String> list = new ArrayList<>();
                        List<String> listVideo = new ArrayList<>();
                        // Each name split out of the image field becomes a type 0 entry. A
                        // non-empty video is then added last as a type 1 entry, with its cover URL
                        // as the third argument, so the video always sits after the photos.
                        for (String url : StringUtil.splitString(commentItem.getImageUrl())) {
                            //类型0为图片，1为视频
                            urlList.add(new ImageVideoBean(0, "http://image.shop.example/consumer/" + url, ""));
                        }
                        if (!StringUtil.isEmpty(commentItem.getVideoUrl())) {
                            urlList.add(new ImageVideoBean(1, "http://image.shop.example/consumer/" + commentItem.getVideoUrl(), "http://image.shop.example/consumer/" + commentItem.getVideoImageUrl()));
                        }

                        int spanCount; // 列数
                        // Column count equals the entry count up to four. For example, 2 photos
                        // plus a video give 3 entries and 3 columns, while 7 photos give 4 columns
                        // that wrap into two rows.
                        if (urlList.size() <= 4) {
                            spanCount = urlList.size();
                        } else {
                            spanCount = 4;
                        }

                        final CommentGridPhotosAdapter commentGridPhotosAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos, urlList, mContext);
                        rv_comment_photos.setLayoutManager(new GridLayoutManager(mContext, spanCount));
                        rv_comment_photos.setAdapter(commentGridPhotosAdapter);
                        // The decoration from the previous bind is kept as a view tag under the
                        // key R.id.rv_comment_photos. Removing it first stops spacing from
                        // stacking up each time the holder is reused, and the new decoration is
                        // stored back under the same key.
                        Object oldDecoration = rv_comment_photos.getTag(R.id.rv_comment_photos);
                        if (oldDecoration instanceof RecyclerView.ItemDecoration) {
                            rv_comment_photos.removeItemDecoration((RecyclerView.ItemDecoration) oldDecoration);
                        }
                        // The spacing of 6 is paired with the current column count, so the
                        // decoration matches the grid manager set above.
                        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(6, spanCount);
                        rv_comment_photos.addItemDecoration(spacesItemDecoration);
                        rv_comment_photos.setTag(R.id.rv_comment_photos, spacesItemDecoration);

                        // Hides the grid again when splitting produced no entries, even though the
                        // fields passed the emptiness check.
                        rv_comment_photos.setVisibility(urlList.size() < 1 ? View.GONE : View.VISIBLE);
                        commentGridPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                                // The adapter's data is cast to Serializable and put into the
                                // intent, so both the list and its ImageVideoBean entries must be
                                // serializable for the extra to be written.
                                intent.putExtra("list", (Serializable) adapter.getData());
                                intent.putExtra("position", position);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    // The reply time is set only when it is positive. Otherwise
                    // tv_store_reply_time keeps the text it had before.
                    if (commentItem.getStoreReplyTime() > 0) {
                        helper.setText(R.id.tv_store_reply_time, mSimpleDateFormat.format(new Date(commentItem.getStoreReplyTime())));
                    }
                    // Whether the reply block shows depends only on the reply content, not on the
                    // reply time.
                    if (!StringUtil.isEmpty(commentItem.getStoreReplyContent())) {
                        rl_store_reply.setVisibility(View.VISIBLE);
                        etv_store_reply.setText(commentItem.getStoreReplyContent(), true);
                    } else {
                        rl_store_reply.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
