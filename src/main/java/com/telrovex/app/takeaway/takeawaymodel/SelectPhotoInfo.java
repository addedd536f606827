/*
 * Holds an int type, a path and an optional videoFirstImagePath.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class SelectPhotoInfo {
    private String path;
    private int type;
    private String videoFirstImagePath;

    public SelectPhotoInfo() {
    }

    /**
     * Leaves videoFirstImagePath null, so readers of that field must handle null for items built
     * here.
     */
    public SelectPhotoInfo(int type, String path) {
        this.type = type;
        this.path = path;
    }

    /**
     * Adds videoFirstImagePath to the two-argument form; nothing checks which type values should
     * carry it.
     */
    public SelectPhotoInfo(int type, String path, String videoFirstImagePath) {
        this.type = type;
        this.path = path;
        this.videoFirstImagePath = videoFirstImagePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoFirstImagePath() {
        return videoFirstImagePath;
    }

    public void setVideoFirstImagePath(String videoFirstImagePath) {
        this.videoFirstImagePath = videoFirstImagePath;
    }
}
