/*
 * Holds a phone number in iphone, a codeType string and a long time, all settable at once through
 * the three-argument constructor.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class MobileSms {
    private String iphone;
    private String codeType;
    /**
     * time is a long and stays 0 under the empty constructor; NewMobileSms has the same fields
     * without it.
     */
    private long time;

    public MobileSms() {
    }

    public MobileSms(String iphone, String codeType, long time) {
        this.iphone = iphone;
        this.codeType = codeType;
        this.time = time;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
