/*
 * Holds a store id, an id, a price, an int pay source and a string payfrom, with constructors that
 * fill them in.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class RechargeCouponData {
    private String storeId;
    private String id;
    private double price;
    private int paySrc;
    /**
     * Here payfrom is a String, while RechargeData keeps payfrom as an int.
     */
    private String payfrom;

    /**
     * Leaves paySrc at 0 and the strings null, unlike the four-argument constructor.
     */
    public RechargeCouponData() {

    }

    public RechargeCouponData(String storeId, String id, double price, int paySrc, String payfrom) {
        this.storeId = storeId;
        this.id = id;
        this.price = price;
        this.paySrc = paySrc;
        this.payfrom = payfrom;
    }

    /**
     * Fixes paySrc to 1; use the five-argument constructor for any other source.
     */
    public RechargeCouponData(String storeId, String id, double price, String payfrom) {
        this.storeId = storeId;
        this.id = id;
        this.price = price;
        paySrc = 1;
        this.payfrom = payfrom;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPaySrc() {
        return paySrc;
    }

    public void setPaySrc(int paySrc) {
        this.paySrc = paySrc;
    }

    public String getPayfrom() {
        return payfrom;
    }

    public void setPayfrom(String payfrom) {
        this.payfrom = payfrom;
    }
}
