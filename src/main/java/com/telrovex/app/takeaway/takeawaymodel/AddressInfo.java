/*
 * Plain holder of an address together with a contact's name, mobile number and head image URL.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 * No validation: each setter stores whatever it receives, null included, and unset fields stay
 * null.
 */
public class AddressInfo {
    private String address;
    private String headUrl;
    private String mobile;
    private String userName;

    public AddressInfo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
