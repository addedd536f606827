/*
 * Describes one goods line of an order that is to be commented on. It is also a type-1 expandable
 * list item; AbstractExpandableItem holds its ButtonDetail sub-items.
 */
package com.telrovex.app.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentGoodsListBean extends AbstractExpandableItem<ButtonDetail> implements MultiItemEntity {
    private String goodsId;
    private String goodsName;
    private String goodsPhotoUrl;
    private String orderId;
    /**
     * An int here, while GoodsCommentListBean keeps priceType as a String.
     */
    private int priceType;
    private String specInfo;

    public CommentGoodsListBean() {
    }

    @Override
    public int getItemType() {
        // 1 keeps this row apart from ButtonDetail's type 2 in a multi-type adapter.
        return 1;
    }

    @Override
    public int getLevel() {
        // The expandable adapter reads this depth when it expands or collapses the item.
        return 1;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPhotoUrl() {
        return goodsPhotoUrl;
    }

    public void setGoodsPhotoUrl(String goodsPhotoUrl) {
        this.goodsPhotoUrl = goodsPhotoUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }
}
