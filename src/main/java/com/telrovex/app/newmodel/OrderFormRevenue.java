/*
 * Holds one revenue record: goods count, image and name as text, a long payTime, profit and
 * royalty as text, an int settlementType and a double totalMoney.
 */
package com.telrovex.app.newmodel;

public class OrderFormRevenue {
    private String goodsCount;
    private String goodsImg;
    private String goodsName;
    private long payTime;
    private String profit;
    private String royalty;
    private int settlementType;
    /**
     * Unlike profit and royalty, which are text, totalMoney is a double. It reads 0.0 when unset
     * and follows binary floating-point rounding, so 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double totalMoney;

    public OrderFormRevenue() {
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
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

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getRoyalty() {
        return royalty;
    }

    public void setRoyalty(String royalty) {
        this.royalty = royalty;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
