/*
 * Holds name and content text with an isCoose int flag as a mutable bean.
 */
package com.telrovex.app.newmodel;

public class titleModel {
    private String content;
    /**
     * An int that reads 0 until set; the class does not restrict it to 0 or 1.
     */
    private int isCoose;
    private String name;

    public titleModel() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsCoose() {
        return isCoose;
    }

    public void setIsCoose(int isCoose) {
        this.isCoose = isCoose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
