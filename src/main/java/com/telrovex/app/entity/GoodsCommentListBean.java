/*
 * Carries one goods line of a comment: goods id, name, image, detail, an overall rating level, an
 * anonymous state and a price type.
 */
package com.telrovex.app.entity;

import java.io.Serializable;

/**
 * Serializable, so it can be put into an Intent or Bundle extra. Every field is a String or an
 * int, and both serialize without extra code.
 */
public class GoodsCommentListBean implements Serializable {
    /**
     * anonymousState and priceType are text rather than flags or numbers, so callers must compare
     * them as strings.
     */
    private String anonymousState;
    private String goodsDetail;
    private String goodsId;
    private String goodsImage;
    private String goodsName;
    /**
     * Stays 0 until it is set.
     */
    private int overallEvaluationLevel;
    private String priceType;

    public GoodsCommentListBean() {
    }

    public String getAnonymousState() {
        return anonymousState;
    }

    public void setAnonymousState(String anonymousState) {
        this.anonymousState = anonymousState;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getOverallEvaluationLevel() {
        return overallEvaluationLevel;
    }

    public void setOverallEvaluationLevel(int overallEvaluationLevel) {
        this.overallEvaluationLevel = overallEvaluationLevel;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }
}
