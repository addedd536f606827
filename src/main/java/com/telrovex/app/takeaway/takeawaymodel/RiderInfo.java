/*
 * Holds four strings, headUrl, mobile, name and score; score is text, so averaging or sorting by
 * it needs parsing first, and every field stays null until its setter runs.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class RiderInfo {
    private String headUrl;
    private String mobile;
    private String name;
    private String score;

    public RiderInfo() {
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
