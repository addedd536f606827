/*
 * Holds one selectable category entry: id, name, child ids, a selected flag and an icon name. Each
 * two-value constructor fills a different key, either the numeric id or the childsId string, and
 * leaves the other at its default.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CouponType {
    private int id;
    private String className;
    private String childsId;
    /**
     * The selected state is read through isSelector().
     */
    private boolean selector;
    private String iconAccName;

    public String getIconAccName() {
        return iconAccName;
    }

    public void setIconAccName(String iconAccName) {
        this.iconAccName = iconAccName;
    }

    public CouponType() {
    }

    /**
     * Sets the int id. childsId and iconAccName stay null.
     */
    public CouponType( int id,String className,boolean selector) {
        this.id = id;
        this.className = className;
        this.selector = selector;
    }

    /**
     * Sets childsId while id stays 0, so every entry built this way returns the same getId value.
     */
    public CouponType(String className, String childsId, boolean selector) {
        this.className = className;
        this.childsId = childsId;
        this.selector = selector;
    }

    public String getChildsId() {
        return childsId;
    }

    public void setChildsId(String childsId) {
        this.childsId = childsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
