/*
 * Stores one entry with an amount, start and end times kept as Strings, an id, and two int flags,
 * all exposed through getters and setters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AreaDateVOS {
    private double amount;
    private int deleteStatus;
    /**
     * Times are plain Strings; nothing here parses them or checks them against startTime.
     */
    private String endTime;
    private String id;
    private int isEdit;
    private String startTime;

    public AreaDateVOS() {
    }

    /**
     * Sets only isEdit, so amount starts at 0.0, deleteStatus at 0 and every String at null.
     */
    public AreaDateVOS(int isEdit) {
        this.isEdit = isEdit;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
