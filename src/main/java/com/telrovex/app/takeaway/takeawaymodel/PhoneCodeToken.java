/*
 * Pairs an iphone string with a codeType string, set together by the two-argument constructor in
 * that order or separately by setters; both stay null after the no-arg constructor.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PhoneCodeToken {
    private String iphone;
    private String codeType;

    public PhoneCodeToken() {
    }

    public PhoneCodeToken(String iphone, String codeType) {
        this.iphone = iphone;
        this.codeType = codeType;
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
