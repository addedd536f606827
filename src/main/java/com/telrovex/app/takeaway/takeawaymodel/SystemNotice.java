/*
 * Mutable holder for one notice: title, content, image URL, creation time, an int status and a
 * string messageSrcStatus. UserInteractionNotification repeats these fields and adds isChoose and
 * isEdit.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class SystemNotice {
    private String content;
    /**
     * A primitive long, so a missing value reads as 0.
     */
    private long createTime;
    private String imageUrl;
    /**
     * A String, unlike the int status, so the two values cannot be compared directly.
     */
    private String messageSrcStatus;
    private int status;
    private String title;

    public SystemNotice() {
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

    public String getMessageSrcStatus() {
        return messageSrcStatus;
    }

    public void setMessageSrcStatus(String messageSrcStatus) {
        this.messageSrcStatus = messageSrcStatus;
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
