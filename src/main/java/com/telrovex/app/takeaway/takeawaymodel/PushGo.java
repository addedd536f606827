/*
 * Pairs an int type with a data string; type is 0 and data null until set, and data is never
 * parsed here.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PushGo {
    private String data;
    private int type;

    public PushGo() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
