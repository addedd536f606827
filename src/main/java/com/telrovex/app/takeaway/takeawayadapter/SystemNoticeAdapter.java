/*
 * Binds system notices to list rows, showing the title, content, type label, creation time, an
 * unread marker and a thumbnail loaded through Glide. The date formatter and request options are
 * fields created once per adapter and shared by every row. The constructor adds default pictures
 * to those options before any row binds.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.SystemNotice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNotice, BaseViewHolder> {

    /**
     * Formats epoch milliseconds as year, month and day with Chinese unit characters, followed by
     * hours and minutes.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    /**
     * Rounds only the left corners with a 10 px radius and decodes as RGB_565.
     */
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
            RoundedCornersTransformation.CornerType.LEFT))).format(DecodeFormat.PREFER_RGB_565);

    public SystemNoticeAdapter(int layoutResId, @Nullable List<SystemNotice> data) {
        super(layoutResId, data);
        // Registers one default picture for load errors, for the loading state and as the fallback
        // drawable.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNotice item) {
        TextView no_date_time = helper.getView(R.id.no_date_time);//创建时间
        ImageView status = helper.getView(R.id.status);//状态
        // Status 0 shows the marker, and any other value hides it.
        status.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);//读取状态
        TextView view = helper.getView(R.id.money);//金钱

        ImageView no_image = helper.getView(R.id.no_image);//图片

        no_date_time.setText(mSimpleDateFormat.format(new Date(item.getCreateTime())));
        helper.setText(R.id.title, item.getTitle());//标题
        helper.setText(R.id.content, item.getContent());//内容
        helper.setText(R.id.messageSrcStatus, item.getMessageSrcStatus());//类型
        // The notice's image path is appended to the fixed image base path.
        Glide.with(mContext).load("http://image.example/consumer/" + item.getImageUrl()).apply(mOptions).into(no_image);
    }
}
