/*
 * Binds each BrowseGoodsAllItem to a goods card: a photo from a fixed media host with rounded
 * corners, the member price, points, name and sales count.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.newmodel.BrowseGoodsAllItem;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.view.NoPaddingTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChatGoodsListAdapter extends BaseQuickAdapter<BrowseGoodsAllItem, BaseViewHolder> {


    private RequestOptions mOptions;

    public ChatGoodsListAdapter(int layoutResId, @Nullable List<BrowseGoodsAllItem> data, Context context) {
        super(layoutResId, data);
        // mContext is the inherited BaseQuickAdapter field, and it is set here because the radius
        // lookup below needs it before any bind.
        mContext = context;
        // The radius is the dp_5 dimension in pixels, truncated to int; the two-argument transform
        // rounds all corners with no margin.
        int radius = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation(
                new RoundedCornersTransformation(radius, 0)));
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseGoodsAllItem bean) {
        NoPaddingTextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        NoPaddingTextView tv_goods_integral = helper.getView(R.id.tv_goods_integral);
        ImageView iv_goods_photo = helper.getView(R.id.iv_goods_photo);

        // pathName is appended directly to the fixed media host prefix.
        Glide.with(mContext).load("http://media.example/consumer/" + bean.getPathName()).apply(mOptions).into(iv_goods_photo);
        tv_goods_price.setText("￥" + StringUtil.RemovePoint(bean.getVipPrice()));
        // Appending "" turns the value into its string form; passing an int to setText would
        // instead be read as a string resource id.
        tv_goods_integral.setText(bean.getIntegral() + "");
        helper.setText(R.id.tv_goods_name, bean.getGoodsName());
        // %1$s takes the sale count's string form, so 12 gives "销量12笔".
        helper.setText(R.id.tv_goods_sales, String.format("销量%1$s笔", bean.getGoodsSaleNum()));

    }
}
