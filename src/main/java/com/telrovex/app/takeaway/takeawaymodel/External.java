/*
 * Holds one text-and-price option with a choice flag: the three-argument constructor sets all
 * three fields at once, while the empty one leaves text null, price 0.0 and isChoose 0 for the
 * setters to fill.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class External {

    private String externalText;
    private double price;


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * An int rather than a boolean, so callers decide which values mean chosen.
     */
    private int isChoose;

    public External(String externalText, double price, int isChoose) {
        this.externalText = externalText;
        this.price = price;
        this.isChoose = isChoose;
    }


    public External() {

    }


    public String getExternalText() {
        return externalText;
    }

    public void setExternalText(String externalText) {
        this.externalText = externalText;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
