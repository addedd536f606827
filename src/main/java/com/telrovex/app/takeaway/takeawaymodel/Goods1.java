/*
 * Holds one goods line with price, count, refund flags and selection state, and plugs into the
 * BaseRecyclerViewAdapterHelper library's lists. As an AbstractExpandableItem it can sit in an
 * expandable list, and as a MultiItemEntity it reports a fixed item type and level that an adapter
 * uses to pick its layout. Fields change only through direct setters; nothing here derives
 * shipPrice, couponMoney or expressTransFee from price and count. It also implements Serializable,
 * so it can go through Java serialization.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Goods1 extends AbstractExpandableItem implements MultiItemEntity, Serializable {

    private int giveIntegral;
    private int isRefund;

    private String photoUrl;
    private int goodsId;
    private int count;
    /**
     * shipPrice is a double but expressTransFee is an int, so the two fees differ in what they can
     * hold: 5.5 fits the first, only 5 the second.
     */
    private double shipPrice;
    private int priceType;
    private int integral;
    private double price;
    /**
     * deletestatus is a boolean, while the similar flags isRefund, isCanApplyRefund and state are
     * ints whose codes aren't defined here.
     */
    private boolean deletestatus;
    private long addtime;
    private String goodsMainPhotoId;
    private int id;
    private int ofId;
    private String photoType;
    private String    goodsName;

    private String cartType;

    private String specInfo;
    private int state;


    /**
     * Selection state lives on the instance, so any list that reuses one Goods1 object in several
     * places shares a single checked state across them.
     */
    private boolean   isChoose;
    private int   expressTransFee;
    private String returnId;

    private int isCanApplyRefund;

    /**
     * couponMoney is stored on its own and not checked against price or count, so a coupon larger
     * than the price is kept as given.
     */
    private double couponMoney;



    private int show;

    public  int  getIsCanApplyRefund(){
        return isCanApplyRefund;
    }

    public void setIsCanApplyRefund(int isCanApplyRefund){
        this.isCanApplyRefund=isCanApplyRefund;
    }
    public double getCouponMoney(){
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney){
        this.couponMoney=couponMoney;
    }


    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    /**
     * orderId is an int while returnId is a String; the two are set independently.
     */
    private int orderId;

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    /**
     * The accessors use the JavaBeans boolean form isChoose/setChoose, so introspection names the
     * property choose, not isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }


    public int getExpressTransFee() {
        return expressTransFee;
    }

    public void setExpressTransFee(int expressTransFee) {
        this.expressTransFee = expressTransFee;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(double shipPrice) {
        this.shipPrice = shipPrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Same boolean form as isChoose, giving the bean property deletestatus.
     */
    public boolean isDeletestatus() {
        return deletestatus;
    }

    public void setDeletestatus(boolean deletestatus) {
        this.deletestatus = deletestatus;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getGoodsMainPhotoId() {
        return goodsMainPhotoId;
    }

    public void setGoodsMainPhotoId(String goodsMainPhotoId) {
        this.goodsMainPhotoId = goodsMainPhotoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOfId() {
        return ofId;
    }

    public void setOfId(int ofId) {
        this.ofId = ofId;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    @Override
    public int getItemType() {
        // Returns 1 for every instance, so an adapter keyed on item type gives every Goods1 row
        // the same layout; GoodsSkuVos reports 2, which keeps the two apart in a shared list.
        return 1;
    }

    @Override
    public int getLevel() {
        // A fixed depth of 1 for every instance, whatever position the item actually takes in an
        // expandable list.
        return 1;
    }
}
