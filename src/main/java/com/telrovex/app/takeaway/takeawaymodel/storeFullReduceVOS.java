package com.telrovex.app.takeaway.takeawaymodel;

/**
 * Holds one full-reduce rule: a double threshold, full, and a string reduction, reduce.
 */
public class storeFullReduceVOS {
    private double full;
    /**
     * A String, while full is a double, so a caller must parse it before comparing the two.
     */
    private String reduce;

    public storeFullReduceVOS() {
    }

    public double getFull() {
        return full;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public String getReduce() {
        return reduce;
    }

    public void setReduce(String reduce) {
        this.reduce = reduce;
    }
}
