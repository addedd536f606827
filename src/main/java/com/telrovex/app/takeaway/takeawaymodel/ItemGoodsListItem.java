/*
 * Holds one goods line for a list: title, image, unit price, count, a stored total, commission and
 * activity fields, each behind a direct getter and setter. goodsTotlaMoney is a field of its own,
 * not computed. With goodsPrice 2.5, calling setGoodsCount(3) leaves getGoodsTotlaMoney returning
 * whatever was last set, not 7.5, so callers must update both. Unlike ForwardRecord and Goods1, it
 * implements neither Parcelable nor Serializable.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ItemGoodsListItem {


    private String id;
    private String goodsId;
    private String goodsImage;
    private int goodsCount;
    private String goodsPropertyOnly;
    private double goodsPrice;
    private String goodsTitle;
    private double goodsTotlaMoney;
    /**
     * A long that reads 0 until set; nothing here compares it with the current time.
     */
    private long activityEndTime;

    /**
     * goodsCommission is an int and holds whole values only, unlike the double goodsPrice.
     */
    private int goodsCommission;

    private int integralPrice;
    private String activityLable;

    private String  lable;


    /**
     * The field name begins with a capital letter, but the accessors are getTypeidString and
     * setTypeidString, so JavaBeans introspection names the property typeidString.
     */
    private String TypeidString;


    public String getTypeidString(){

        return TypeidString;
    }


    /**
     * orderNumber is an int kept apart from the String id; nothing links the two.
     */
    private   int    orderNumber;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * Declared below its accessors, which Java allows; it still starts at 0 before any setter
     * runs.
     */
    private  int activityType;

    public void setTypeidString(String TypeidString){
        this.TypeidString = TypeidString;
    }


    public String getLable(){
        return  lable;
    }

    public void setLable(String  lable){
        this.lable = lable;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }

    public int getOrderNumber(){
        return    orderNumber;
    }

    public   void   setOrderNumber(int  orderNumber){
        this.orderNumber = orderNumber;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getGoodsPropertyOnly() {
        return goodsPropertyOnly;
    }

    public void setGoodsPropertyOnly(String goodsPropertyOnly) {
        this.goodsPropertyOnly = goodsPropertyOnly;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getGoodsCommission(){
        return  goodsCommission;
    }

    public void setGoodsCommission(int goodsCommission){
        this.goodsCommission = goodsCommission;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public double getGoodsTotlaMoney() {
        return goodsTotlaMoney;
    }

    /**
     * Stores the value as given, without checking it against goodsPrice times goodsCount.
     */
    public void setGoodsTotlaMoney(double goodsTotlaMoney) {
        this.goodsTotlaMoney = goodsTotlaMoney;
    }

    public int getIntegralPrice(){
        return  integralPrice;
    }

    public void setIntegralPrice(int  integralPrice){
        this.integralPrice = integralPrice;
    }
}
