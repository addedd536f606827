/*
 * Pairs an int drawable reference with a label text for one share option; they are 0 and null
 * until set.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ShareIcon {
    private int drawable;
    private String text;

    public ShareIcon() {
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
