/*
 * Holds an id and a text label; toString returns pickerViewText as is, so an entry whose text was
 * never set returns null from toString.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PartnerBean {
    private String id;
    private String pickerViewText;

    public PartnerBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public void setPickerViewText(String pickerViewText) {
        this.pickerViewText = pickerViewText;
    }

    /** The picker shows each entry through toString(). */
    @Override
    public String toString() {
        return pickerViewText;
    }
}
