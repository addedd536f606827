/*
 * Holds one address entry and lets it travel between Android components as a Parcelable.
 * writeToParcel writes all fourteen fields in a fixed order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, because a Parcel carries no
 * field names. Everything else is plain getters and setters over the same fields.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    private String areaCode;
    private int areaId;
    private String areaInfo;
    private String areaName;
    private String doorInformation;
    private int id;
    private String isDefault;
    /**
     * Both coordinates live in one String; nothing here splits or validates it.
     */
    private String lngAndLat;
    private String mobile;
    private int sex;
    private int tag;
    private String telephone;
    private String trueName;
    private String zip;

    public Address() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaCode);
        dest.writeInt(areaId);
        dest.writeString(areaInfo);
        dest.writeString(areaName);
        dest.writeString(doorInformation);
        dest.writeInt(id);
        dest.writeString(isDefault);
        dest.writeString(lngAndLat);
        dest.writeString(mobile);
        dest.writeInt(sex);
        dest.writeInt(tag);
        dest.writeString(telephone);
        dest.writeString(trueName);
        dest.writeString(zip);
    }

    /**
     * Each read takes the next value in write order. For example, the third read yields areaInfo
     * because areaInfo was the third value written.
     */
    protected Address(Parcel in) {
        areaCode = in.readString();
        areaId = in.readInt();
        areaInfo = in.readString();
        areaName = in.readString();
        doorInformation = in.readString();
        id = in.readInt();
        isDefault = in.readString();
        lngAndLat = in.readString();
        mobile = in.readString();
        sex = in.readInt();
        tag = in.readInt();
        telephone = in.readString();
        trueName = in.readString();
        zip = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild Address objects. newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
