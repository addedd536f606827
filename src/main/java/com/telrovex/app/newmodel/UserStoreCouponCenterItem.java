/*
 * A coupon entry with storeName and storePhoto, start and end times, fullGet, fullMoney, money and
 * price as text, the ints getAmount, issue and issueAmount, and text id and storeId.
 */
package com.telrovex.app.newmodel;

public class UserStoreCouponCenterItem {
    private String endTime;
    private String fullGet;
    private String fullMoney;
    /**
     * getAmount and issueAmount are ints here, while the fields of the same names in
     * StoreCouponDetail are text, so copying between the two classes needs conversion.
     */
    private int getAmount;
    /**
     * issue is a separate int from issueAmount; both read 0 until set.
     */
    private int issue;
    private int issueAmount;
    private String money;
    private String price;
    private String startTime;
    private String storeName;
    private String storePhoto;

    public UserStoreCouponCenterItem() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFullGet() {
        return fullGet;
    }

    public void setFullGet(String fullGet) {
        this.fullGet = fullGet;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    /**
     * Named getGetAmount because the field name itself begins with get. A mapper that matches by
     * accessor sees the property as getAmount.
     */
    public int getGetAmount() {
        return getAmount;
    }

    public void setGetAmount(int getAmount) {
        this.getAmount = getAmount;
    }

    public int getIssue() {
        return issue;
    }

    public void setIssue(int issue) {
        this.issue = issue;
    }

    public int getIssueAmount() {
        return issueAmount;
    }

    public void setIssueAmount(int issueAmount) {
        this.issueAmount = issueAmount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    /**
     * id and storeId are plain text, and the class does not override equals, so objects are not
     * compared by them.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String storeId;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
