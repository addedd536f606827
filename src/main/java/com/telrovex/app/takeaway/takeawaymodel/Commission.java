/*
 * Holds one commission option: id, message, type, time, amount, two operation flags and an
 * isChoose marker for selection. Most fields are typed Object, so they keep whatever value a
 * caller or parser supplies, and users must check the type and cast. Every member is a plain
 * getter or setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class Commission {

    /**
     * commissionId : 主键Id
     * commissionMessage : 抽成信息
     * commissionType : 抽成方式
     * createTime : 操作时间
     * commissionMoney : 抽成金额（百分比 ）
     * isWithdrawa : 是否可以进行提现操作
     * isOperation ：是否操作成功
     * isChoose : 是否选中 1 选中
     */

    private String commissionId;
    private Object commissionMessage;
    private Object commissionType;
    private Object createTime;
    /**
     * The amount is a double with no range check, so a percentage above 100 or below 0 is stored
     * unchanged.
     */
    private double commissionMoney;
    private Object isWithdrawa;
    private Object isOperation;
    /**
     * As a primitive int it starts at 0, which is not the chosen value 1, so a new instance counts
     * as unselected until set.
     */
    private int isChoose;

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public Object getCommissionMessage() {
        return commissionMessage;
    }

    public void setCommissionMessage(Object commissionMessage) {
        this.commissionMessage = commissionMessage;
    }

    public Object getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(Object commissionType) {
        this.commissionType = commissionType;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public Object getIsWithdrawa() {
        return isWithdrawa;
    }

    public void setIsWithdrawa(Object isWithdrawa) {
        this.isWithdrawa = isWithdrawa;
    }

    public Object getIsOperation() {
        return isOperation;
    }

    public void setIsOperation(Object isOperation) {
        this.isOperation = isOperation;
    }


}
