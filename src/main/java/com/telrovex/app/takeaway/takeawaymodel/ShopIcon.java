/*
 * Describes one shop image by a remote URL, by an int drawable reference, or by both, depending on
 * which constructor is used.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ShopIcon {
    private int drawableId;
    private String imgUrl;

    public ShopIcon() {
    }

    /**
     * Leaves drawableId at 0; the one-int form below likewise leaves imgUrl null.
     */
    public ShopIcon(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ShopIcon(int drawableId) {
        this.drawableId = drawableId;
    }

    public ShopIcon(String imgUrl, int drawableId) {
        this.imgUrl = imgUrl;
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
