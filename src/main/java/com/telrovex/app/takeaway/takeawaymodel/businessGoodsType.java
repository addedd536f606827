/*
 * Holds one goods type entry, with an id, a name, a type string, a chosen count and a choose flag.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class businessGoodsType {
    /**
     * An int count that starts at 0; nothing here keeps it in step with the choose flag.
     */
    private int chooseNum;
    private String id;
    private String name;
    private String type;
    /**
     * Starts false; only setChoose changes it.
     */
    private boolean choose;

    public businessGoodsType() {
    }

    public int getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(int chooseNum) {
        this.chooseNum = chooseNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
