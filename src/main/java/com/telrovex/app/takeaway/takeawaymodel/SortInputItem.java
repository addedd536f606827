/*
 * Holds a name and two int flags for one entry, filled through the three-argument constructor or
 * the setters, with no checks on their values.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class SortInputItem {
    private String name;
    private int isEdit;//是否需要编辑
    private int isNoDelect;//是否不能删除

    /**
     * Leaves name null and both flags 0.
     */
    public SortInputItem() {

    }

    public int getIsNoDelect() {
        return isNoDelect;
    }

    public void setIsNoDelect(int isNoDelect) {
        this.isNoDelect = isNoDelect;
    }

    public SortInputItem(String name, int isEdit, int isNoDelect) {
        this.name = name;
        this.isEdit = isEdit;
        this.isNoDelect = isNoDelect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }
}
