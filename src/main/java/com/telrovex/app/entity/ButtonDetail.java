/*
 * Holds an order id and the goods of that order as the type-2 item of a multi-type list. It is the
 * sub-item type that CommentGoodsListBean expands to.
 */
package com.telrovex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ButtonDetail implements MultiItemEntity {
    private List<CommentGoodsListBean> commentGoodsList;
    private String orderId;

    public ButtonDetail() {
    }

    public ButtonDetail(List<CommentGoodsListBean> commentGoodsList, String orderId) {
        this.commentGoodsList = commentGoodsList;
        this.orderId = orderId;
    }

    @Override
    public int getItemType() {
        // 2 must differ from CommentGoodsListBean's 1 so that a multi-type adapter can tell the
        // two rows apart.
        return 2;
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
