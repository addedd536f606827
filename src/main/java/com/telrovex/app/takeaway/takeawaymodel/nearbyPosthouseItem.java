/*
 * Holds one nearby posthouse record, with the posthouse and user ids, the express company's id,
 * name and image URL, and a service hotline. The expressId, expressName and posthouseId fields
 * share names with fields of UpExpressOrder, where the same kind of values are set. The hotline is
 * named serviceHotline here but expressServiceHotline there, so code that copies one into the
 * other must map those two fields by hand.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class nearbyPosthouseItem {
    private String expressId;
    private String expressImageUrl;
    private String expressName;
    private String posthouseId;
    private String serviceHotline;
    private String userId;

    /**
     * Leaves all six strings null until they are set.
     */
    public nearbyPosthouseItem() {
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressImageUrl() {
        return expressImageUrl;
    }

    public void setExpressImageUrl(String expressImageUrl) {
        this.expressImageUrl = expressImageUrl;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getPosthouseId() {
        return posthouseId;
    }

    public void setPosthouseId(String posthouseId) {
        this.posthouseId = posthouseId;
    }

    public String getServiceHotline() {
        return serviceHotline;
    }

    public void setServiceHotline(String serviceHotline) {
        this.serviceHotline = serviceHotline;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
