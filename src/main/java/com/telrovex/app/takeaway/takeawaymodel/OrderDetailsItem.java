/*
 * Holds a display name with two ints, icon and code, set together by the three-argument
 * constructor or one by one through setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class OrderDetailsItem {
    private int code;
    private int icon;
    private String name;

    public OrderDetailsItem() {
    }

    /**
     * Arguments arrive as name, icon, code; swapping the two ints still compiles.
     */
    public OrderDetailsItem(String name, int icon, int code) {
        this.name = name;
        this.icon = icon;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
