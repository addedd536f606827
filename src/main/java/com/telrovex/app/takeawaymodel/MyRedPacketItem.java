/*
 * One red packet in a list: its id and its amount as text, plus a select flag that starts false
 * and changes only through setSelect.
 */
package com.telrovex.app.takeawaymodel;

public class MyRedPacketItem {
    private String commissionId;
    private String commissionMoney;
    private boolean select;

    public MyRedPacketItem() {
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(String commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object, so any list that shows it must be refreshed separately.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
