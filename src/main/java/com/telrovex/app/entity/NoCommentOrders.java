/*
 * Top-level row of an expandable list for one order and its goods to comment on. It extends the
 * adapter library's expandable item, typed on CommentGoodsListBean, and reports a fixed item type
 * and level of zero.
 */
package com.telrovex.app.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class NoCommentOrders extends AbstractExpandableItem<CommentGoodsListBean> implements MultiItemEntity {
    /**
     * Kept apart from the sub-items held by the expandable base class, because its setter never
     * calls the base class's sub-item methods.
     */
    private List<CommentGoodsListBean> commentGoodsList;
    private String orderId;

    public NoCommentOrders() {
    }

    @Override
    public int getItemType() {
        // Always zero, so every instance shares one view type in a multi-type adapter.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level zero places the order at the outermost nesting depth.
        return 0;
    }

    public List<CommentGoodsListBean> getCommentGoodsList() {
        return commentGoodsList;
    }

    public void setCommentGoodsList(List<CommentGoodsListBean> commentGoodsList) {
        this.commentGoodsList = commentGoodsList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
