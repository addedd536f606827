/*
 * Holds one ClassLv2 entry: a name, an int id and the two int values isFu and isMain, each a plain
 * get/set with no checks.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class ClassLv2 {
    private String className;
    /**
     * Unlike ClassLv1, whose id is a String, the id here is an int and reads 0 until set.
     */
    private int id;
    private int isFu;
    private int isMain;

    public ClassLv2() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsFu() {
        return isFu;
    }

    public void setIsFu(int isFu) {
        this.isFu = isFu;
    }

    public int getIsMain() {
        return isMain;
    }

    public void setIsMain(int isMain) {
        this.isMain = isMain;
    }
}
