/*
 * Holds an address, mobile number and user name as Strings with getters and setters and no other
 * logic; unset fields stay null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AddressJson {
    private String address;
    private String mobile;
    private String userName;

    public AddressJson() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
