package com.telrovex.app.takeaway.takeawaymodel;

/**
 * Mutable holder for one goods line of an order. It carries the goods and SKU ids, the name,
 * image, description and serial text, a count and sale count, and several prices: price, vipprice,
 * integralPrice, packingAmount, commission and the goodsTotlaMoney total. Every field has a plain
 * accessor, and nothing in the class computes one field from another, so a caller that changes
 * count or a price must keep the total in step itself.
 */
public class UpGoodsItem {
    /**
     * An int, unlike the double prices, so fractional values cannot be stored here.
     */
    private int commission;
    /**
     * Defaults to 0, and nothing here rejects a negative or zero count.
     */
    private int count;
    private String deliveryDate;
    private String goodsDesc;
    private String goodsDescImgs;
    private String goodsDetails;
    private String goodsPropertyOnly;
    /**
     * A long, unlike the other ids, which are Strings; a value outside int range still fits here.
     */
    private long goodsSkuId;
    /**
     * Stored as given; no method here derives it from price, count or packingAmount.
     */
    private double goodsTotlaMoney;
    /**
     * A String, while typeId below is an int; the two are separate fields and are not
     * synchronised.
     */
    private String goodsTypeId;
    private String goodsid;
    private String goodsimg;
    private String goodsname;
    private String goodssn;
    /**
     * An int, while price and vipprice are doubles, so fractional values are cut off by any caller
     * that converts them into this field.
     */
    private int integralPrice;
    private double packingAmount;
    /**
     * A double, so sums of many prices can carry floating-point error; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int salecount;
    private int typeId;
    private double vipprice;

    public UpGoodsItem() {
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsDescImgs() {
        return goodsDescImgs;
    }

    public void setGoodsDescImgs(String goodsDescImgs) {
        this.goodsDescImgs = goodsDescImgs;
    }

    public String getGoodsDetails() {
        return goodsDetails;
    }

    public void setGoodsDetails(String goodsDetails) {
        this.goodsDetails = goodsDetails;
    }

    public String getGoodsPropertyOnly() {
        return goodsPropertyOnly;
    }

    public void setGoodsPropertyOnly(String goodsPropertyOnly) {
        this.goodsPropertyOnly = goodsPropertyOnly;
    }

    public long getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(long goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public double getGoodsTotlaMoney() {
        return goodsTotlaMoney;
    }

    public void setGoodsTotlaMoney(double goodsTotlaMoney) {
        this.goodsTotlaMoney = goodsTotlaMoney;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodssn() {
        return goodssn;
    }

    public void setGoodssn(String goodssn) {
        this.goodssn = goodssn;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    public double getPackingAmount() {
        return packingAmount;
    }

    public void setPackingAmount(double packingAmount) {
        this.packingAmount = packingAmount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSalecount() {
        return salecount;
    }

    public void setSalecount(int salecount) {
        this.salecount = salecount;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }
}
