/*
 * Pairs a name with an int isChoose, with the same shape and constructor order as GoHomeItem.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class LabelContentJson {
    private int isChoose;
    private String name;

    public LabelContentJson() {
    }

    /**
     * Arguments come as name then isChoose; a default-built entry has isChoose 0.
     */
    public LabelContentJson(String name, int isChoose) {
        this.name = name;
        this.isChoose = isChoose;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
