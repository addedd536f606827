/*
 * Describes one distance band: start and end distances as ints, an amount as double, a String id
 * and an int sort value, plus the int fields isshow, isDelectShow and listSize. Accessors only
 * read and write, so nothing checks that startDistance is below endDistance, that bands do not
 * overlap, or that sort values are unique.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class AreaDistanceVOSBean {
    /**
     * The only double here; both distances are whole numbers.
     */
    private double amount;
    private int endDistance;
    private String id;
    private int sort;
    private int startDistance;
    private int isshow;
    private int listSize;
    private int isDelectShow;

    public int getIsDelectShow() {
        return isDelectShow;
    }

    public void setIsDelectShow(int isDelectShow) {
        this.isDelectShow = isDelectShow;
    }

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getEndDistance() {
        return endDistance;
    }

    public void setEndDistance(int endDistance) {
        this.endDistance = endDistance;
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

    public int getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(int startDistance) {
        this.startDistance = startDistance;
    }
}
