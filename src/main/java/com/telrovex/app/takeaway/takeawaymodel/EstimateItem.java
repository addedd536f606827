/*
 * Holds one shipping quote from a logistics company: weights, first-weight and overweight prices,
 * total and least price, time figures, a score and a logo. Values are stored as given. Nothing
 * here derives totalPrice from firstPrice, overprice and weight, so keeping them consistent is up
 * to whoever fills the fields. Every member is a plain getter or setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class EstimateItem {

    /**
     * firstWeight : 首重重量
     * overprice : 超重价格
     * marketCount : 计价点数量
     * totalPrice : 总价格
     * companyName :  公司名称
     * weight : 重量
     * leastPrice : 最低价格
     * rankScore : 评分
     * firstPrice : 首重价格
     * companyCode : 物流编号
     * leastTime : 最短总时长
     * nowWeight : 当前重量
     * logo : 物流公司logoURL
     * avgTime : 平均时效
     */

    private double firstWeight;
    private double overprice;
    private int marketCount;
    /**
     * totalPrice is a String while the other prices are numeric. Arithmetic therefore needs
     * parsing first, for example with Double.parseDouble, which throws on null or non-numeric
     * text.
     */
    private String totalPrice;
    private String companyName;
    /**
     * weight is a double but nowWeight below is an int, so a current weight of 1.5 can't be stored
     * in nowWeight.
     */
    private double weight;
    /**
     * leastPrice is an int, unlike firstPrice and overprice, so a least price with a fractional
     * part can't be held.
     */
    private int leastPrice;
    private double rankScore;
    private double firstPrice;
    private String companyCode;
    /**
     * leastTime is an int, while avgTime further down is a double.
     */
    private int leastTime;
    private int nowWeight;
    private String logo;

    private double avgTime;

    public int getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(int nowWeight) {
        this.nowWeight = nowWeight;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public double getFirstWeight() {
        return firstWeight;
    }

    public void setFirstWeight(double firstWeight) {
        this.firstWeight = firstWeight;
    }

    public double getOverprice() {
        return overprice;
    }

    public void setOverprice(double overprice) {
        this.overprice = overprice;
    }

    public int getMarketCount() {
        return marketCount;
    }

    public void setMarketCount(int marketCount) {
        this.marketCount = marketCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getLeastPrice() {
        return leastPrice;
    }

    public void setLeastPrice(int leastPrice) {
        this.leastPrice = leastPrice;
    }

    public double getRankScore() {
        return rankScore;
    }

    public void setRankScore(double rankScore) {
        this.rankScore = rankScore;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public int getLeastTime() {
        return leastTime;
    }

    public void setLeastTime(int leastTime) {
        this.leastTime = leastTime;
    }

    public double getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(double avgTime) {
        this.avgTime = avgTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
