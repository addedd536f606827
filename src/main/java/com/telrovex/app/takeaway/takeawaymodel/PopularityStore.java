/*
 * Holds a store's name, image URLs, description and id, plus a list of activity items, as plain
 * mutable fields.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class PopularityStore {
    private String trueName;
    private String shopImageUrl;
    private String goodsImageUrl;
    private String shopDescribe;
    private String id;
    /**
     * Null until set; the getter returns the stored list itself and the setter keeps the given
     * reference, so the caller and this object share one list.
     */
    private ArrayList<storeActivityVOListItem> storeActivityVOList;
    public ArrayList<storeActivityVOListItem> getStoreActivityVOList() {
        return storeActivityVOList;
    }

    public void setStoreActivityVOList(ArrayList<storeActivityVOListItem> storeActivityVOList) {
        this.storeActivityVOList = storeActivityVOList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getShopDescribe() {
        return shopDescribe;
    }

    public void setShopDescribe(String shopDescribe) {
        this.shopDescribe = shopDescribe;
    }

}
