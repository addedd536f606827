/*
 * Holds one notice entry: title, content, image url, creation time, source id, status and two int
 * states, isChoose and isEdit, each read and written only through its own getter and setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class LogisticsNotice {
    private String content;
    /**
     * createTime is a long and reads 0 until set.
     */
    private long createTime;
    private String imageUrl;
    /**
     * isChoose and isEdit are ints rather than booleans, so they start at 0 and any value passed
     * in is kept as given.
     */
    private int isChoose;
    private int isEdit;
    private String srcId;
    /**
     * status is an int with no checks here.
     */
    private int status;
    private String title;

    public LogisticsNotice() {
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

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
