/*
 * Carries one coupon's title, its full and reduce values as text, and two long date fields with
 * plain getters and setters.
 */
package com.telrovex.app.newmodel;

public class CouponInOrderNo {
    /**
     * Both long fields read 0 when unset, so a caller that compares effectiveDateStart with
     * effectiveDate cannot tell an unset value from a real 0.
     */
    private long effectiveDate;
    private long effectiveDateStart;
    private String full;
    private String reduce;
    private String title;

    public CouponInOrderNo() {
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public long getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(long effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
