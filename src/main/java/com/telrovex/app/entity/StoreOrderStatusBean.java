package com.telrovex.app.entity;

/**
 * Groups a fragment id, an order status code and a distribution type string into one value, and
 * only stores them.
 */
public class StoreOrderStatusBean {
    private int fragmentId;
    private int orderStatus;
    private String distributionType;

    public StoreOrderStatusBean() {
    }

    /**
     * Fields are set in the order of the parameters. The no-argument form instead leaves both ints
     * at zero and the string null.
     */
    public StoreOrderStatusBean(int fragmentId, int orderStatus, String distributionType) {
        this.fragmentId = fragmentId;
        this.orderStatus = orderStatus;
        this.distributionType = distributionType;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }
}
