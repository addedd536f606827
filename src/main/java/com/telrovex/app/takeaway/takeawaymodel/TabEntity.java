/*
 * Supplies a tab title to the FlycoTabLayout tab bar through its CustomTabEntity interface.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private String tabTitle;

    public TabEntity() {
    }

    /**
     * Sets the title that getTabTitle returns.
     */
    public TabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
