/*
 * Binds red-packet rows that show a commission amount, swapping the background and price colour
 * depending on whether each item is selected. Binding happens in the overload that receives the
 * position, and the two-argument form is empty.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeawaymodel.MyRedPacketItem;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述：我的红包适配器
 */
public class MyRedPacketAdapter extends BaseQuickAdapter<MyRedPacketItem, BaseViewHolder> {

    private RequestOptions mOptions;

    public MyRedPacketAdapter(int layoutResId, @Nullable List<MyRedPacketItem> data) {
        super(layoutResId, data);

        // Uses rounded corners of radius 10 on all corners and RGB_565 decoding, with the same
        // default image for error, placeholder and fallback.
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, MyRedPacketItem item) {
        
    }

    @Override
    public void convert(BaseViewHolder viewHolder, MyRedPacketItem item, int position) {
        TextView tv_price = (TextView) viewHolder.getView(R.id.tv_price);
        // The item must not be null here, because its amount is read without a check.
        tv_price.setText(item.getCommissionMoney());

        RelativeLayout relativeLayout = viewHolder.getView(R.id.rl_bg);
        // Both branches set the background and the colour, so a reused row never keeps the other
        // state. Selection is read from the item, so a change only shows after the row is bound
        // again.
        if(item.isSelect()){
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.hb_kpbj_x));
            tv_price.setTextColor(Color.parseColor("#FFF25411"));
        }else{
            relativeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.hb_kpbj));
            tv_price.setTextColor(Color.parseColor("#FFFEF5BB"));
        }
    }
}
