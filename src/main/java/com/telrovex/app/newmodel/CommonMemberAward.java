/*
 * Holds twelve values as a plain mutable bean: eleven text fields with the ordinary, partner,
 * store and VIP prefixes plus peopleAmount, and one int named type.
 */
package com.telrovex.app.newmodel;

/**
 * Nothing is computed or checked, and each getter returns exactly what its setter last stored. A
 * text field that was never set reads as null, so callers that need a number must parse the text
 * themselves and handle null or non-numeric values.
 */
public class CommonMemberAward {
    private String ordinaryUserAmount;
    private String ordinaryUserIntegral;
    private String ordinaryUserNumber;
    private String ordinaryUserSuccessNumber;
    private String partnerUserAmount;
    private String partnerUserNumber;
    private String peopleAmount;
    private String storeUserAmount;
    private String storeUserNumber;
    /**
     * The only primitive field, so it cannot be null and reads as 0 until setType is called; this
     * class gives no meaning to any of its values.
     */
    private int type;
    private String vipUserAmount;
    private String vipUserNumber;

    /**
     * The public no-argument constructor and the matching get/set pairs follow the JavaBean
     * pattern, so an instance can be created empty and filled one field at a time.
     */
    public CommonMemberAward() {
    }

    public String getOrdinaryUserAmount() {
        return ordinaryUserAmount;
    }

    public void setOrdinaryUserAmount(String ordinaryUserAmount) {
        this.ordinaryUserAmount = ordinaryUserAmount;
    }

    public String getOrdinaryUserIntegral() {
        return ordinaryUserIntegral;
    }

    public void setOrdinaryUserIntegral(String ordinaryUserIntegral) {
        this.ordinaryUserIntegral = ordinaryUserIntegral;
    }

    public String getOrdinaryUserNumber() {
        return ordinaryUserNumber;
    }

    public void setOrdinaryUserNumber(String ordinaryUserNumber) {
        this.ordinaryUserNumber = ordinaryUserNumber;
    }

    public String getOrdinaryUserSuccessNumber() {
        return ordinaryUserSuccessNumber;
    }

    public void setOrdinaryUserSuccessNumber(String ordinaryUserSuccessNumber) {
        this.ordinaryUserSuccessNumber = ordinaryUserSuccessNumber;
    }

    public String getPartnerUserAmount() {
        return partnerUserAmount;
    }

    public void setPartnerUserAmount(String partnerUserAmount) {
        this.partnerUserAmount = partnerUserAmount;
    }

    public String getPartnerUserNumber() {
        return partnerUserNumber;
    }

    public void setPartnerUserNumber(String partnerUserNumber) {
        this.partnerUserNumber = partnerUserNumber;
    }

    public String getPeopleAmount() {
        return peopleAmount;
    }

    public void setPeopleAmount(String peopleAmount) {
        this.peopleAmount = peopleAmount;
    }

    public String getStoreUserAmount() {
        return storeUserAmount;
    }

    public void setStoreUserAmount(String storeUserAmount) {
        this.storeUserAmount = storeUserAmount;
    }

    public String getStoreUserNumber() {
        return storeUserNumber;
    }

    public void setStoreUserNumber(String storeUserNumber) {
        this.storeUserNumber = storeUserNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVipUserAmount() {
        return vipUserAmount;
    }

    public void setVipUserAmount(String vipUserAmount) {
        this.vipUserAmount = vipUserAmount;
    }

    public String getVipUserNumber() {
        return vipUserNumber;
    }

    public void setVipUserNumber(String vipUserNumber) {
        this.vipUserNumber = vipUserNumber;
    }
}
