/*
 * Holds one news article for a list adapter: text, metadata and counters, all read and written
 * through plain getters and setters. It implements MultiItemEntity, whose getItemType returns the
 * itemType field, so the layout the adapter picks for an entry depends on the value the caller
 * sets; a new instance reports 0. Counters and flags are stored independently and never kept in
 * step by this class.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class News implements MultiItemEntity {

	private int newsClassKey;
	private String title;
	private int createUserId;
	private int collectionNumber;
	private long createTime;
	private int createUserType;
	private String titleImage;
	private String auditStatus;
	private int forwardingNumber;
	private String keywords;
	private String newsRemark;
	private String content;
	/**
	 * isRecommend, state and auditStatus are strings rather than booleans; any value, including
	 * null, is accepted.
	 */
	private String isRecommend;
	private int readingNumber;
	private String state;
	private int commentsNumber;
	private int recommendSort;
	private String newsFrom;
	/**
	 * content and newContent are separate strings; neither is derived from the other.
	 */
	private String newContent;
	/**
	 * newsId is a string while createUserId and newsClassKey are ints, so they read null and 0
	 * respectively when unset.
	 */
	private String newsId;
	private int likeNumber;
	private int likeState;//为1时是点赞为0时是未点赞





	/**
	 * setLikeState does not adjust likeNumber, so switching from 0 to 1 leaves the count unchanged
	 * unless setLikeNumber is also called.
	 */
	public int getLikeState() {
		return likeState;
	}

	public void setLikeState(int likeState) {
		this.likeState = likeState;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	/**
	 * itemType is public, so it can be written directly as well as through setItemType; both paths
	 * change what getItemType reports.
	 */
	public int itemType;

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getNewContent() {
		return newContent;
	}

	public void setNewContent(String newContent) {
		this.newContent = newContent;
	}

	public String getNewsFrom() {
		return newsFrom;
	}

	public void setNewsFrom(String newsFrom) {
		this.newsFrom = newsFrom;
	}

	public int getRecommendSort() {
		return recommendSort;
	}

	public void setRecommendSort(int recommendSort) {
		this.recommendSort = recommendSort;
	}

	public int getCommentsNumber() {
		return commentsNumber;
	}

	public void setCommentsNumber(int commentsNumber) {
		this.commentsNumber = commentsNumber;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getReadingNumber() {
		return readingNumber;
	}

	public void setReadingNumber(int readingNumber) {
		this.readingNumber = readingNumber;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getLikeNumber() {
		return likeNumber;
	}

	public void setLikeNumber(int likeNumber) {
		this.likeNumber = likeNumber;
	}

	public String getNewsRemark() {
		return newsRemark;
	}

	public void setNewsRemark(String newsRemark) {
		this.newsRemark = newsRemark;
	}

	public int getNewsClassKey() {
		return newsClassKey;
	}

	public void setNewsClassKey(int newsClassKey) {
		this.newsClassKey = newsClassKey;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(int createUserId) {
		this.createUserId = createUserId;
	}

	public int getCollectionNumber() {
		return collectionNumber;
	}

	public void setCollectionNumber(int collectionNumber) {
		this.collectionNumber = collectionNumber;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getCreateUserType() {
		return createUserType;
	}

	public void setCreateUserType(int createUserType) {
		this.createUserType = createUserType;
	}

	public String getTitleImage() {
		return titleImage;
	}

	public void setTitleImage(String titleImage) {
		this.titleImage = titleImage;
	}

	public String getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public int getForwardingNumber() {
		return forwardingNumber;
	}

	public void setForwardingNumber(int forwardingNumber) {
		this.forwardingNumber = forwardingNumber;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
}
