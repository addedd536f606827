package com.telrovex.app.takeaway.takeawaymodel;

public class NewClassType {
    public NewClassType() {
    }
}
