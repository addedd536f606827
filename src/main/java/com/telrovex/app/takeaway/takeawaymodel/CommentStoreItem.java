/*
 * Holds one store comment row for a list adapter from the BaseRecyclerViewAdapterHelper library:
 * the comment text and score, creation time, user nickname and head image, image and video urls,
 * and the store's reply with its time. It implements MultiItemEntity so an adapter can choose a
 * layout by item type, and getItemType fixes that type at 1 for every instance.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentStoreItem implements MultiItemEntity {
    /**
     * anonymousState is a String, not a boolean, so callers compare its text.
     */
    private String anonymousState;
    private String content;
    /**
     * createTime and storeReplyTime are longs that read 0 until set.
     */
    private long createTime;
    private String imageUrl;
    /**
     * score is an int with no range check here.
     */
    private int score;
    private String storeReplyContent;
    private long storeReplyTime;
    private String userHeadUrl;
    private String userNickName;
    private String videoImageUrl;
    private String videoUrl;

    public CommentStoreItem() {
    }

    /**
     * The type is a constant, not a field, so every CommentStoreItem reports 1; an adapter mixing
     * these with other MultiItemEntity rows needs its layout registered under 1.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public String getAnonymousState() {
        return anonymousState;
    }

    public void setAnonymousState(String anonymousState) {
        this.anonymousState = anonymousState;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getStoreReplyContent() {
        return storeReplyContent;
    }

    public void setStoreReplyContent(String storeReplyContent) {
        this.storeReplyContent = storeReplyContent;
    }

    public long getStoreReplyTime() {
        return storeReplyTime;
    }

    public void setStoreReplyTime(long storeReplyTime) {
        this.storeReplyTime = storeReplyTime;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
