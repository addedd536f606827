/*
 * Holds one store entry: storeId, photo, area, distance, totalSales, trueName and telephone, two
 * card fields, distributionType and ecSalt as text, and two int flags, isChoose and isEidt.
 */
package com.telrovex.app.newmodel;

public class StoreBrowse {
    private String backCard;
    private String card;
    /**
     * Distance is text, so sorting by it needs parsing first; compared as strings, "10" comes
     * before "9".
     */
    private String distance;
    private String distributionType;
    private String ecSalt;
    /**
     * Both flags are ints that read 0 until set, and the class does not limit them to 0 or 1.
     */
    private int isChoose;
    private int isEidt;
    private String photoUrl;
    private String storeArea;
    private String totalSales;
    private String trueName;
    /**
     * storeId is the only id field, but equals and hashCode are not overridden. Two instances with
     * the same storeId are therefore different keys in a set or map.
     */
    private String storeId;
    private String telephone;

    public StoreBrowse() {
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIsEidt() {
        return isEidt;
    }

    public void setIsEidt(int isEidt) {
        this.isEidt = isEidt;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
