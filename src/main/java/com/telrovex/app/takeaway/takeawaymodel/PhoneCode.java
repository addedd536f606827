/*
 * Carries a phone string and a code-type string with an optional long id; it only stores values
 * and never checks them.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PhoneCode {
    private long id;
    private String iphone;
    private String codeType;


    public PhoneCode() {
    }


    /**
     * Leaves id at 0, so a 0 id means it was never set.
     */
    public PhoneCode(String iphone, String codeType) {
        this.iphone = iphone;
        this.codeType = codeType;
    }


    public PhoneCode(long id, String iphone, String codeType) {
        this.id = id;
        this.iphone = iphone;
        this.codeType = codeType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIphone() {
        return iphone;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

}
