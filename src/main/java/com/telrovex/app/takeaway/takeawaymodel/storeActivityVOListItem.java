/*
 * Holds one activity label string, and implements Serializable so it can be serialized along with
 * a containing object.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class storeActivityVOListItem implements Serializable {
    private String activityLable;

    public storeActivityVOListItem() {
    }

    public String getActivityLable() {
        return activityLable;
    }

    public void setActivityLable(String activityLable) {
        this.activityLable = activityLable;
    }
}
