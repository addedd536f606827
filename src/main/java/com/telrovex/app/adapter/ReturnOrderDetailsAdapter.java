/*
 * Binds each shoppingGoodsCartlistVOs of a return request to a row. It loads the picture with
 * Glide and shows name, spec, price or points and count, with no selection or click handling.
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.entity.shoppingGoodsCartlistVOs;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Goods of a return request: picture, name, spec, price (or points) and count.
 */
public class ReturnOrderDetailsAdapter extends BaseQuickAdapter<shoppingGoodsCartlistVOs, BaseViewHolder> {
    /**
     * Glide uses this context to load each row's picture.
     */
    private Context mContext;

    public ReturnOrderDetailsAdapter(int layoutResId, List<shoppingGoodsCartlistVOs> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, shoppingGoodsCartlistVOs item) {
        ImageView icon = helper.getView(R.id.iv_returnmyorder_icon);
        // UrlUtil turns the stored photo path into a full address before Glide loads it into the
        // row's icon.
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPhotoUrl())).into(icon);
        // A priceType of 1 means points, for example integral 50 shows 50积分. Any other type shows
        // money, for example 9.9 gives ¥ 9.9. A missing spec shows empty, and a count of 2 shows
        // as x2.
        helper.setText(R.id.tv_returnmyorder_name, item.getGoodsName())
                .setText(R.id.tv_returnmyorder_spec, item.getSpecInfo() == null ? "" : item.getSpecInfo())
                .setText(R.id.tv_returnmyorder_price, item.getPriceType() == 1 ? item.getIntegral() + "积分" : String.format("¥ %1$s", item.getPrice()))
                .setText(R.id.tv_returnmyorder_count, String.format("x%1$s", item.getCount()));
    }
}
