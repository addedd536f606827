/*
 * Holds a name, an id and two ints, type and isChoose, for one list entry.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class PopWindowListItem {
    private String id;
    private int isChoose;
    private String name;
    private int type;

    public PopWindowListItem() {
    }

    /**
     * Arguments run name, id, type, isChoose; isChoose is a per-item int, so nothing here keeps
     * only one item of a list chosen.
     */
    public PopWindowListItem(String name, String id, int type, int isChoose) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.isChoose = isChoose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
