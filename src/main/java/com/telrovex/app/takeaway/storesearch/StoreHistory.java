package com.telrovex.app.takeaway.storesearch;

/**
 * One saved search word of a store's goods search.
 */
public class StoreHistory {
    /**
     * The search word as saved; null until set.
     */
    private String goodsname;

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
