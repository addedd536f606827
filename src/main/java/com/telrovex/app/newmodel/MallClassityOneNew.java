/*
 * Pairs an id and a className with a selector flag as a mutable bean.
 */
package com.telrovex.app.newmodel;

public class MallClassityOneNew {
    private String id;
    private String className;
    /**
     * False until setSelector is called; every holder of the same instance sees the same flag.
     */
    private boolean selector;

    public MallClassityOneNew() {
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
