/*
 * Holds the fields of one balance-change entry. It has no explicit constructor, so only the
 * default one exists and every field starts null or 0.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/** One entry of the members' balance changes: who, how much, when and why. */
public class VipStatisticsBean {
    private String nickName;
    private String mobile;
    private String headImgUrl;
    /**
     * A double, so values carry binary floating-point error and may be negative; nothing here
     * checks the sign.
     */
    private double amount;
    /**
     * A primitive long that reads 0 when unset; any time conversion is left to the caller.
     */
    private long createTime;
    private String remark;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
