/*
 * A feedback photo picker that handles two tile types: 0 shows the add button, and 2 shows an
 * uploaded photo loaded from the image host with 5dp rounded corners. Taps on the tiles and the
 * close icon are registered as child clicks for the host to handle.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;
import com.telrovex.app.takeaway.takeawayutils.DensityUtils;
import com.telrovex.app.takeaway.takeawayutils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SelectPhotoFeedbackAdapter extends BaseQuickAdapter<SelectPhotoInfo,BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;

    public SelectPhotoFeedbackAdapter(int layoutResId, List<SelectPhotoInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        // Photos get 5dp rounded corners, use the default drawable while loading and on error, and
        // are decoded at 300×300.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(DensityUtils.dip2px(mContext, 5), 0)))
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default)
                .override(300,300);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotoInfo item) {
        ImageView ivPhotos = helper.getView(R.id.iv_photos);
        RelativeLayout rlPhotosBig = helper.getView(R.id.rl_photos_big);
        RelativeLayout rlPhotosSmall = helper.getView(R.id.rl_photos_small);
        RelativeLayout rlAddPhoto = helper.getView(R.id.rl_add_photo);
        TextView tv_add_photo = helper.getView(R.id.tv_add_photo);

        int rlWidthBig = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext,110 ))/4;
        int ivWidthSmall =rlWidthBig - DensityUtils.dip2px(mContext, 6);

        //获取已经选择的图片个数
        int allPhotoCount = 0;
        for (SelectPhotoInfo selectPhotoInfo : getData()) {
            if (selectPhotoInfo.getType() == 2) {
                allPhotoCount += 1;
            }
        }

        // Only types 0 and 2 set visibility; a row of any other type keeps whatever visibility its
        // recycled views had.
        if (item.getType() == 0) {
            rlAddPhoto.setVisibility(View.VISIBLE);
            rlPhotosBig.setVisibility(View.GONE);
        } else if(item.getType() == 2){
            rlPhotosBig.setVisibility(View.VISIBLE);
            rlAddPhoto.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load("http://images.example/consumer/" + item.getPath())
                    .apply(mOptions)
                    .into(ivPhotos);
        }

        helper.addOnClickListener(R.id.rl_photos_small);
        helper.addOnClickListener(R.id.rl_add_photo);
        helper.addOnClickListener(R.id.iv_photos_close);
    }



}
