package com.telrovex.app.entity;

public class Vip1Info {
    public Vip1Info() {
    }
}
