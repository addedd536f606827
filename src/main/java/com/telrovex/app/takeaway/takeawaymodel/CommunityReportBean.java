/*
 * Holds one report row: a time label plus an added count and a reduced count. The row is filled
 * either through the three-argument constructor or through the setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CommunityReportBean {
    private String time;
    private int addNumber;
    private int reduceNumber;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAddNumber() {
        return addNumber;
    }

    public void setAddNumber(int addNumber) {
        this.addNumber = addNumber;
    }

    public int getReduceNumber() {
        return reduceNumber;
    }

    public void setReduceNumber(int reduceNumber) {
        this.reduceNumber = reduceNumber;
    }

    /**
     * Leaves time null and both counts at 0.
     */
    public CommunityReportBean() {
    }

    /**
     * The arguments map in order to time, addNumber and reduceNumber. Both counts are int, so
     * swapping them still compiles.
     */
    public CommunityReportBean(String time, int addNumber, int reduceNumber) {
        this.time = time;
        this.addNumber = addNumber;
        this.reduceNumber = reduceNumber;
    }
}
