/*
 * Holds the parts of a delivery fee as separate values, with most amounts as double and integral
 * and the two charging fields as int. Each accessor only reads or writes its own field, with no
 * checks or arithmetic. Nothing here adds the parts into a total, negative or zero values are kept
 * as given, and a field that is never set reads 0.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/**
 *@description: 总配送费用 对象
 */
public class AllPriceDetail {
    private double basicsAmount;//基础配送费
    private double distanceAdditionalAmount;//超出配送距离加收费用
    private double specialDateAmount;//特殊日期加收费用
    private double orderAmount;//满不额外配送费用
    /**
     * An int, so this deduction holds whole values only, while the amounts around it are doubles.
     */
    private int integral;//使用积分抵扣费用
    private double deliveryDistance;
    private double weightAdditionalAmount;
    private double tipAmount;
    /**
     * An int, so unlike deliveryDistance it can carry only whole values; chargingWeight has the
     * same limit.
     */
    private int chargingDistance;//超出配送距离
    private int chargingWeight;//超出配送重量

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getBasicsAmount() {
        return basicsAmount;
    }

    public void setBasicsAmount(double basicsAmount) {
        this.basicsAmount = basicsAmount;
    }

    public double getDistanceAdditionalAmount() {
        return distanceAdditionalAmount;
    }

    public void setDistanceAdditionalAmount(double distanceAdditionalAmount) {
        this.distanceAdditionalAmount = distanceAdditionalAmount;
    }

    public int getChargingDistance() {
        return chargingDistance;
    }

    public void setChargingDistance(int chargingDistance) {
        this.chargingDistance = chargingDistance;
    }

    public double getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public double getWeightAdditionalAmount() {
        return weightAdditionalAmount;
    }

    public void setWeightAdditionalAmount(double weightAdditionalAmount) {
        this.weightAdditionalAmount = weightAdditionalAmount;
    }

    public double getSpecialDateAmount() {
        return specialDateAmount;
    }

    public void setSpecialDateAmount(double specialDateAmount) {
        this.specialDateAmount = specialDateAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getChargingWeight() {
        return chargingWeight;
    }

    public void setChargingWeight(int chargingWeight) {
        this.chargingWeight = chargingWeight;
    }
}
