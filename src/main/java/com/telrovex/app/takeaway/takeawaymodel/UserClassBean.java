/*
 * Holds one category entry with its id, name, icon URL and a choose flag; it matches
 * TwoUserClassVoBean without the storeQuantity field.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class UserClassBean {
    private String className;
    private String iconImageUrl;
    private String id;
    /**
     * Starts false; only setChoose changes it.
     */
    private boolean choose;

    public UserClassBean() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
