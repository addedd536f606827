/*
 * Holds a single photo url for one banner entry; the field is null until setPhotoUrl is called.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CommodityBanner1 {
    private String photoUrl;

    public CommodityBanner1() {
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
