/*
 * Describes one order as a long addtime, int orderStatus and priceType, two totals as text, and a
 * nested list of GoodsListBean entries, each with a count, name, photo URL and spec text.
 */
package com.telrovex.app.newmodel;

import java.util.List;

public class MallOrderItem {
    private long addtime;
    /**
     * The getter returns the same list object the setter received, so a change made through either
     * reference shows in both. It stays null until setGoodsList is called, so code that iterates
     * it must check for null first.
     */
    private List<MallOrderItem.GoodsListBean> goodsList;
    private int orderStatus;
    private int priceType;
    private String totalIntegral;
    /**
     * The totals are kept as text, and nothing here checks that they match the goods entries.
     */
    private String totalprice;

    public MallOrderItem() {
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public List<MallOrderItem.GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<MallOrderItem.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(String totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    /**
     * Static, so an entry can be created without an enclosing MallOrderItem; its count is an int
     * that reads 0 when unset.
     */
    public static class GoodsListBean {
        private int count;
        private String goodsName;
        private String photoUrl;
        private String specInfo;

        public GoodsListBean() {
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(String specInfo) {
            this.specInfo = specInfo;
        }
    }
}
