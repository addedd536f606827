/*
 * Pairs a long createTime with an explain string; createTime is 0 and explain null until set, and
 * no time unit is applied.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class OrderProgressBean {
    private long createTime;
    private String explain;

    public OrderProgressBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
