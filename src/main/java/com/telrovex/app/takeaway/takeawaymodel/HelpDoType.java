/*
 * Holds one label entry: its name, its icon url, a labelContentJson string and a boolean choose
 * state.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class HelpDoType {
    /**
     * labelContentJson is kept as raw text; nothing here parses it.
     */
    private String labelContentJson;
    private String labelIconUrl;
    private String labelName;
    /**
     * choose is a boolean, while GoHomeItem and LabelContentJson use an int isChoose; its getter
     * is isChoose(), the bean naming form for booleans.
     */
    private boolean choose;

    public HelpDoType() {
    }

    public String getLabelContentJson() {
        return labelContentJson;
    }

    public void setLabelContentJson(String labelContentJson) {
        this.labelContentJson = labelContentJson;
    }

    public String getLabelIconUrl() {
        return labelIconUrl;
    }

    public void setLabelIconUrl(String labelIconUrl) {
        this.labelIconUrl = labelIconUrl;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
