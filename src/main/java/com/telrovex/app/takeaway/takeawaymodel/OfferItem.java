/*
 * Pairs an int type with a string value; the two-argument constructor sets both at once, while the
 * no-arg form leaves type at 0 and valueString null.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class OfferItem {
    private int type;
    private String valueString;

    public OfferItem() {
    }

    public OfferItem(int type, String valueString) {
        this.type = type;
        this.valueString = valueString;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValueString() {
        return valueString;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }
}
