/*
 * Holds the details of one store coupon, with all eleven fields as text: areaInfo, describe, the
 * two effective dates, fullMoney, getAmount, issueAmount, mobile, money, storeName and title.
 */
package com.telrovex.app.newmodel;

public class StoreCouponDetail {
    private String areaInfo;
    private String describe;
    /**
     * The dates are text here, while CouponInOrderNo keeps its dates as long, so code that moves
     * values between the two must convert them.
     */
    private String effectiveDate;
    private String effectiveDateStart;
    private String fullMoney;
    /**
     * getAmount and issueAmount are both text, so comparing them needs parsing; compared as
     * strings, "9" sorts after "10".
     */
    private String getAmount;
    private String issueAmount;
    private String mobile;
    private String money;
    private String storeName;
    private String title;

    public StoreCouponDetail() {
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(String effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    /**
     * The doubled prefix comes from the field name getAmount under the get-prefix convention. A
     * bean mapper that finds properties by accessor name sees this one as getAmount.
     */
    public String getGetAmount() {
        return getAmount;
    }

    public void setGetAmount(String getAmount) {
        this.getAmount = getAmount;
    }

    public String getIssueAmount() {
        return issueAmount;
    }

    public void setIssueAmount(String issueAmount) {
        this.issueAmount = issueAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
