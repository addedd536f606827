/*
 * Mutable holder for one store category: its id, its display name and a selection flag.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class StoreType {
    private String className;
    private String id;
    /**
     * Starts false and changes only through setSelector.
     */
    private boolean selector;

    public StoreType() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
