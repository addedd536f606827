/*
 * Holds one goods item with labels, prices and images, and can cross Android component boundaries
 * as a Parcelable. writeToParcel writes seven fields and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order; only those seven make the trip, so lable,
 * activityLable and activityType come back as null, null and 0.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索商品
 */
public class SearchGoodsStore implements Parcelable {
    private String lable;
    private String activityLable;
    private int activityType;
    private String goodsid;
    private String goodsname;
    private String goodsimg;
    private String goodsDescImgs;
    private double vipprice;
    private int integralPrice;
    private double marketprice;//原价，划掉的价格

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<SearchGoodsStore> CREATOR = new Creator<SearchGoodsStore>() {
        @Override
        public SearchGoodsStore createFromParcel(Parcel in) {
            return new SearchGoodsStore(in);
        }

        @Override
        public SearchGoodsStore[] newArray(int size) {
            // Returns an array of nulls of the requested length; the system fills it.
            return new SearchGoodsStore[size];
        }
    };

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Builds an empty item to fill through setters, separate from the Parcel path.
     */
    public SearchGoodsStore() {

    }

    /**
     * Reads must follow writeToParcel exactly, type by type; swapping any two lines shifts every
     * later value, e.g. reading vipprice before marketprice swaps the two prices.
     */
    protected SearchGoodsStore(Parcel in) {
        goodsid = in.readString();
        goodsname = in.readString();
        goodsimg = in.readString();
        goodsDescImgs = in.readString();
        marketprice = in.readDouble();
        vipprice = in.readDouble();
        integralPrice = in.readInt();
    }


    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getGoodsimg() {
        return goodsimg;
    }

    public void setGoodsimg(String goodsimg) {
        this.goodsimg = goodsimg;
    }

    public String getGoodsDescImgs() {
        return goodsDescImgs;
    }

    public void setGoodsDescImgs(String goodsDescImgs) {
        this.goodsDescImgs = goodsDescImgs;
    }

    public double getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(double marketprice) {
        this.marketprice = marketprice;
    }

    public double getVipprice() {
        return vipprice;
    }

    public void setVipprice(double vipprice) {
        this.vipprice = vipprice;
    }

    public int getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(int integralPrice) {
        this.integralPrice = integralPrice;
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be written here and read in the constructor at the same position.
        dest.writeString(goodsid);
        dest.writeString(goodsname);
        dest.writeString(goodsimg);
        dest.writeString(goodsDescImgs);
        dest.writeDouble(marketprice);
        dest.writeDouble(vipprice);
        dest.writeInt(integralPrice);
    }

}
