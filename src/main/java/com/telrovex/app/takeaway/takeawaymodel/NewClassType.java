/*
 * Pairs a long classKey with a String classValue as one key-value entry, both set only through
 * setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class NewClassType {
    /**
     * classKey is a long and reads 0 until set.
     */
    private long classKey;
    private String classValue;

    public NewClassType() {
    }

    public long getClassKey() {
        return classKey;
    }

    public void setClassKey(long classKey) {
        this.classKey = classKey;
    }

    public String getClassValue() {
        return classValue;
    }

    public void setClassValue(String classValue) {
        this.classValue = classValue;
    }
}
