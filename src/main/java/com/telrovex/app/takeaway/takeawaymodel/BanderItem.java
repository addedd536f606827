/*
 * Describes one image item: a floor name, an image name and path, a jump type and a URL, all
 * Strings behind getters and setters with no logic.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class BanderItem {
    private String floorName;
    private String imgName;
    private String imgPath;
    /**
     * Kept as a String rather than a number or enum, so it is stored exactly as received.
     */
    private String jumpType;
    private String url;

    public BanderItem() {
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
