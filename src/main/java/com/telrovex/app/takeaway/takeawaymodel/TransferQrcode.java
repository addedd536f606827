/*
 * Carries a user's transfer details (head image, true name, user id and user name) between Android
 * components as a Parcelable. writeToParcel flattens the four strings, and the CREATOR rebuilds an
 * object through the protected Parcel constructor.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferQrcode implements Parcelable {
    private String headImg;
    private String trueName;
    private String userId;
    private String userName;

    public TransferQrcode() {
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four strings in a fixed order that the Parcel constructor reads back in the
        // same order. Adding, removing or reordering a field means changing both places together,
        // or values land in the wrong fields.
        dest.writeString(headImg);
        dest.writeString(trueName);
        dest.writeString(userId);
        dest.writeString(userName);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them.
     */
    protected TransferQrcode(Parcel in) {
        headImg = in.readString();
        trueName = in.readString();
        userId = in.readString();
        userName = in.readString();
    }

    /**
     * The Parcelable contract needs this static CREATOR; Android looks it up to rebuild
     * TransferQrcode objects and arrays from a Parcel.
     */
    public static final Creator<TransferQrcode> CREATOR = new Creator<TransferQrcode>() {
        @Override
        public TransferQrcode createFromParcel(Parcel in) {
            return new TransferQrcode(in);
        }

        @Override
        public TransferQrcode[] newArray(int size) {
            return new TransferQrcode[size];
        }
    };
}
