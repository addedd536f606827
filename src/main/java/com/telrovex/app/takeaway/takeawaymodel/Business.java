/*
 * Holds one record: names, a mobile number, a path and a check comment as Strings, plus an id, top
 * and status ints, and an edit flag, each behind a getter and setter. Nothing is validated or
 * derived.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class Business {
    private String checkcomment;
    private String trueName;
    private String realName;
    private String mobile;
    private String path;
    private int id;
    /**
     * An int rather than a boolean, so any value is stored unchanged.
     */
    private int isTop;
    private int status;
    /**
     * Starts as false. Unlike the usual boolean accessor style, its getter is named getEdit rather
     * than isEdit.
     */
    private boolean edit;

    public Business() {
    }

    public String getCheckcomment() {
        return checkcomment;
    }

    public void setCheckcomment(String checkcomment) {
        this.checkcomment = checkcomment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
