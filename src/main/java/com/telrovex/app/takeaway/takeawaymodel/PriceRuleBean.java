/*
 * Mutable record of distance, weight and time bounds plus an amount and two names, filled through
 * setters with no range check, so a start above its end is stored as given.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PriceRuleBean {
    private String amount;
    /**
     * Bounds use mixed types: endDistance is an int but startDistance a double, and endWeight an
     * int but startWeight a String, so comparisons must convert first, e.g. a startWeight of "2"
     * must be parsed before testing it against an endWeight of 5.
     */
    private int endDistance;
    /**
     * Times are kept as strings with no enforced format, and the class never parses them.
     */
    private String endTime;
    private int endWeight;
    private double startDistance;
    private String startTime;
    private String startWeight;
    private String name;
    private String name2;

    public PriceRuleBean() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getEndDistance() {
        return endDistance;
    }

    public void setEndDistance(int endDistance) {
        this.endDistance = endDistance;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(int endWeight) {
        this.endWeight = endWeight;
    }

    public double getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(double startDistance) {
        this.startDistance = startDistance;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(String startWeight) {
        this.startWeight = startWeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
