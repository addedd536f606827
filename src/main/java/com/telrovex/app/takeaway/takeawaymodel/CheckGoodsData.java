/*
 * Holds a goods list together with a store id and a user id as one mutable object; each field
 * stays null until its setter is called.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class CheckGoodsData {
    /**
     * setGoodsList keeps the caller's list reference itself, so later changes to that list show
     * through getGoodsList.
     */
    private ArrayList<CheckGoods> goodsList;
    private String storeId;
    private String userId;

    public CheckGoodsData() {
    }

    public ArrayList<CheckGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<CheckGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
