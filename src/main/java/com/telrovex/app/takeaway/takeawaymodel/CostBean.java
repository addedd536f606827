/*
 * Describes one row of a cost or checkout list. The type field picks the row kind, and the row
 * groups consignee info, store info, a goods list and several money totals. Three of the four
 * constructors set different subsets of the type and references, and the rest is filled through
 * setters. Nothing here computes a total, so payMoney, allCourierCost and the other amounts hold
 * only what callers store.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class CostBean {
    private int type; //0 运费    1商品
    private BasicsSettingsInfo mBasicsSettingsInfo;//收货人信息
    private StoreInfo mStoreInfo;//店铺信息
    private ArrayList<ShopGoodsInfo> mGoodsInfoList;//商品信息
    /**
     * Read through isCheck() and written through setCheck().
     */
    private boolean isCheck;
    private double totalPriceGoods; //商品总价
    private double allCourierCost; //总运费
    /**
     * This is independent of type: a row keeps its own delivery mode whatever kind of row it is.
     */
    private int sendOrPick; //0 快递 1 同城
    private int paytype;// 支付类型
    private double payMoney;//支付金额
    private double reduceDeliverMoney;//免配送费
    public double getReduceDeliverMoney() {
        return reduceDeliverMoney;
    }

    public void setReduceDeliverMoney(double reduceDeliverMoney) {
        this.reduceDeliverMoney = reduceDeliverMoney;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getSendOrPick() {
        return sendOrPick;
    }

    public void setSendOrPick(int sendOrPick) {
        this.sendOrPick = sendOrPick;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public double getTotalPriceGoods() {
        return totalPriceGoods;
    }

    public void setTotalPriceGoods(double totalPriceGoods) {
        this.totalPriceGoods = totalPriceGoods;
    }

    public double getAllCourierCost() {
        return allCourierCost;
    }

    public void setAllCourierCost(double allCourierCost) {
        this.allCourierCost = allCourierCost;
    }

    /**
     * Sets every reference plus the check flag. The list is stored as given, not copied, so
     * holders of the same list see each other's edits.
     */
    public CostBean(int type,  BasicsSettingsInfo basicsSettingsInfo, StoreInfo storeInfo,ArrayList<ShopGoodsInfo> goodsInfoList, boolean isCheck) {
        this.type = type;
        mBasicsSettingsInfo = basicsSettingsInfo;
        mStoreInfo = storeInfo;
        mGoodsInfoList = goodsInfoList;
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Leaves every reference null, every number 0 and isCheck false.
     */
    public CostBean() {
    }

    /**
     * Same as the five-argument form, except isCheck keeps its default of false.
     */
    public CostBean(int type,  BasicsSettingsInfo basicsSettingsInfo, StoreInfo storeInfo,ArrayList<ShopGoodsInfo> goodsInfoList) {
        this.type = type;
        mBasicsSettingsInfo = basicsSettingsInfo;
        mStoreInfo = storeInfo;
        mGoodsInfoList = goodsInfoList;
    }

    public StoreInfo getStoreInfo() {
        return mStoreInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        mStoreInfo = storeInfo;
    }

    public ArrayList<ShopGoodsInfo> getGoodsInfoList() {
        return mGoodsInfoList;
    }

    public void setGoodsInfoList(ArrayList<ShopGoodsInfo> goodsInfoList) {
        mGoodsInfoList = goodsInfoList;
    }

    /**
     * Leaves the goods list null, so getGoodsInfoList returns null until setGoodsInfoList runs.
     * Code that iterates the list must check for null first.
     */
    public CostBean(int type, BasicsSettingsInfo basicsSettingsInfo, StoreInfo storeInfo) {
        this.type = type;
        mBasicsSettingsInfo = basicsSettingsInfo;
        mStoreInfo = storeInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BasicsSettingsInfo getBasicsSettingsInfo() {
        return mBasicsSettingsInfo;
    }

    public void setBasicsSettingsInfo(BasicsSettingsInfo basicsSettingsInfo) {
        mBasicsSettingsInfo = basicsSettingsInfo;
    }
}
