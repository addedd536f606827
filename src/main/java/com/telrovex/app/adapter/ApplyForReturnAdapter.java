/*
 * Binds each Goods1 to a refund row. It loads the goods picture with Glide, prints name, spec,
 * price or points and count, and sets a check icon from the item's isChoose flag. Taps on that
 * icon arrive as child clicks. The caller flips the flag and refreshes the row. The onlyShow flag
 * is fixed at construction and only controls whether the icon is visible.
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.takeaway.takeawaymodel.Goods1;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Goods of a refund request: picture, name, spec, price (or points) and count. Unless the list is
 * fixed (onlyShow), each row shows whether it is chosen (iv_applyforreturn_choose, a child click).
 */
public class ApplyForReturnAdapter extends BaseQuickAdapter<Goods1, BaseViewHolder> {
    /**
     * Glide uses this context for loading, tying each load to that context's lifecycle.
     */
    private Context mContext;
    /**
     * Read for every row bound. It cannot change after construction.
     */
    private boolean mOnlyShow;

    public ApplyForReturnAdapter(int layoutResId, List<Goods1> data, Context context) {
        // Defaults to selectable rows with the check icon shown.
        this(layoutResId, data, false, context);
    }

    public ApplyForReturnAdapter(int layoutResId, List<Goods1> data, boolean onlyShow, Context context) {
        super(layoutResId, data);
        mOnlyShow = onlyShow;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods1 item) {
        ImageView icon = helper.getView(R.id.iv_applyforreturn_icon);
        // The stored photo path is turned into a full address by UrlUtil before loading.
        Glide.with(mContext).load(UrlUtil.getUserImageUrl(item.getPhotoUrl())).into(icon);
        // A priceType of 1 shows points, for example integral 200 gives 200积分. Any other type
        // shows money, for example price 12.5 gives ¥ 12.5. A count of 3 shows as x3.
        helper.setText(R.id.tv_applyforreturn_name, item.getGoodsName())
                .setText(R.id.tv_applyforreturn_spec, item.getSpecInfo() == null ? "" : item.getSpecInfo())
                .setText(R.id.tv_applyforreturn_price, item.getPriceType() == 1 ? item.getIntegral() + "积分" : String.format("¥ %1$s", item.getPrice()))
                .setText(R.id.tv_applyforreturn_count, String.format("x%1$s", item.getCount()));
        helper.setVisible(R.id.iv_applyforreturn_choose, !mOnlyShow);
        // The icon follows isChoose on every bind, so the row reflects the choice only after it is
        // redrawn.
        helper.setImageResource(R.id.iv_applyforreturn_choose, item.isChoose() ? R.drawable.icon_check : R.drawable.icon_uncheck);
        helper.addOnClickListener(R.id.iv_applyforreturn_choose);
    }
}
