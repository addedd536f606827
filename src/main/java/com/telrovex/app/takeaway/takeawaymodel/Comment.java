/*
 * Holds one comment record that links a rider and a store: a head image url, nickName and
 * trueName, the store photo and score, a likability value and three lists of RiderLabel. Every
 * field is reached only through its own getter and setter, with no checks and no derived values.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class Comment {
    private String headImageUrl;
    private String id;
    private String likability;
    private String nickName;
    /**
     * All three label lists (riderBadLabel, riderPraiseLabel, storeBadLabel) use RiderLabel as
     * element type, the store list included; each stays null until set and holds the caller's
     * list.
     */
    private List<RiderLabel> riderBadLabel;
    /**
     * riderId is an int while id is a String, so the two keys are compared and formatted
     * differently.
     */
    private int riderId;
    private List<RiderLabel> riderPraiseLabel;
    private List<RiderLabel> storeBadLabel;
    private String storePhoto;
    /**
     * storeScore and likability are both Strings, so any arithmetic on them needs parsing first.
     */
    private String storeScore;
    private String trueName;

    public Comment() {
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLikability() {
        return likability;
    }

    public void setLikability(String likability) {
        this.likability = likability;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<RiderLabel> getRiderBadLabel() {
        return riderBadLabel;
    }

    public void setRiderBadLabel(List<RiderLabel> riderBadLabel) {
        this.riderBadLabel = riderBadLabel;
    }

    public int getRiderId() {
        return riderId;
    }

    public void setRiderId(int riderId) {
        this.riderId = riderId;
    }

    public List<RiderLabel> getRiderPraiseLabel() {
        return riderPraiseLabel;
    }

    public void setRiderPraiseLabel(List<RiderLabel> riderPraiseLabel) {
        this.riderPraiseLabel = riderPraiseLabel;
    }

    public List<RiderLabel> getStoreBadLabel() {
        return storeBadLabel;
    }

    public void setStoreBadLabel(List<RiderLabel> storeBadLabel) {
        this.storeBadLabel = storeBadLabel;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
