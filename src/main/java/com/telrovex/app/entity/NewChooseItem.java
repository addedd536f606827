/*
 * Holds one selectable option: a name, an int icon, an int dec and an int isChoose state.
 */
package com.telrovex.app.entity;

public class NewChooseItem {
    private int dec;
    /**
     * isChoose is an int, not a boolean, and this class sets no fixed range for it.
     */
    private int isChoose;
    private String name;
    private int icon;

    public NewChooseItem() {
    }

    /**
     * The arguments come in the order name, isChoose, dec, icon, which differs from the field
     * order, so callers must follow this order.
     */
    public NewChooseItem(String name, int isChoose, int dec, int icon) {
        this.name = name;
        this.isChoose = isChoose;
        this.dec = dec;
        this.icon = icon;
    }

    public int getDec() {
        return dec;
    }

    public void setDec(int dec) {
        this.dec = dec;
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
