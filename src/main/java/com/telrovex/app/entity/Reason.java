/*
 * Holds one text value, content, with a getter and setter and no other logic.
 */
package com.telrovex.app.entity;

public class Reason {
    private String content;

    public Reason() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
