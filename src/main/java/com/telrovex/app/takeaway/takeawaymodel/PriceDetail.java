/*
 * Pairs a priceType string with a price string; the constructor takes priceType first, the reverse
 * of the field order, and price is text, so it needs parsing before any arithmetic.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PriceDetail {
    private String price;
    private String priceType;

    public PriceDetail() {
    }

    public PriceDetail(String priceType, String price) {
        this.priceType = priceType;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
