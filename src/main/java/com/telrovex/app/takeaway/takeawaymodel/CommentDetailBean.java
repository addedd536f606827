/*
 * Holds one reply entry: its creation time as a long, two user names and a head image, the reply
 * text, an int like state and an int count.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class CommentDetailBean {
    /**
     * createTime is a long and stays 0 until set.
     */
    private long createTime;
    private String fromUserName;
    /**
     * isLike is an int rather than a boolean; no range is enforced here.
     */
    private int isLike;
    /**
     * The names praseCount and replyConent also form the getter and setter names, so renaming a
     * field means renaming its accessors as well.
     */
    private int praseCount;
    private String replyConent;
    private String userHeadimg;
    private String userName;

    public CommentDetailBean() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getPraseCount() {
        return praseCount;
    }

    public void setPraseCount(int praseCount) {
        this.praseCount = praseCount;
    }

    public String getReplyConent() {
        return replyConent;
    }

    public void setReplyConent(String replyConent) {
        this.replyConent = replyConent;
    }

    public String getUserHeadimg() {
        return userHeadimg;
    }

    public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
