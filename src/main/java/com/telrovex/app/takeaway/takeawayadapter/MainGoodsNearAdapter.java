/*
 * Binds nearby-store goods to cards showing a rounded image, the goods name, VIP price, commission
 * text and a struck-through market price. The image URL is built in a shared StringBuffer and
 * loaded as a Bitmap into a SimpleTarget. The URL is also set as the ImageView's tag, so the
 * asynchronous callback can check that the holder still shows the same row. The callback sets the
 * image height to two thirds of the view's width. That height is kept in firstOne across rows, so
 * a view that has not been measured yet reuses the last computed height.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.NewNearStore;
import com.telrovex.app.util.StringUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainGoodsNearAdapter extends BaseQuickAdapter<NewNearStore.GoodsVOListBean, BaseViewHolder> {

    private Context mContext;
    private final RequestOptions mOptions;
    /**
     * Reused on every bind instead of building a new string; convert empties it first.
     */
    private final StringBuffer mBuffer;
    private TextView mTvOldPrice;
    /**
     * Stays 0 until some image view reports a nonzero width, so any earlier callback sets the
     * height to 0.
     */
    private int firstOne;
    private ViewGroup.LayoutParams mPara;

    public MainGoodsNearAdapter(int layoutResId, List<NewNearStore.GoodsVOListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        mBuffer = new StringBuffer();
        //Glide加载时圆角的使用
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
                .format(DecodeFormat.PREFER_RGB_565);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewNearStore.GoodsVOListBean bean) {
        // The buffer outlives each call, so without this delete every URL would start with the
        // previous rows' URLs.
        if (mBuffer.length() > 0)
            mBuffer.delete(0, mBuffer.length());
        // A bare file name gets the "goods/" folder; for example, "a.jpg" becomes the prefix
        // followed by "goods/a.jpg". A null goods image throws NullPointerException here.
        mBuffer.append("http://image.takeaway.example/consumer/")
                .append(bean.getGoodsImg().indexOf("/")==-1?"goods/":"")
                .append(bean.getGoodsImg());

        final SpannableString priceStr = new SpannableString("￥" + StringUtil.RemovePoint(bean.getVipPrice()));

        final SpannableString priceStr2 = new SpannableString("送" + bean.getCommission());
        // INVISIBLE, unlike GONE, keeps the icon's space, so cards line up whether or not the icon
        // is shown.
        helper.getView(R.id.shareIv).setVisibility(bean.getIsFirst()==1?View.VISIBLE:View.INVISIBLE);//判断店铺是否是品质商家
        // 加载网络图片  使用Glide 4 的 SimpleTarget
        final String url = mBuffer.toString();
        // The tag records which URL this view should display, and the callback compares it against
        // the URL it loaded.
        helper.getView(R.id.iv_item_main_near_image).setTag(url);
        // A SimpleTarget is not tied to the view, so Glide does not cancel it when the holder is
        // rebound; the tag check below guards against that.
        Glide.with(mContext).asBitmap().load(url).apply(mOptions).into(new SimpleTarget<Bitmap>() {
            //使用Bitmap的原因是可以通过Bitmap来获取原始宽高
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                Log.d(TAG, "网络图片--->宽:" + width + " 高:" + height);
                // The view is looked up only when the load finishes, and the result is dropped
                // if the holder now shows another row.
                final ImageView mIvImage = helper.getView(R.id.iv_item_main_near_image);
                // If the holder has since been bound to another row, its tag holds a different URL
                // and this bitmap is dropped.
                if (!url.equals(mIvImage.getTag())) return;
                if (mIvImage.getWidth()!=0){
                    // Integer arithmetic: a width of 300 gives 600 / 3 = 200, and 301 gives 602 /
                    // 3 = 200.
                    firstOne = (int) (mIvImage.getWidth() * 2 / 3);
                }
                // The cast requires the image's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mIvImage.getLayoutParams();
                para.height = firstOne;
                mIvImage.setLayoutParams(para);//应用设置好的布局参数
                mIvImage.setImageBitmap(resource);
            }
        });
        helper.setText(R.id.tv_item_main_near_goods, bean.getGoodsName())//商品名称
                .setText(R.id.tv_item_main_near_new, priceStr)//商品现价
                .setText(R.id.tv_item_main_near_coupon, priceStr2);//商品返利
        // Holds only the most recently bound price view; it is reassigned on every bind.
        mTvOldPrice = helper.getView(R.id.tv_item_main_near_old);
        mTvOldPrice.getPaint().setAntiAlias(true);//去除中划线时的字体锯齿
        mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // The market price goes through Double.valueOf and is formatted to two decimals, so 12.5
        // becomes "¥ 12.50". The decimal separator follows the default locale.
        mTvOldPrice.setText(String.format("¥ %1$s",String.format("%.2f", Double.valueOf(bean.getMarketPrice()))));//商品原价
    }
}
