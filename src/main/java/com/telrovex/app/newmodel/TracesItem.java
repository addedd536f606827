/*
 * One step of a trace list, with acceptStation, acceptTime and action as text and isFirst and
 * isNow as int flags, shown as item type 0 in a multi-type list.
 */
package com.telrovex.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TracesItem implements MultiItemEntity {
    private String acceptStation;
    private String acceptTime;
    private String action;
    /**
     * Both flags are ints that read 0 until set; the class leaves their meaning to whatever
     * renders them.
     */
    private int isFirst;
    private int isNow;

    public TracesItem() {
    }

    @Override
    public int getItemType() {
        // Fixed at 0 whatever the flags hold, so a multi-type adapter uses one item type for every
        // TracesItem.
        return 0;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsNow() {
        return isNow;
    }

    public void setIsNow(int isNow) {
        this.isNow = isNow;
    }
}
