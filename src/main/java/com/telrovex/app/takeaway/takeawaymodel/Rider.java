/*
 * Holds phone, name and state strings plus two booleans, choose and chooseRider, both false until
 * set.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class Rider {
    private String riderIphone;
    private String riderName;
    private String riderState;
    /**
     * The two flags are separate fields with no link, so setting one never changes the other, and
     * nothing here keeps a single item chosen across a list.
     */
    private boolean choose;
    private boolean chooseRider;

    public Rider() {
    }

    public String getRiderIphone() {
        return riderIphone;
    }

    public void setRiderIphone(String riderIphone) {
        this.riderIphone = riderIphone;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderState() {
        return riderState;
    }

    public void setRiderState(String riderState) {
        this.riderState = riderState;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isChooseRider() {
        return chooseRider;
    }

    public void setChooseRider(boolean chooseRider) {
        this.chooseRider = chooseRider;
    }
}
