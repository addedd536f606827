/*
 * Holds one entry of a settings list: a description text, an optional type string and a show flag,
 * set through either constructor or the setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class SettingItem {
    private String desc;
    private String type;
    private boolean show;

    public SettingItem() {
    }

    public SettingItem(String desc, String type, boolean show) {
        this.desc = desc;
        this.type = type;
        this.show = show;
    }

    /**
     * Two-argument form for entries without a type: type stays null, so code comparing getType
     * must allow for that.
     */
    public SettingItem(String desc, boolean show) {
        this.desc = desc;
        this.show = show;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
