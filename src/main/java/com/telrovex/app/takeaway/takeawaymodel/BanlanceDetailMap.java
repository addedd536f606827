/*
 * Groups BanlanceDetail records under one date string. The constructor and the setter store the
 * list reference itself and the getter returns it, so any change made through another holder of
 * that list shows up here.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class BanlanceDetailMap {
    private String date;
    private ArrayList<BanlanceDetail> mBanlanceDetails;

    public BanlanceDetailMap() {
    }

    public BanlanceDetailMap(String date, ArrayList<BanlanceDetail> banlanceDetails) {
        this.date = date;
        mBanlanceDetails = banlanceDetails;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<BanlanceDetail> getBanlanceDetails() {
        return mBanlanceDetails;
    }

    public void setBanlanceDetails(ArrayList<BanlanceDetail> banlanceDetails) {
        mBanlanceDetails = banlanceDetails;
    }
}
