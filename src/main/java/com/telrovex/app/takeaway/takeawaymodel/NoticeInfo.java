/*
 * Serializable holder for a title and a content string; it declares no serialVersionUID, so Java
 * serialization computes one from the class shape, and adding or removing fields changes that
 * computed value.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    private String title;
    private String content;

    public NoticeInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
