/*
 * Holds a single goods name string, null until setGoodsname runs.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class StoreHot {
    private String goodsname;

    public StoreHot() {
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
}
