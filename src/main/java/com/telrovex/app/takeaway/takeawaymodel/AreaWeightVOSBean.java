/*
 * Holds one entry with a boxed amount, a start and end weight, a sort value and an id, exposed
 * through getters and setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AreaWeightVOSBean {
    /**
     * A boxed Double, so it may be null; assigning getAmount to a double then throws
     * NullPointerException.
     */
    private Double amount;
    // The dialog copy goes back into RunningModel.AreaWeightVOSBean by JSON, so it keeps every field.
    private int endWeight;
    private String id;
    private int sort;
    private int startWeight;

    public AreaWeightVOSBean() {
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getEndWeight() {
        return endWeight;
    }

    public void setEndWeight(int endWeight) {
        this.endWeight = endWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStartWeight() {
        return startWeight;
    }

    public void setStartWeight(int startWeight) {
        this.startWeight = startWeight;
    }
}
