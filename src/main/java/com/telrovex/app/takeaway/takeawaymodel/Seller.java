/*
 * Carries four strings and can travel through an Android Parcel, e.g. in an Intent extra or
 * Bundle: writeToParcel writes the fields, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Seller implements Parcelable {
    private String acImgPath;
    private String id;
    private String trueName;
    private String userName;

    public Seller() {
    }

    public String getAcImgPath() {
        return acImgPath;
    }

    public void setAcImgPath(String acImgPath) {
        this.acImgPath = acImgPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes acImgPath, id, trueName, userName in that order; the Parcel constructor must read
     * them in the same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(acImgPath);
        dest.writeString(id);
        dest.writeString(trueName);
        dest.writeString(userName);
    }

    protected Seller(Parcel in) {
        acImgPath = in.readString();
        id = in.readString();
        trueName = in.readString();
        userName = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Seller objects and arrays
     * when unparceling.
     */
    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };
}
