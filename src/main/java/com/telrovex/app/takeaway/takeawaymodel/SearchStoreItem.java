/*
 * Holds one store entry: identity and display strings, a distance and score as text, an int
 * distributionType, and two lists of SearchGoodsStore and storeActivityVOListItem entries. It
 * repeats backCard, card, id and truename from NewStoreInfo but has no link to that class, so the
 * two are filled and read separately.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.List;

public class SearchStoreItem {
    private String backCard;
    private String card;
    /**
     * distance and storeScore are strings, so sorting by them compares text unless parsed, e.g.
     * "10" sorts before "9".
     */
    private String distance;
    private int distributionType;
    /**
     * Stored and returned as given; nothing here reads or transforms it.
     */
    private String ecSalt;
    /**
     * Both list getters return the stored references and give null when never set, so callers must
     * check before iterating.
     */
    private List<SearchGoodsStore> goodsListVO;
    private String id;
    private String photoUrl;
    private List<storeActivityVOListItem> storeActivityVOList;
    private String storeScore;
    private String truename;

    public SearchStoreItem() {
    }

    public String getBackCard() {
        return backCard;
    }

    public void setBackCard(String backCard) {
        this.backCard = backCard;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getEcSalt() {
        return ecSalt;
    }

    public void setEcSalt(String ecSalt) {
        this.ecSalt = ecSalt;
    }

    public List<SearchGoodsStore> getGoodsListVO() {
        return goodsListVO;
    }

    public void setGoodsListVO(List<SearchGoodsStore> goodsListVO) {
        this.goodsListVO = goodsListVO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<storeActivityVOListItem> getStoreActivityVOList() {
        return storeActivityVOList;
    }

    public void setStoreActivityVOList(List<storeActivityVOListItem> storeActivityVOList) {
        this.storeActivityVOList = storeActivityVOList;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
