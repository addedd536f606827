/*
 * Holds one station's id, name, address, userRealName, userMoblie and finalUserId, plus its audit
 * state with any refusal remarks and a business flag.
 */
package com.telrovex.app.newmodel;

public class StationListBean {
    private String id;
    private String name;
    private String address;
    private String userRealName;
    private String userMoblie;
    private String finalUserId;
    /**
     * Stays null unless set. The class does not tie it to auditStatus, so callers decide when to
     * show it.
     */
    private String auditFailedRemarks;
    // 0 under review, 1 passed, 2 refused
    private int auditStatus;
    // 1 open for business, 0 closed
    private int isBusiness;

    /**
     * Each field starts at its default: the text fields are null and both codes are 0. By the
     * codes on the fields, a fresh instance therefore reads as under review and closed.
     */
    public StationListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserMoblie() {
        return userMoblie;
    }

    public void setUserMoblie(String userMoblie) {
        this.userMoblie = userMoblie;
    }

    public String getFinalUserId() {
        return finalUserId;
    }

    public void setFinalUserId(String finalUserId) {
        this.finalUserId = finalUserId;
    }

    public String getAuditFailedRemarks() {
        return auditFailedRemarks;
    }

    public void setAuditFailedRemarks(String auditFailedRemarks) {
        this.auditFailedRemarks = auditFailedRemarks;
    }

    /**
     * Returns the raw code without mapping it, so a value outside 0 to 2 passes through unchanged.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getIsBusiness() {
        return isBusiness;
    }

    public void setIsBusiness(int isBusiness) {
        this.isBusiness = isBusiness;
    }
}
