/*
 * Binds each store order to a list row: it builds the store image URL in one shared buffer, loads
 * it through Glide with rounded corners, and fills in the store name, creation time, total amount
 * and payment status. The buffer, date formatter and request options are created once in the
 * constructor and reused for every row, so convert must clear the buffer before it builds a new
 * URL. BaseQuickAdapter calls convert once for each row it binds.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 付款
 */

public class StorePayAdapter extends BaseQuickAdapter<StoreOrder, BaseViewHolder> {

    private Context mContext;
    private ImageView iv_goodsimg;
    private TextView tv_goodsname;
    private TextView tv_createtime;
    private TextView tv_totalmoney;
    private TextView mTvStatus;
    private TextView mTvButton;
    private StringBuffer mBuffer;
    private final SimpleDateFormat mSimpleDateFormat;
    private TextView tv_item_storeorder_coupon;
    private TextView tv_ispay_0;
    private TextView tv_ispay_1;
    private final RequestOptions mOptions;

    public StorePayAdapter(int layoutResId, List<StoreOrder> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mBuffer = new StringBuffer();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // Shared Glide options round all four corners with a 15 px radius and no margin, and
        // decode as RGB_565, which uses two bytes per pixel instead of four and keeps no alpha.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(15, 0,
                RoundedCornersTransformation.CornerType.ALL))).format(DecodeFormat.PREFER_RGB_565);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder helper, StoreOrder bean) {
        // Empties the shared buffer so the previous row's URL is not left in front of this one.
        if (mBuffer.length() > 0) mBuffer.delete(0, mBuffer.length());
        iv_goodsimg = helper.getView(R.id.iv_goodsimg);
        tv_goodsname = helper.getView(R.id.tv_goodsname);
        tv_createtime = helper.getView(R.id.tv_createtime);
        tv_totalmoney = helper.getView(R.id.tv_totalmoney);
        TextView tv_item_storeorder_status = helper.getView(R.id.tv_item_storeorder_status);
        bean.getStoreImage();
        try {
            // A bare file name gets a business/ folder inserted after the base path, and a name
            // that already holds a slash is appended as is. For example, a.jpg becomes base +
            // business/a.jpg, while shop/a.jpg becomes base + shop/a.jpg. If reading the name
            // throws, the buffer keeps only the base path.
            mBuffer.append("http://image.example/consumer/").append(bean.getStoreImage().indexOf("/") == -1 ? "business/" : "").append(bean.getStoreImage());
        } catch (Exception e) {
        }
        Glide.with(mContext).load(mBuffer.toString()).apply(mOptions).into(iv_goodsimg);
        Log.e("StorePayAdapter","image==========> "+mBuffer.toString());
        String storName = bean.getStoreName();
        // The creation time is read as epoch milliseconds, and the pattern puts two spaces between
        // the date and the time.
        String createtime = mSimpleDateFormat.format(new Date(bean.getCreatetime()));
        String totalmoney = String.format("¥ %1$s", bean.getTotalmoney());
        String couponmoney = String.format("已送%1$s积分", bean.getCouponmoney());

        // Payment flag "0" shows the unpaid label in red, and any other value shows the completed
        // label in grey.
        tv_item_storeorder_status.setText(bean.getIspay().equals("0") ? "未支付" : "已完成");
        tv_item_storeorder_status.setTextColor(bean.getIspay().equals("0")?Color.parseColor("#F5273B"):Color.parseColor("#999999"));
        tv_goodsname.setText(storName);
        tv_createtime.setText(createtime);
        tv_totalmoney.setText(totalmoney);

    }

}
