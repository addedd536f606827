/*
 * Holds one upper-level class entry: a name, a String id, an int isChoose and a list of ClassLv2
 * entries under it, each set only through its own setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.util.ArrayList;

public class ClassLv1 {
    private String className;
    private String id;
    /**
     * isChoose is an int, not a boolean, and reads 0 until set.
     */
    private int isChoose;
    /**
     * Null until setTwoClass runs; the stored list is the caller's own reference.
     */
    private ArrayList<ClassLv2> twoClass;

    public ClassLv1() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public ArrayList<ClassLv2> getTwoClass() {
        return twoClass;
    }

    public void setTwoClass(ArrayList<ClassLv2> twoClass) {
        this.twoClass = twoClass;
    }
}
