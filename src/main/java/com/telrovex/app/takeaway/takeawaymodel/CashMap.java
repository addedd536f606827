/*
 * Pairs a date string with a list of withdrawal records, such as the Cash entries that fall under
 * one date. The constructor and setter keep the caller's list reference, so later edits to that
 * list show through getCash.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class CashMap {
    private String date;
    private ArrayList<Cash> mCash ;

    public CashMap() {

    }

    public CashMap(String date, ArrayList<Cash> cash) {
        this.date = date;
        mCash = cash;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<Cash> getCash() {
        return mCash;
    }

    public void setCash(ArrayList<Cash> cash) {
        mCash = cash;
    }
}
