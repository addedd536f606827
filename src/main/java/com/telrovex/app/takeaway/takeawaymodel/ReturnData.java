/*
 * Holds one return request: its images, reason, amount, order number and audit fields. Every time
 * field here is a String, not the long used in other models, so times are kept as given and never
 * parsed here.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * - 商品退货实体类
 */
public class ReturnData {
    /**
     * A single String; nothing here splits it into separate images.
     */
    private String applyReturnImages;
    private String applyReturnTime;
    private String applyReturnRemark;
    private String orderNo;
    /**
     * A double; nothing here checks it against the order's total price.
     */
    private double applyReturnMoney;
    private String returnAuditTime;
    private String userAuditRemark;
    /**
     * A String status, unlike the int orderStatus in OrderInfo1, so statuses are compared as text.
     */
    private String returnStatus;
    /**
     * Same String type as OrderInfo1.GoodsListBean.returnId, so a goods line can be matched to its
     * return without conversion.
     */
    private String returnId;
    /**
     * An int like OrderInfo1.userId, while RechargeData keeps its user id as a String.
     */
    private int userId;

    public String getApplyReturnImages() {
        return applyReturnImages;
    }

    public void setApplyReturnImages(String applyReturnImages) {
        this.applyReturnImages = applyReturnImages;
    }

    public double getApplyReturnMoney() {
        return applyReturnMoney;
    }

    public void setApplyReturnMoney(double applyReturnMoney) {
        this.applyReturnMoney = applyReturnMoney;
    }

    public String getApplyReturnRemark() {
        return applyReturnRemark;
    }

    public void setApplyReturnRemark(String applyReturnRemark) {
        this.applyReturnRemark = applyReturnRemark;
    }

    public String getApplyReturnTime() {
        return applyReturnTime;
    }

    public void setApplyReturnTime(String applyReturnTime) {
        this.applyReturnTime = applyReturnTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReturnAuditTime() {
        return returnAuditTime;
    }

    public void setReturnAuditTime(String returnAuditTime) {
        this.returnAuditTime = returnAuditTime;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getUserAuditRemark() {
        return userAuditRemark;
    }

    public void setUserAuditRemark(String userAuditRemark) {
        this.userAuditRemark = userAuditRemark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
