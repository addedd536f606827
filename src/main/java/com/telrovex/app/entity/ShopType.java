/*
 * One named entry with a selector flag, built either empty or with its name and flag together.
 * Nothing in the class keeps the selection exclusive across entries.
 */
package com.telrovex.app.entity;

public class ShopType {
    private String name;
    private boolean selector;

    public ShopType() {
    }

    public ShopType(String name, boolean selector) {
        this.name = name;
        this.selector = selector;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
