package com.telrovex.app.entity;

public class VipUpdate {
    private int level;

    public VipUpdate() {
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
