/*
 * Carries an order confirmation made of an order number, a payment amount and a station-master id,
 * each with a plain getter and setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

//确认订单
public class ConfirmOrder {


    /**
     * oid : 订单编号
     * pay_amount : 支付总金额 取出金额
     */


    private String oid;
    /**
     * The amount is a boxed Double, so an unset amount is null, not 0. Unboxing it into a double
     * then throws NullPointerException.
     */
    private Double pay_amount;
    private String  stationmasterId;

    public String getStationmasterId() {
        return stationmasterId;
    }

    public void setStationmasterId(String stationmasterId) {
        this.stationmasterId = stationmasterId;
    }

    public Double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(Double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }


}
