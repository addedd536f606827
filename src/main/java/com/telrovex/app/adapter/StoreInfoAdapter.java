/*
 * Binds each StoreInfo to a store card, or to a divider row when its name is null. A card loads
 * the store photo with Glide and fills in the name, monthly sales, distance, minimum order and
 * open state from the bean.
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.StoreInfo;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Stores of a class, one card each. An empty StoreInfo (no name) is the divider row put before the
 * league stores that follow the class's own stores.
 */
public class StoreInfoAdapter extends BaseQuickAdapter<StoreInfo, BaseViewHolder> {
    private Context mContext;
    private RequestOptions mOptions;

    public StoreInfoAdapter(int layoutResId, List<StoreInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // The same default picture is shown while the photo loads and when loading fails.
        mOptions = new RequestOptions().placeholder(R.drawable.songbei_pic_default).error(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreInfo bean) {
        // Rows are recycled, so both views are toggled on every bind. A divider row returns before
        // any text is set, so its hidden card keeps whatever it showed before.
        boolean divider = bean.getTrueName() == null;
        helper.getView(R.id.tv_store_divider).setVisibility(divider ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_store_content).setVisibility(divider ? View.GONE : View.VISIBLE);
        if (divider) {
            return;
        }
        ImageView image = helper.getView(R.id.iv_store_image);
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(bean.getPhotoUrl())).apply(mOptions).into(image);
        int distance = bean.getDistance();
        // Distance is shown in metres below 1000 and in whole kilometres from 1000 up, by integer
        // division. For example, 999 gives "999m" and 1500 gives "1km". A null or empty card value
        // shows as 0.0.
        helper.setText(R.id.tv_store_name, bean.getTrueName())
                .setText(R.id.tv_store_sales, String.format("月销%1$s", bean.getTotalSales()))
                .setText(R.id.tv_store_distance, distance >= 1000 ? String.format("%1$skm", distance / 1000) : String.format("%1$sm", distance))
                .setText(R.id.tv_store_card, String.format("起送￥%1$s", bean.getCard() == null || bean.getCard().isEmpty() ? "0.0" : bean.getCard()))
                .setText(R.id.tv_store_state, bean.isRecharge() ? "营业中" : "休息中");
    }
}
