package com.telrovex.app.entity;

/**
 * Profile data for one user: identity, mobile, names, avatar, level and type codes, points,
 * commission money, invite count, area and VIP time. Every field is a plain value with a getter
 * and setter and no logic. The underscore names parent_id and real_name carry over into their
 * getter and setter names, so any mapping by field or property name must use them as written.
 */
public class UserInfo {
    private String areaName;
    /**
     * A double, so sums of commission amounts carry binary floating point rounding.
     */
    private double commissionMoney;
    /**
     * headimg and headimgurl are separate fields, and neither setter touches the other. A caller
     * reading only one of them may find it null while the other is set.
     */
    private String headimg;
    private String headimgurl;
    private int id;
    private int integral;
    private int invitationUserNumber;
    private String mobile;
    /**
     * An int, so an absent parent reads as zero, the same value as a real id of zero.
     */
    private int parent_id;
    /**
     * real_name and trueName are also stored independently, and nothing keeps the two in step.
     */
    private String real_name;
    private String trueName;
    private int userLevel;
    private String userName;
    private int userType;
    /**
     * Kept as the raw String, with no parsing or format check.
     */
    private String vipTime;

    public UserInfo() {
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getInvitationUserNumber() {
        return invitationUserNumber;
    }

    public void setInvitationUserNumber(int invitationUserNumber) {
        this.invitationUserNumber = invitationUserNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
