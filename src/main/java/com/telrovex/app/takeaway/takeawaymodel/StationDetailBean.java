/*
 * Holds the details of one station: name, address, coordinates, an int express value, and a
 * person's real name, mobile and profile image URL, each with a getter and setter.
 */
package com.telrovex.app.takeaway.takeawaymodel;

public class StationDetailBean {
    private String address;
    private int express;
    /**
     * Latitude and longitude are Strings here, not doubles as in StoreInfo, so they must be parsed
     * before any distance or map math; a null or non-numeric value fails at that parse.
     */
    private String lat;
    private String lng;
    private String name;
    private String userDataImageUrl;
    private String userMoblie;
    private String userRealName;

    public StationDetailBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getExpress() {
        return express;
    }

    public void setExpress(int express) {
        this.express = express;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserDataImageUrl() {
        return userDataImageUrl;
    }

    public void setUserDataImageUrl(String userDataImageUrl) {
        this.userDataImageUrl = userDataImageUrl;
    }

    /**
     * The field and its accessors share the spelling userMoblie; renaming any of them changes the
     * property name seen by any reflection-based mapper.
     */
    public String getUserMoblie() {
        return userMoblie;
    }

    public void setUserMoblie(String userMoblie) {
        this.userMoblie = userMoblie;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }
}
