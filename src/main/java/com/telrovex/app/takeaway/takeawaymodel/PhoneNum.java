/*
 * Wraps a single mobile string, null until setMobile is called.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PhoneNum {
    private String mobile;

    public PhoneNum() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
