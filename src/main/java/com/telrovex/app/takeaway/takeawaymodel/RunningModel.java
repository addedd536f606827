/*
 * Holds one area's settings as plain mutable fields: a base distance, weight and amount, a parent
 * id, an int switch, and two lists of bands, one by distance range and one by weight range. Each
 * band is a nested static class with a start and end bound, an amount, an id and a sort value. No
 * method here computes, checks or orders anything: callers fill the object through setters and
 * read it back through getters.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class RunningModel {

    private String areaId;
    /**
     * These are plain ints with no units or bounds checked; each stays 0 until its setter runs, so
     * 0 cannot be told apart from unset.
     */
    private int basicDistance;
    private int basicDistributionAmount;
    private int basicWeight;
    private String parentId;
    /**
     * Kept as an int, not a boolean, so any value is accepted; nothing in this class reads its
     * meaning.
     */
    private int runningBusinessSwitch;
    /**
     * Both lists start null and stay null until set, so readers must check before iterating.
     */
    private List<AreaDistanceVOSBean> areaDistanceVOS;
    private List<AreaWeightVOSBean> areaWeightVOS;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getBasicDistance() {
        return basicDistance;
    }

    public void setBasicDistance(int basicDistance) {
        this.basicDistance = basicDistance;
    }

    public int getBasicDistributionAmount() {
        return basicDistributionAmount;
    }

    public void setBasicDistributionAmount(int basicDistributionAmount) {
        this.basicDistributionAmount = basicDistributionAmount;
    }

    public int getBasicWeight() {
        return basicWeight;
    }

    public void setBasicWeight(int basicWeight) {
        this.basicWeight = basicWeight;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getRunningBusinessSwitch() {
        return runningBusinessSwitch;
    }

    public void setRunningBusinessSwitch(int runningBusinessSwitch) {
        this.runningBusinessSwitch = runningBusinessSwitch;
    }

    /**
     * Returns the stored list itself, so adding or removing through the result changes this model.
     */
    public List<AreaDistanceVOSBean> getAreaDistanceVOS() {
        return areaDistanceVOS;
    }

    /**
     * Keeps the caller's reference without copying, so later changes made by the caller show
     * through here.
     */
    public void setAreaDistanceVOS(List<AreaDistanceVOSBean> areaDistanceVOS) {
        this.areaDistanceVOS = areaDistanceVOS;
    }

    public List<AreaWeightVOSBean> getAreaWeightVOS() {
        return areaWeightVOS;
    }

    public void setAreaWeightVOS(List<AreaWeightVOSBean> areaWeightVOS) {
        this.areaWeightVOS = areaWeightVOS;
    }

    /**
     * Static nested, so a band can be created without a RunningModel and holds no reference to
     * one.
     */
    public static class AreaDistanceVOSBean {

        /**
         * listSize is stored per band and is not updated when the enclosing list grows or shrinks.
         */
        private int isDelectShow;
        private int listSize;
        private int isshow;
        private double amount;
        /**
         * Nothing enforces startDistance <= endDistance or non-overlapping bands; a band with
         * start 3 and end 1 is kept as given.
         */
        private int endDistance;
        private String id;
        /**
         * The lists are never reordered by sort, so consumers must sort themselves if order
         * matters.
         */
        private int sort;
        private int startDistance;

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

    /**
     * Same shape as the distance band minus its display fields; amount is a double, so summing
     * bands can round, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class AreaWeightVOSBean {

        private double amount;
        private int endWeight;
        private String id;
        private int sort;
        private int startWeight;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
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
}
