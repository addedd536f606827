package com.telrovex.app.entity;

public class MallPurGood {
    private int id;

    public MallPurGood() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
