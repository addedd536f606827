/*
 * Holds a phone number in iphone and a codeType string; it has the fields of MobileSms without the
 * time field.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class NewMobileSms {
    private String iphone;
    private String codeType;

    public NewMobileSms() {
    }

    /**
     * Arguments come as iphone then codeType, the same order as the first two of MobileSms.
     */
    public NewMobileSms(String iphone, String codeType) {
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
