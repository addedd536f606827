/*
 * Wraps a list of GoodsVOListBean entries, each one goods item with its name, image, commission,
 * isFirst value and two prices. The outer object holds only the list, and the nested static class
 * holds every per-item value.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class NewNearStore {
    /**
     * goodsVOList stays null until set, and an unset list is not an empty one, so code iterating
     * it must check for null first.
     */
    private List<GoodsVOListBean> goodsVOList;

    public NewNearStore() {
    }

    public List<GoodsVOListBean> getGoodsVOList() {
        return goodsVOList;
    }

    public void setGoodsVOList(List<GoodsVOListBean> goodsVOList) {
        this.goodsVOList = goodsVOList;
    }

    /**
     * Declared static, so entries can be created without an outer NewNearStore instance.
     */
    public static class GoodsVOListBean {
        private String commission;
        private String goodsImg;
        private String goodsName;
        /**
         * isFirst is an int, 0 until set, and the class puts no limit on its values.
         */
        private int isFirst;
        /**
         * marketPrice is a String while vipPrice is a double, so comparing the two prices needs
         * marketPrice parsed first; "12.5" parses to 12.5.
         */
        private String marketPrice;
        private double vipPrice;

        public GoodsVOListBean() {
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getIsFirst() {
            return isFirst;
        }

        public void setIsFirst(int isFirst) {
            this.isFirst = isFirst;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }
    }
}
