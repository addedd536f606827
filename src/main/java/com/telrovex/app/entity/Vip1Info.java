package com.telrovex.app.entity;

/**
 * Holds a nickname, a mobile number and a creation time, all as Strings. createTime is stored
 * exactly as received, so any date parsing or formatting is left to the caller.
 */
public class Vip1Info {
    private String nickName;
    private String mobile;
    private String createTime;
    public Vip1Info() {
    }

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
