/*
 * Binds logistics notice rows. Each row gets a formatted creation time, title, waybill number,
 * message text and a left-rounded image from the image host. A status icon appears only when the
 * status is 0. A check icon appears when isEdit is 1, showing checked or unchecked according to
 * isChoose. The date format and Glide options are created once in the constructor and reused for
 * every row.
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
import com.telrovex.app.takeaway.takeawaymodel.LogisticsNotice;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class LogisticsNoticeAdapter extends BaseQuickAdapter<LogisticsNotice, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;

    public LogisticsNoticeAdapter(int layoutResId, @Nullable List<LogisticsNotice> data) {
        super(layoutResId, data);
        mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Only the left corners are rounded, by 10 pixels; the three calls below add the default
        // drawable to this same options object.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.LEFT)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsNotice item) {
        TextView no_date_time = helper.getView(R.id.no_date_time);
        ImageView status = helper.getView(R.id.status);
        status.setVisibility(item.getStatus()==0?View.VISIBLE:View.GONE);
        TextView money = helper.getView(R.id.money);
        ImageView no_image = helper.getView(R.id.no_image);
        ImageView ischeck = helper.getView(R.id.ischeck);

        // The creation time is passed to Date(long) as epoch milliseconds and formatted in the
        // device's default time zone.
        no_date_time.setText(mSimpleDateFormat.format(new Date(item.getCreateTime())));

        helper.setText(R.id.title,item.getTitle());
        // The source id must have at least two comma-separated parts, and the waybill number is
        // the second one; for example, "12,SF123" shows SF123. A value with no comma throws
        // ArrayIndexOutOfBoundsException.
        String[] srcIds = item.getSrcId().split(",");
        helper.setText(R.id.content, "运单编号："+srcIds[1]);

        helper.setText(R.id.messageSrcStatus,item.getContent());

        Glide.with(mContext).load("http://image.takeaway.example/consumer/"+item.getImageUrl()).apply(mOptions).into(no_image);
        // Visibility and the check image are both set on every bind, so edit state and selection
        // follow the current item after recycling.
        ischeck.setVisibility(item.getIsEdit()==1?View.VISIBLE:View.GONE);
        ischeck.setImageResource(item.getIsChoose() == 1 ? R.drawable.icon_check : R.drawable.icon_uncheck);

    }
}
