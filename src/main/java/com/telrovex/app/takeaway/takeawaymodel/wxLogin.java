package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

/**
 * WeChat sign-in data handed to the phone-binding screen (extra "logindata"): the WeChat
 * authorisation code, completed there with the phone, its SMS code, the device and the position,
 * and sent RSA-encrypted to bind and sign in.
 */
public class wxLogin implements Serializable {
    /**
     * No version id is declared, so adding, removing or retyping a field breaks reading copies
     * serialized before the change.
     */
    private String code;
    private String vetifyCode;
    private String mobilephone;
    private String machineCode;
    /** 0 = Android */
    private int platform;
    /** "longitude,latitude" */
    private String lngAndLat;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVetifyCode() {
        return vetifyCode;
    }

    public void setVetifyCode(String vetifyCode) {
        this.vetifyCode = vetifyCode;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    /**
     * Reads 0 when never set, which the field's comment maps to Android.
     */
    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * Longitude comes first. A position at 116.4 E, 39.9 N is "116.4,39.9".
     */
    public String getLngAndLat() {
        return lngAndLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }
}
