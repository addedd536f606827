package com.telrovex.app.entity;

/**
 * Minimal record of an id, a name and a mobile number. All three are Strings, so an id with
 * leading zeros or non-digit characters is kept exactly as given.
 */
public class Vip {
    private String id;
    private String name;
    private String mobile;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
