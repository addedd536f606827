/*
 * Mutable holder for one time-slot cost row: an amount, start and end times kept as strings, an
 * id, a sort value, a delete status and an isEdit flag. It has the same fields as
 * UpStoreOrderDateCosts plus isEdit.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class StoreOrderDateCosts {
    /**
     * A boxed Double, so the amount can be null rather than 0; a caller that unboxes it must check
     * for null first.
     */
    private Double amount;
    private int deleteStatus;
    private String endTime;
    private String id;
    private int isEdit;
    private int sort;
    private String startTime;

    public StoreOrderDateCosts() {
    }

    /**
     * Sets only isEdit; every other field keeps its default of null or 0.
     */
    public StoreOrderDateCosts(int isEdit) {
        this.isEdit = isEdit;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
