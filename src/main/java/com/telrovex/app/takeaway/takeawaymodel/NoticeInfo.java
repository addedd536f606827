package com.telrovex.app.takeaway.takeawaymodel;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    public NoticeInfo() {
    }
}
