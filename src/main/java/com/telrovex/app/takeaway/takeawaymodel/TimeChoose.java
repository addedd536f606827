/*
 * Holds one selectable time option, with its label and an int isChoose marker.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class TimeChoose {
    /**
     * An int rather than a boolean, so it can hold more than two states.
     */
    private int isChoose;
    private String name;

    public TimeChoose() {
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
