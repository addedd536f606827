/*
 * Binds user interaction notifications to list rows in the same way as the system notice list, and
 * adds an edit mode with a check mark on each row. The date formatter and Glide options are shared
 * by all rows, with default pictures added in the constructor. Whether the check mark shows, and
 * which icon it uses, come from isEdit and isChoose on each item. The host therefore toggles edit
 * mode and selection by changing the data and refreshing the list.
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
import com.telrovex.app.takeaway.takeawaymodel.UserInteractionNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserInteractionNotificationAdapter extends BaseQuickAdapter<UserInteractionNotification, BaseViewHolder> {

    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private RequestOptions mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
            RoundedCornersTransformation.CornerType.LEFT))).format(DecodeFormat.PREFER_RGB_565);

    public UserInteractionNotificationAdapter(int layoutResId, @Nullable List<UserInteractionNotification> data) {
        super(layoutResId, data);
        // Registers one default picture for load errors, for the loading state and as the fallback
        // drawable.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInteractionNotification item) {
        TextView no_date_time = helper.getView(R.id.no_date_time);//创建时间
        ImageView status = helper.getView(R.id.status);//状态
        // Status 0 shows the marker, and any other value hides it.
        status.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);//读取状态
        TextView view = helper.getView(R.id.money);//金钱
        ImageView no_image = helper.getView(R.id.no_image);//图片
        ImageView ischeck = helper.getView(R.id.ischeck);//图片
        // The money field is always hidden but keeps its space in the layout.
        view.setVisibility(View.INVISIBLE);

        // The item's image path is appended to the fixed image base path and loaded with the
        // shared rounded-left options.
        Glide.with(mContext).load("http://image.example/consumer/" + item.getImageUrl()).apply(mOptions).into(no_image);
        no_date_time.setText(mSimpleDateFormat.format(new Date(item.getCreateTime())));
        helper.setText(R.id.title, item.getTitle());//标题
        helper.setText(R.id.content, item.getContent());//内容
        helper.setText(R.id.messageSrcStatus, item.getMessageSrcStatus());//类型
        // isEdit 1 shows the check mark, and any other value hides it.
        ischeck.setVisibility(item.getIsEdit() == 1 ? View.VISIBLE : View.GONE);//图片
        // isChoose 1 shows the checked icon and any other value the unchecked one; the icon is set
        // even while the mark is hidden.
        ischeck.setImageResource(item.getIsChoose() == 1 ? R.drawable.icon_check : R.drawable.icon_uncheck);//图片
    }
}
