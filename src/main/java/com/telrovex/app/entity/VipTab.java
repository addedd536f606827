package com.telrovex.app.entity;

/**
 * One tab entry with a name, a number string and a selector flag.
 */
public class VipTab {
    private String no;
    private boolean selector;
    private String name;

    public VipTab() {
    }

    /**
     * Sets only name and selector, so no stays null until setNo is called.
     */
    public VipTab(String name, boolean selector) {
        this.name = name;
        this.selector = selector;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
