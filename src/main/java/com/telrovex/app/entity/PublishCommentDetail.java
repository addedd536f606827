/*
 * Serializable holder of one order id and its list of per-goods comments, so it can be put into an
 * Intent or Bundle. Serialization only succeeds if every element of the list is Serializable too.
 */
package com.telrovex.app.entity;

import java.io.Serializable;
import java.util.List;

public class PublishCommentDetail implements Serializable {
    private List<GoodsCommentListBean> goodsCommentList;
    private String orderId;

    public PublishCommentDetail() {
    }

    public List<GoodsCommentListBean> getGoodsCommentList() {
        return goodsCommentList;
    }

    public void setGoodsCommentList(List<GoodsCommentListBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
