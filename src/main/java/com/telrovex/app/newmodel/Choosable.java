package com.telrovex.app.newmodel;

/**
 * Holds area and door information, a coordinate string, a contact mobile number and true name, an
 * int id and an int type code, with no logic beyond getters and setters.
 */
public class Choosable {
    private String areaInfo;
    private String doorInformation;
    private int id;
    /**
     * Longitude and latitude share this one String, and this class never splits or parses it, so a
     * caller needing the two numbers must split it on the separator its source uses.
     */
    private String lngAndLat;
    private String mobile;
    private String trueName;
    /**
     * Zero by default, so an unset type cannot be told apart from a type code of zero.
     */
    private int type;

    public Choosable() {
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getDoorInformation() {
        return doorInformation;
    }

    public void setDoorInformation(String doorInformation) {
        this.doorInformation = doorInformation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
