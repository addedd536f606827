/*
 * Binds each sent-parcel order row with the recipient's name, the order time and the order number.
 * The work is done in the overload that also receives the position, and the two-argument form is
 * left empty. A null item still shows all three label prefixes, with empty values after them.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeawaymodel.MyExpressListItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述：寄件列表适配器
 */
public class MyExpressListAdapter extends BaseQuickAdapter<MyExpressListItem, BaseViewHolder> {

    private RequestOptions mOptions;

    public MyExpressListAdapter(int layoutResId, @Nullable List<MyExpressListItem> data) {
        super(layoutResId, data);

        // Builds rounded corners of radius 10, with no margin, on all four corners, plus RGB_565
        // decoding. It then sets one default image for error, placeholder and fallback.
        mOptions = RequestOptions.bitmapTransform(
                new MultiTransformation<>(new RoundedCornersTransformation(10, 0,
                        RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, MyExpressListItem item) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, MyExpressListItem item, int position) {
        String name = "";

        // The name is read from the userName key of the address JSON. It stays empty when the
        // item, the JSON string or the parsed object is null.
        if (item != null && item.getMailAddressJson() != null) {
            JSONObject jsonObject = JSON.parseObject(item.getMailAddressJson());
            if (jsonObject != null) {
                name = jsonObject.getString("userName");
            }
        }
        // The creation time is in epoch milliseconds and is shown down to the second in the
        // default time zone.
        String time = item == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.getCreateTime()));

        viewHolder.setText(R.id.tv_name, "收件人：" + name);
        viewHolder.setText(R.id.tv_time, "下单时间：" + time);
        viewHolder.setText(R.id.tv_order_number, "订单号：" + (item == null ? "" : item.getOrderNo()));

    }
}
