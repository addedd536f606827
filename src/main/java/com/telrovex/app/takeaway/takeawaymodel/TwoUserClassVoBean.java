/*
 * Mutable holder for one category entry: its id, name, icon URL, a store count kept as a string
 * and a choose flag. UserClassBean has the same fields except storeQuantity.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class TwoUserClassVoBean {
    private String className;
    private String iconImageUrl;
    private String id;
    /**
     * A String, not a number, so a caller that does arithmetic on it must parse it and handle bad
     * text.
     */
    private String storeQuantity;
    /**
     * Starts false; only setChoose changes it.
     */
    private boolean choose;

    public TwoUserClassVoBean() {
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

    public String getStoreQuantity() {
        return storeQuantity;
    }

    public void setStoreQuantity(String storeQuantity) {
        this.storeQuantity = storeQuantity;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
