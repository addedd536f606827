/*
 * Carries three Strings (a detail line, a person and a phone number) with plain getters and
 * setters; nothing here parses or checks them.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AddressRecognition {
    private String detail;
    private String person;
    private String phonenum;

    public AddressRecognition() {
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }
}
