/*
 * Mutable holder for a name and three ints, read and written through plain getters and setters
 * with no validation.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class NewTimeMeunItem {
    private int icon;
    private int isChoose;
    private String name;
    private int timeType;

    public NewTimeMeunItem() {
    }

    /**
     * Arguments come as name, isChoose, icon, timeType, which is not the field order, so callers
     * passing the three ints must match this order; the no-arg form leaves every int at 0.
     */
    public NewTimeMeunItem(String name, int isChoose, int icon, int timeType) {
        this.name = name;
        this.isChoose = isChoose;
        this.icon = icon;
        this.timeType = timeType;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
