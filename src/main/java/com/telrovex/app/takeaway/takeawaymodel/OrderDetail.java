/*
 * Serializable, mutable record of detail fields, filled through setters and read back through
 * getters with no checks and no derived values. Through MultiItemEntity it hands orderType to a
 * multi-type adapter as the view type, so one number both describes the record and picks its row
 * layout. Amounts come in three shapes, strings, doubles and one int, and the address blocks stay
 * raw strings, so callers do all parsing and formatting.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class OrderDetail implements Serializable, MultiItemEntity {
    /**
     * Held as a String, like distanceAdditionalAmount and weightAdditionalAmount, unlike the
     * double orderAmount and towPaymentAmount; callers must parse it before arithmetic, and a null
     * or non-numeric value fails there, not here.
     */
    private String basicsAmount;
    /**
     * Kept as raw text, as is takeAddressJson; nothing in this class parses it, so any structure
     * inside is read by the caller.
     */
    private String collectAddressJson;
    /**
     * Primitive coordinates default to 0.0 when never set, so here a real 0,0 point looks the same
     * as a missing one; takeLat and takeLng behave the same way.
     */
    private double collectLat;
    private double collectLng;
    private String confirmationCode;
    /**
     * Stored as a long with no unit or conversion applied; it reads 0 when never set, as does
     * designatedServiceTime.
     */
    private long createTime;
    /**
     * deliveryDistance is a double while serviceDistance is an int, so the two fields cannot hold
     * the same precision.
     */
    private double deliveryDistance;
    private long designatedServiceTime;
    private String distanceAdditionalAmount;
    private String goodsInfo;
    private String imageRemarkUrl;
    private String immediateService;
    /**
     * These is-prefixed flags are plain ints, not booleans, so any int can be stored; nothing here
     * limits them to 0 and 1.
     */
    private int isConfirmTowPaymentAmount;
    private int isEvaluate;
    private int isOpenConfirmation;
    private int isTowPayment;
    /**
     * Double amounts carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so sums of
     * these need rounding before display.
     */
    private double orderAmount;
    private String orderNo;
    /**
     * orderStatus is a String while orderType is an int, so status checks must use equals rather
     * than ==.
     */
    private String orderStatus;
    /**
     * Also the view type returned by getItemType, so changing it on an object already in an
     * adapter's list changes which layout the adapter picks for that row.
     */
    private int orderType;
    /**
     * Held as a plain string; no RiderInfo object is built from it here, so callers convert it
     * themselves.
     */
    private String riderInfo;
    private int serviceDistance;
    private String serviceVoucherImageUrl;
    private String takeAddressJson;
    private int takeAddressServiceType;
    private double takeLat;
    private double takeLng;
    private String textRemark;
    /**
     * An int, unlike the other money fields, so it cannot hold fractions.
     */
    private int tipAmount;
    private double towPaymentAmount;
    private String voiceRemarkUrl;
    private String weightAdditionalAmount;

    public OrderDetail() {
    }

    /**
     * Returns orderType unchanged; an unset record yields 0, so the adapter needs a layout
     * registered for 0 and for every value callers store.
     */
    @Override
    public int getItemType() {
        return orderType;
    }

    public String getBasicsAmount() {
        return basicsAmount;
    }

    public void setBasicsAmount(String basicsAmount) {
        this.basicsAmount = basicsAmount;
    }

    public String getCollectAddressJson() {
        return collectAddressJson;
    }

    public void setCollectAddressJson(String collectAddressJson) {
        this.collectAddressJson = collectAddressJson;
    }

    public double getCollectLat() {
        return collectLat;
    }

    public void setCollectLat(double collectLat) {
        this.collectLat = collectLat;
    }

    public double getCollectLng() {
        return collectLng;
    }

    public void setCollectLng(double collectLng) {
        this.collectLng = collectLng;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public long getDesignatedServiceTime() {
        return designatedServiceTime;
    }

    public void setDesignatedServiceTime(long designatedServiceTime) {
        this.designatedServiceTime = designatedServiceTime;
    }

    public String getDistanceAdditionalAmount() {
        return distanceAdditionalAmount;
    }

    public void setDistanceAdditionalAmount(String distanceAdditionalAmount) {
        this.distanceAdditionalAmount = distanceAdditionalAmount;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getImageRemarkUrl() {
        return imageRemarkUrl;
    }

    public void setImageRemarkUrl(String imageRemarkUrl) {
        this.imageRemarkUrl = imageRemarkUrl;
    }

    public String getImmediateService() {
        return immediateService;
    }

    public void setImmediateService(String immediateService) {
        this.immediateService = immediateService;
    }

    public int getIsConfirmTowPaymentAmount() {
        return isConfirmTowPaymentAmount;
    }

    public void setIsConfirmTowPaymentAmount(int isConfirmTowPaymentAmount) {
        this.isConfirmTowPaymentAmount = isConfirmTowPaymentAmount;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public int getIsOpenConfirmation() {
        return isOpenConfirmation;
    }

    public void setIsOpenConfirmation(int isOpenConfirmation) {
        this.isOpenConfirmation = isOpenConfirmation;
    }

    public int getIsTowPayment() {
        return isTowPayment;
    }

    public void setIsTowPayment(int isTowPayment) {
        this.isTowPayment = isTowPayment;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getRiderInfo() {
        return riderInfo;
    }

    public void setRiderInfo(String riderInfo) {
        this.riderInfo = riderInfo;
    }

    public int getServiceDistance() {
        return serviceDistance;
    }

    public void setServiceDistance(int serviceDistance) {
        this.serviceDistance = serviceDistance;
    }

    public String getServiceVoucherImageUrl() {
        return serviceVoucherImageUrl;
    }

    public void setServiceVoucherImageUrl(String serviceVoucherImageUrl) {
        this.serviceVoucherImageUrl = serviceVoucherImageUrl;
    }

    public String getTakeAddressJson() {
        return takeAddressJson;
    }

    public void setTakeAddressJson(String takeAddressJson) {
        this.takeAddressJson = takeAddressJson;
    }

    public int getTakeAddressServiceType() {
        return takeAddressServiceType;
    }

    public void setTakeAddressServiceType(int takeAddressServiceType) {
        this.takeAddressServiceType = takeAddressServiceType;
    }

    public double getTakeLat() {
        return takeLat;
    }

    public void setTakeLat(double takeLat) {
        this.takeLat = takeLat;
    }

    public double getTakeLng() {
        return takeLng;
    }

    public void setTakeLng(double takeLng) {
        this.takeLng = takeLng;
    }

    public String getTextRemark() {
        return textRemark;
    }

    public void setTextRemark(String textRemark) {
        this.textRemark = textRemark;
    }

    public int getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(int tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getTowPaymentAmount() {
        return towPaymentAmount;
    }

    public void setTowPaymentAmount(double towPaymentAmount) {
        this.towPaymentAmount = towPaymentAmount;
    }

    public String getVoiceRemarkUrl() {
        return voiceRemarkUrl;
    }

    public void setVoiceRemarkUrl(String voiceRemarkUrl) {
        this.voiceRemarkUrl = voiceRemarkUrl;
    }

    public String getWeightAdditionalAmount() {
        return weightAdditionalAmount;
    }

    public void setWeightAdditionalAmount(String weightAdditionalAmount) {
        this.weightAdditionalAmount = weightAdditionalAmount;
    }
}
