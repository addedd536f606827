package com.telrovex.app.entity;

public class Vip {
    private String id;
    private String name;

    public Vip() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
