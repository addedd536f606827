/*
 * Groups a list of ListBean entries under one date string; the outer object only carries them and
 * does no grouping or sorting itself.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class RedUsedBean {
    private String date;
    /**
     * Null until setList is called, and the getter returns the stored reference, so callers
     * iterating it must check for null.
     */
    private List<RedUsedBean.ListBean> list;

    public RedUsedBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RedUsedBean.ListBean> getList() {
        return list;
    }

    public void setList(List<RedUsedBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries exist without an outer RedUsedBean; each carries a type, an
     * amount, a number, a remark and a long creation time.
     */
    public static class ListBean {
        private int balanceType;
        /**
         * A String, so sign and decimals are whatever text was stored and must be parsed before
         * summing.
         */
        private String changeBalance;
        private String changeNo;
        private String changeRemark;
        private long createTime;

        public ListBean() {
        }

        public int getBalanceType() {
            return balanceType;
        }

        public void setBalanceType(int balanceType) {
            this.balanceType = balanceType;
        }

        public String getChangeBalance() {
            return changeBalance;
        }

        public void setChangeBalance(String changeBalance) {
            this.changeBalance = changeBalance;
        }

        public String getChangeNo() {
            return changeNo;
        }

        public void setChangeNo(String changeNo) {
            this.changeNo = changeNo;
        }

        public String getChangeRemark() {
            return changeRemark;
        }

        public void setChangeRemark(String changeRemark) {
            this.changeRemark = changeRemark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
