package com.telrovex.app.entity;

/**
 * Pairs a level with two int image values, leftImage and rightImage, and has no logic beyond
 * getters and setters.
 */
public class VipUpdate {
    private int level;
    private int leftImage;
    private int rightImage;

    public VipUpdate() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Parameters run left image, right image, then level, unlike the field order where level comes
     * first. A call with the values swapped still compiles, so check the order at each call site.
     */
    public VipUpdate(int leftImage, int rightImage, int level) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.level = level;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }
}
