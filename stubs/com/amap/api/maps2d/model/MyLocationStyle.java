// Stand-in for AMap's my-location marker style (maps2d).
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
