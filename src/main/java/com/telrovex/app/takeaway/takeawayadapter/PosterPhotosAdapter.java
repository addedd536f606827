/*
 * Binds invite-friend poster entries: each row loads a poster image and a QR code image from two
 * fixed directories on the image host. Both loads share one set of Glide options.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.InviteFriendPosterBean;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PosterPhotosAdapter extends BaseQuickAdapter<InviteFriendPosterBean, BaseViewHolder> {
    private TextView mTvNumber;

    private StringBuffer mBuffer = new StringBuffer();
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * One placeholder drawable also serves for errors and null models, the rounded-corner
     * transform has radius 0 and margin 0, the memory cache is skipped, and DiskCacheStrategy.ALL
     * keeps both source and transformed data on disk, so each bind decodes again from disk.
     */
    private   RequestOptions mOptions  = RequestOptions.bitmapTransform(new MultiTransformation<>(
            new RoundedCornersTransformation(
                    0, 0)))
            .placeholder(R.drawable.songbei_pic_default).error(R.drawable.songbei_pic_default).fallback(R.drawable.songbei_pic_default)
            .skipMemoryCache (true)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    public PosterPhotosAdapter(int layoutResId, List<InviteFriendPosterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteFriendPosterBean bean) {
        ImageView ivPoster = helper.getView(R.id.iv_poster);
        ImageView ivQrcode = helper.getView(R.id.iv_qrcode);
        // mContext is the base adapter's context; the poster's image name is appended to the
        // banner directory.
        Glide.with(mContext)
                .load("http://image.mall.example/consumer/banner/"+ bean.getImage())
                .apply(mOptions)
                .into(ivPoster);
        // The QR code image comes from a separate directory, also keyed by its stored file name.
        Glide.with(mContext)
                .load("http://image.mall.example/consumer/wechat/"+ bean.getCodeImage())
                .apply(mOptions)
                .into(ivQrcode);
    }

}
