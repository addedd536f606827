/*
 * Holds one express pickup-and-delivery order as plain mutable state. Every method reads or
 * overwrites one field directly; nothing computes, checks or links one value to another. The class
 * has no constructor of its own, so Java's implicit no-argument one leaves every field at its
 * default until a setter runs: null for text, 0 or 0.0 for numbers. Because the numeric fields are
 * primitives, an order whose status, weight or amount was never set reads the same as one set to
 * zero. Any rule among the amounts, times and status codes has to be kept by whoever fills the
 * object.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ExpressOrder  {

    private String cancelReason;
    /**
     * cancelTime, riderTakeTime and successTime are strings while createTime is a long, so the two
     * kinds of time can't be compared or sorted together without first parsing the strings, whose
     * format is whatever the setter was given.
     */
    private String cancelTime;
    /**
     * compensateAmount, estimateAmount, payAmount and totalAmount are independent doubles; nothing
     * here derives totalAmount from the others or checks payAmount against it, so setting one
     * leaves the rest unchanged.
     */
    private double compensateAmount;
    private String compensateOrderNo;
    private long createTime;
    /**
     * deleteStatus, isPayCompensate and orderStatus are int codes whose meanings are not defined
     * in this class, and their setters accept any int, negative ones included.
     */
    private int deleteStatus;
    private double estimateAmount;
    private int expressId;
    private String expressName;
    private String expressNo;
    private String expressServiceHotline;
    /**
     * goodsEstimeateWeight and goodsWeight are both whole numbers, and no code here ties the
     * estimated weight to the actual one.
     */
    private int goodsEstimeateWeight;
    private String goodsInfo;
    private int goodsWeight;
    private String id;
    private int isPayCompensate;
    /**
     * mailAddressJson and takeAddressJson are stored and returned as raw strings without parsing,
     * so a malformed value goes unnoticed here.
     */
    private String mailAddressJson;
    private String orderNo;
    private int orderStatus;
    private double payAmount;
    private String riderId;
    private String riderInfo;
    private String riderTakeTime;
    private String serviceVoucherImageUrl;
    private String stationmasterId;
    private String successTime;
    private String takeAddressJson;
    /**
     * takeLat and takeLng are ints while posthouseLat and posthouseLng are doubles, so a
     * fractional coordinate can only be stored here through a cast that drops the fraction: (int)
     * 31.23 stores 31.
     */
    private int takeLat;
    private int takeLng;
    private String takeTimeSlot;
    private double totalAmount;
    private String userId;
    private String userMoblie;
    private String posthouseId;

    /**
     * The posthouse coordinates read 0.0 until set, which is also a valid coordinate, so 0.0 alone
     * doesn't show that they were never filled.
     */
    private double   posthouseLat;
    private double posthouseLng;
    private String posthouseName;
    /**
     * orderCode is an int kept apart from the string orderNo; nothing keeps the two in step.
     */
    private int orderCode;



    /**
     * The accessors keep the field's spelling, so JavaBeans introspection sees a property named
     * userMoblie.
     */
    public String    getUserMoblie() {
        return userMoblie;
    }

    /**
     * Stores the value as given, with no check on its format or on null.
     */
    public void setUserMoblie(String userMoblie) {
        this.userMoblie = userMoblie;
    }

    public String getPosthouseId() {
        return posthouseId;
}

    public void setPosthouseId(String posthouseId) {
        this.posthouseId = posthouseId;
    }

    public double getPosthouseLat() {
        return posthouseLat;
    }

    public void setPosthouseLat(double posthouseLat) {
        this.posthouseLat = posthouseLat;
    }

    public double getPosthouseLng() {
        return posthouseLng;
    }

    public void setPosthouseLng(double posthouseLng) {
        this.posthouseLng = posthouseLng;
    }

    public String getPosthouseName() {
        return posthouseName;
    }

    public void setPosthouseName(String posthouseName) {
        this.posthouseName = posthouseName;
    }

    public int getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public double getCompensateAmount() {
        return compensateAmount;
    }

    public void setCompensateAmount(double compensateAmount) {
        this.compensateAmount = compensateAmount;
    }

    public String getCompensateOrderNo() {
        return compensateOrderNo;
    }

    public void setCompensateOrderNo(String compensateOrderNo) {
        this.compensateOrderNo = compensateOrderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Any long is accepted, and 0 can't be told apart from a createTime that was never set.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public double getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(double estimateAmount) {
        this.estimateAmount = estimateAmount;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getGoodsEstimeateWeight() {
        return goodsEstimeateWeight;
    }

    public void setGoodsEstimeateWeight(int goodsEstimeateWeight) {
        this.goodsEstimeateWeight = goodsEstimeateWeight;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPayCompensate() {
        return isPayCompensate;
    }

    public void setIsPayCompensate(int isPayCompensate) {
        this.isPayCompensate = isPayCompensate;
    }

    public String getMailAddressJson() {
        return mailAddressJson;
    }

    public void setMailAddressJson(String mailAddressJson) {
        this.mailAddressJson = mailAddressJson;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Any int replaces the previous status, with no check on which codes may follow which.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getRiderId() {
        return riderId;
    }

    public void setRiderId(String riderId) {
        this.riderId = riderId;
    }

    public String getRiderInfo() {
        return riderInfo;
    }

    public void setRiderInfo(String riderInfo) {
        this.riderInfo = riderInfo;
    }

    public String getRiderTakeTime() {
        return riderTakeTime;
    }

    public void setRiderTakeTime(String riderTakeTime) {
        this.riderTakeTime = riderTakeTime;
    }

    public String getServiceVoucherImageUrl() {
        return serviceVoucherImageUrl;
    }

    public void setServiceVoucherImageUrl(String serviceVoucherImageUrl) {
        this.serviceVoucherImageUrl = serviceVoucherImageUrl;
    }

    public String getStationmasterId() {
        return stationmasterId;
    }

    public void setStationmasterId(String stationmasterId) {
        this.stationmasterId = stationmasterId;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public String getTakeAddressJson() {
        return takeAddressJson;
    }

    public void setTakeAddressJson(String takeAddressJson) {
        this.takeAddressJson = takeAddressJson;
    }

    public int getTakeLat() {
        return takeLat;
    }

    /**
     * Takes an int, so callers holding a double coordinate must cast it and lose its fractional
     * part.
     */
    public void setTakeLat(int takeLat) {
        this.takeLat = takeLat;
    }

    public int getTakeLng() {
        return takeLng;
    }

    public void setTakeLng(int takeLng) {
        this.takeLng = takeLng;
    }

    public String getTakeTimeSlot() {
        return takeTimeSlot;
    }

    public void setTakeTimeSlot(String takeTimeSlot) {
        this.takeTimeSlot = takeTimeSlot;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
