/*
 * Mutable holder for four string values, backCard, card, id and truename, each read and written
 * through a plain getter and setter with no checks, so every field stays null until its setter is
 * called.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class NewStoreInfo {
    private String backCard;
    private String card;
    private String id;
    private String truename;

    public NewStoreInfo() {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }
}
