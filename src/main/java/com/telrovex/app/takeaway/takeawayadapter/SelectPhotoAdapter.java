/*
 * Renders a media picker grid in which each item's type chooses the tile: 0 is the add-photo
 * button, 1 the add-video button, 2 an uploaded photo, and 3 a video shown by its first frame with
 * an overlay icon. The add-photo tile shows how many type-2 items are in the data against
 * maxPhotoNum, which setMaxPhotoNum sets. Taps on the tiles and the close icon are registered as
 * child clicks for the host to handle.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SelectPhotoInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class SelectPhotoAdapter extends BaseQuickAdapter<SelectPhotoInfo,BaseViewHolder> {
    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;
    /**
     * The limit only appears in the "n/max" label; this adapter does not stop items from being
     * added past it.
     */
    private int maxPhotoNum = 5;

    public SelectPhotoAdapter(int layoutResId, List<SelectPhotoInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        mOptions = new RequestOptions()
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default)
        .override(300,300);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotoInfo item) {
        ImageView ivPhotos = helper.getView(R.id.iv_photos);
        RelativeLayout rlPhotosBig = helper.getView(R.id.rl_photos_big);
        RelativeLayout rlPhotosSmall = helper.getView(R.id.rl_photos_small);
        ImageView rlPhotosStop = helper.getView(R.id.iv_photos_stop);
        RelativeLayout rlAddPhoto = helper.getView(R.id.rl_add_photo);
        RelativeLayout rlAddVideo = helper.getView(R.id.rl_add_video);
        TextView tv_add_photo = helper.getView(R.id.tv_add_photo);


        // Dimension resources are converted to pixels and truncated to int. Both containers are
        // resized on every bind.
        int rlWidthBig = (int) mContext.getResources().getDimension(R.dimen.dp_79);
        int ivWidthSmall = (int) mContext.getResources().getDimension(R.dimen.dp_71);
        rlPhotosBig.getLayoutParams().width = rlWidthBig;
        rlPhotosBig.getLayoutParams().height = rlWidthBig;
        rlPhotosSmall.getLayoutParams().width = ivWidthSmall;
        rlPhotosSmall.getLayoutParams().height = ivWidthSmall;

        //获取已经选择的图片个数
        int allPhotoCount = 0;
        // The whole data list is scanned on every bind, and only photos (type 2) are counted, not
        // videos.
        for (SelectPhotoInfo selectPhotoInfo : getData()) {
            if (selectPhotoInfo.getType() == 2) {
                allPhotoCount += 1;
            }
        }


        // Rows are recycled, so every optional view is hidden first and only the ones for this
        // type are shown again. A type outside 0–3 leaves all of them hidden.
        rlPhotosStop.setVisibility(View.GONE);
        rlAddPhoto.setVisibility(View.GONE);
        rlAddVideo.setVisibility(View.GONE);
        rlPhotosBig.setVisibility(View.GONE);

        if (item.getType() == 0) {
            rlAddPhoto.setVisibility(View.VISIBLE);
            if (allPhotoCount > 0) {
                // With 3 photos and the default limit this reads "3/5"; with none it reads "添加图片".
                tv_add_photo.setText(allPhotoCount +"/"+maxPhotoNum);
            } else {
                tv_add_photo.setText("添加图片");
            }
        } else if(item.getType()==1){
            rlAddVideo.setVisibility(View.VISIBLE);
        }else if (item.getType() == 2) {
            rlPhotosBig.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load("http://images.example/consumer/" + item.getPath())
                    .apply(mOptions)
                    .into(ivPhotos);
        } else if(item.getType()==3){
            rlPhotosBig.setVisibility(View.VISIBLE);
            rlPhotosStop.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load("http://images.example/consumer/" + item.getVideoFirstImagePath())
                    .apply(mOptions)
                    .into(ivPhotos);
        }

        helper.addOnClickListener(R.id.rl_photos_small);
        helper.addOnClickListener(R.id.rl_add_photo);
        helper.addOnClickListener(R.id.rl_add_video);
        helper.addOnClickListener(R.id.iv_photos_close);
    }

    /**
     * The new limit shows up only when rows are next bound.
     */
    public void setMaxPhotoNum(int num){
        maxPhotoNum = num;
    }




}
