package com.telrovex.app.entity;

public class GoodsVip {
    private String id;

    public GoodsVip() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
