/*
 * Plain setter-filled record. Unlike StatisticalItem it is not Serializable, so it cannot be put
 * into an Intent or Bundle as a Serializable extra.
 */
package com.telrovex.app.takeaway.takeawaymodel;

/** One order behind a store's statistics row: number, time, amount and the commission it gave. */
public class StatisticalOrder {
    private String orderNo;
    /**
     * Creation time is a raw long; turning it into a date string is left to callers.
     */
    private long createTime;
    /**
     * Doubles, as in StatisticalItem, so amounts are approximate and should be formatted before
     * showing.
     */
    private double totalMoney;
    private double commissionMoney;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }
}
