/*
 * Loads each recommended goods item's photo with shared Glide options and shows its name, member
 * price and points.
 */
package com.telrovex.app.takeaway.takeawayadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.MainGoods;
import com.telrovex.app.util.StringUtil;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * 推荐商品格子：图片、名称、会员价和积分。
 */
public class NewMainGoodAdapter extends BaseQuickAdapter<MainGoods, BaseViewHolder> {
    /**
     * This field hides the base adapter's field of the same name, so Glide runs on the context
     * passed to the constructor.
     */
    private final Context mContext;
    /**
     * Built once in the constructor and reused on every bind: the default picture shows while
     * loading and again if the load fails.
     */
    private final RequestOptions mOptions;

    public NewMainGoodAdapter(int layoutResId, List<MainGoods> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mOptions = new RequestOptions()
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainGoods item) {
        ImageView pic = helper.getView(R.id.iv_item_maintab_goods_pic);
        // The stored photo path is turned into a full address before loading.
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPhotoUrl())).apply(mOptions).into(pic);
        // The price text from StringUtil.RemovePoint gets a "￥" prefix; points show as, for
        // example, "30积分".
        helper.setText(R.id.tv_item_maintab_goods_name, item.getGoodsName())
                .setText(R.id.tv_item_maintab_goods_price, "￥" + StringUtil.RemovePoint(item.getVipprice()))
                .setText(R.id.tv_item_maintab_goods_integral, item.getIntegral() + "积分");
    }
}
