/*
 * Shows each pending order as a sequence of flattened rows chosen by item type. Type 0 is the
 * order header with its id. Type 1 is a goods row with its picture, name and spec. Type 2 is a
 * button row. Each type has its own layout registered in the constructor. Taps on the goods row
 * and on both buttons go to the adapter's child-click listener, and the caller maps them back to
 * their order.
 */
package com.telrovex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telrovex.app.R;
import com.telrovex.app.entity.CommentGoodsListBean;
import com.telrovex.app.entity.NoCommentOrders;
import com.telrovex.app.util.UrlUtil;

import java.util.List;

/**
 * Orders waiting for a comment, as expanded rows: the order (type 0), its goods (type 1, item_good
 * opens the order) and the order's buttons after its last goods (type 2: comment, view order).
 */
public class NoCommentGoodsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Glide uses this context to load goods pictures.
     */
    private Context mContext;

    public NoCommentGoodsAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        mContext = context;
        // Each entity's getItemType must return 0, 1 or 2 to match one of these registrations,
        // because the layout is chosen from that value.
        addItemType(0, R.layout.item_comment_cen_order);
        addItemType(1, R.layout.item_comment_cen_goods);
        addItemType(2, R.layout.item_comment_cen_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The casts below depend on the types: 0 must be a NoCommentOrders and 1 must be a
        // CommentGoodsListBean. Any other class with those types would throw a ClassCastException
        // here.
        switch (item.getItemType()) {
            case 0:
                // For example, order id 123 shows as 订单编号：123.
                helper.setText(R.id.tv_comment_cen_orderid, "订单编号：" + ((NoCommentOrders) item).getOrderId());
                break;
            case 1:
                CommentGoodsListBean goods = (CommentGoodsListBean) item;
                ImageView image = helper.getView(R.id.iv_comment_cen_goods);
                Glide.with(mContext).load(UrlUtil.getUserImageUrl(goods.getGoodsPhotoUrl())).into(image);
                helper.setText(R.id.tv_comment_cen_name, goods.getGoodsName())
                        .setText(R.id.tv_comment_cen_spec, goods.getSpecInfo() == null ? "" : goods.getSpecInfo());
                // The whole goods row is registered as a click target, so tapping anywhere on it
                // reports item_good.
                helper.addOnClickListener(R.id.item_good);
                break;
            case 2:
                // The button row binds no data; only its two buttons are registered, and the
                // caller tells them apart by view id.
                helper.addOnClickListener(R.id.tv_comment_cen_comment);
                helper.addOnClickListener(R.id.tv_comment_cen_order);
                break;
        }
    }
}
