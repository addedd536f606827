/*
 * Carries one review entry with store, rider, score, media and store-reply fields, and tells a
 * multi-type list adapter which layout to use. The MultiItemEntity interface requires getItemType,
 * and here that value comes from the types string. setTypes must therefore run before the adapter
 * asks for an item's type, or the item falls back to type 0. All other members are plain getters
 * and setters without checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentItem implements MultiItemEntity {
    /**
     * orderType : 订单类型
     * storeName : 商家或商品名称
     */
    private String orderNo;
    private int storeId;//商家id
    private String storeName;
    private String storePhoto;
    private String orderType;
    /**
     * getItemType reads this string. Null, non-numeric text or any value other than "1" or "2"
     * gives item type 0.
     */
    private String types;//1 商品 2骑手
    /**
     * The overall score is a double, while the rider, composite, goods and service scores below
     * are ints, so only this one can hold a fraction such as 4.5.
     */
    private double score;
    private String labelJson;
    private int riderScore;
    private String riderLabelJson;
    private String riderContent;
    /**
     * These sub-scores are plain ints with no range check, so any value set is kept.
     */
    private int compositeScore;
    private int goodsScore;
    private int serviceScore;
    private String content;
    private int riderWarningStatus;//骑手投诉状态 1为投诉
    private int warningStatus;//投诉状态
    private String anonymousState;
    private long createTime;
    private int fabulousNumber;//点赞数
    private int oppositionNumber;//反对数
    private int browseNumber;//浏览数
    /**
     * This is an int flag, not a boolean, so callers compare it against a number.
     */
    private int isStoreReply;

    private String imageUrl;//评论配图
    private String videoImageUrl;//视频封面
    private String videoUrl;//视频地址
    private String storeReplyContent;//商家回复内容
    private long storeReplyTime;//商家回复时间
    /**
     * The reply images are typed as Object, so a caller must check the runtime type before
     * casting.
     */
    private Object storeReplyImageUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getLabelJson() {
        return labelJson;
    }

    public void setLabelJson(String labelJson) {
        this.labelJson = labelJson;
    }

    public int getRiderScore() {
        return riderScore;
    }

    public void setRiderScore(int riderScore) {
        this.riderScore = riderScore;
    }

    public String getRiderLabelJson() {
        return riderLabelJson;
    }

    public void setRiderLabelJson(String riderLabelJson) {
        this.riderLabelJson = riderLabelJson;
    }

    public String getRiderContent() {
        return riderContent;
    }

    public void setRiderContent(String riderContent) {
        this.riderContent = riderContent;
    }

    public int getCompositeScore() {
        return compositeScore;
    }

    public void setCompositeScore(int compositeScore) {
        this.compositeScore = compositeScore;
    }

    public int getGoodsScore() {
        return goodsScore;
    }

    public void setGoodsScore(int goodsScore) {
        this.goodsScore = goodsScore;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnonymousState() {
        return anonymousState;
    }

    public void setAnonymousState(String anonymousState) {
        this.anonymousState = anonymousState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFabulousNumber() {
        return fabulousNumber;
    }

    public void setFabulousNumber(int fabulousNumber) {
        this.fabulousNumber = fabulousNumber;
    }

    public int getOppositionNumber() {
        return oppositionNumber;
    }

    public void setOppositionNumber(int oppositionNumber) {
        this.oppositionNumber = oppositionNumber;
    }

    public int getBrowseNumber() {
        return browseNumber;
    }

    public void setBrowseNumber(int browseNumber) {
        this.browseNumber = browseNumber;
    }

    public int getIsStoreReply() {
        return isStoreReply;
    }

    public void setIsStoreReply(int isStoreReply) {
        this.isStoreReply = isStoreReply;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public Object getStoreReplyImageUrl() {
        return storeReplyImageUrl;
    }

    public void setStoreReplyImageUrl(Object storeReplyImageUrl) {
        this.storeReplyImageUrl = storeReplyImageUrl;
    }

    public int getRiderWarningStatus() {
        return riderWarningStatus;
    }

    public void setRiderWarningStatus(int riderWarningStatus) {
        this.riderWarningStatus = riderWarningStatus;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * The adapter calls this for each item to pick a view type. The result is always 0, 1 or 2.
     */
    @Override
    public int getItemType() {
       // Starts at 0, so any case that doesn't assign below returns 0.
       int type = 0;
        try {
            // Integer.valueOf throws NumberFormatException for null or non-numeric text such as
            // "abc" or " 1". The empty catch swallows it, and type stays 0.
            Integer integer = Integer.valueOf(types);
            // Only 1 and 2 are copied through. For example, "2" returns 2, while "3" matches no
            // case and returns 0.
            switch (integer) {
                case 1:
                case 2:
                    type = integer;
                    break;
            }
        } catch (Exception e) {
        }
        return type;
    }
}
