/*
 * Holds an int id, a lableName and a select flag that starts false.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class RiderLabel {
    private int id;
    private String lableName;
    private boolean select;

    public RiderLabel() {
    }

    /**
     * Sets only id and lableName; select stays false until setSelect is called, so a label built
     * here always starts unselected.
     */
    public RiderLabel(int id, String lableName) {
        this.id = id;
        this.lableName = lableName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
