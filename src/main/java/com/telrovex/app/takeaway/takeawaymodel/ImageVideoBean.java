/*
 * Holds one media entry as an int type, a url and a videoFirstUrl, and implements Serializable so
 * it can be written whole by Java serialization.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class ImageVideoBean implements Serializable {
    /**
     * type has no fixed set of values here; the class does not check it.
     */
    private int type;
    private String url;
    private String videoFirstUrl;

    public ImageVideoBean() {
    }

    /**
     * Sets all three fields at once; the empty constructor leaves type at 0 and both urls null.
     */
    public ImageVideoBean(int type, String url, String videoFirstUrl) {
        this.type = type;
        this.url = url;
        this.videoFirstUrl = videoFirstUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoFirstUrl() {
        return videoFirstUrl;
    }

    public void setVideoFirstUrl(String videoFirstUrl) {
        this.videoFirstUrl = videoFirstUrl;
    }
}
