/*
 * A named entry with an isChoose flag and a parenetName, shown in a multi-type list as item type
 * 1.
 */
package com.telrovex.app.newmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PropertySelection2 implements MultiItemEntity {
    /**
     * An int rather than a boolean, so it reads 0 until set, and any value is stored as given.
     */
    private int isChoose;
    private String name;
    private String parenetName;

    public PropertySelection2() {
    }

    @Override
    public int getItemType() {
        // Returns 1 whatever the object's state; a mixed list relies on this differing from
        // PropertySelection's 0 to pick the layout.
        return 1;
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

    public String getParenetName() {
        return parenetName;
    }

    public void setParenetName(String parenetName) {
        this.parenetName = parenetName;
    }
}
