package com.telrovex.app.newmodel;

/**
 * One commission entry: a message, a commission amount, a money amount, a creation time and two
 * int flags, isChoose and isOperation.
 */
public class CommissionItem {
    private String commissionMessage;
    /**
     * commissionMoney and money are separate doubles that nothing here relates to each other, and
     * both carry binary floating point rounding.
     */
    private double commissionMoney;
    private String createTime;
    /**
     * isChoose and isOperation are ints rather than booleans, so callers compare them with
     * specific values. Both are zero when not set.
     */
    private int isChoose;
    private int isOperation;
    private double money;

    public CommissionItem() {
    }

    public String getCommissionMessage() {
        return commissionMessage;
    }

    public void setCommissionMessage(String commissionMessage) {
        this.commissionMessage = commissionMessage;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIsOperation() {
        return isOperation;
    }

    public void setIsOperation(int isOperation) {
        this.isOperation = isOperation;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
