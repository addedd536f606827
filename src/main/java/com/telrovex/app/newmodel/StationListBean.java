package com.telrovex.app.newmodel;

public class StationListBean {
    private String id;

    public StationListBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
