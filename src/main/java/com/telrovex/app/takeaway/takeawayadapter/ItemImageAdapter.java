/*
 * Binds a mixed list of images and videos to a cell that holds a zoomable PhotoView and a video
 * player. Type 1 shows the player with its URL and loads the first-frame image into the player's
 * thumbnail. Every other type shows the photo view, loading a small thumbnail first and then the
 * full image. One options object from the constructor supplies the placeholder, error and fallback
 * drawables and full disk caching. onViewRecycled clears the photo view's load when a holder is
 * reused.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.chrisbanes.photoview.PhotoView;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.ImageVideoBean;
import com.telrovex.app.view.MyJzvdStd;

import java.util.List;

/**
 * 图片适配器
 */

public class ItemImageAdapter extends BaseQuickAdapter<ImageVideoBean, BaseViewHolder> {

    private final Context mContext;
    private RequestOptions mOptions;

    public ItemImageAdapter(int id, List<ImageVideoBean> img, Context mContext) {
        super(id, img);
        this.mContext = mContext;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.pic_comment_empty)
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // These calls change the same unlocked options object in place, so the error drawable
        // chained above is replaced by songbei_pic_default.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);


    }

    @Override
    protected void convert(BaseViewHolder helper, ImageVideoBean item) {
        PhotoView mIvPic = helper.getView(R.id.iv_image_image);
        MyJzvdStd mVideoView = helper.getView(R.id.video_view);
        ImageView mIvPlay = helper.getView(R.id.iv_play);
        // Both views are set on every bind because holders are reused; setting only one would
        // leave the other view as an earlier row left it.
        if (item.getType() == 1) {
            mIvPic.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            // The second argument is the player's title, passed empty.
            mVideoView.setUp(item.getUrl(), "");
            Glide.with(mContext).load(item.getVideoFirstUrl()).into(mVideoView.thumbImageView);
            mIvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            mIvPic.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
            // loads.
            Glide.with(mContext).load(item.getUrl()).thumbnail(0.1f)
                    .apply(mOptions).into(mIvPic);
        }
    }

    /**
     * Clearing the request on recycle stops a pending load from landing in a reused view and lets
     * Glide release the bitmap.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.getView(R.id.iv_image_image);
        if (imageView != null)
            Glide.with(mContext).clear(imageView);
    }
}
