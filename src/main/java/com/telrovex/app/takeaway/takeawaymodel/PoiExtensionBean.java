/*
 * Carries a rating string and an opening-time string and can be passed between Android components
 * as a Parcelable.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiExtensionBean implements Parcelable {
    private String mRating;
    private String opentime;

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the values.
     */
    protected PoiExtensionBean(Parcel in) {
        mRating = in.readString();
        opentime = in.readString();
    }

    public PoiExtensionBean() {
    }

    public String getMRating() {
        return mRating;
    }

    public void setMRating(String mRating) {
        this.mRating = mRating;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public static final Creator<PoiExtensionBean> CREATOR = new Creator<PoiExtensionBean>() {
        @Override
        public PoiExtensionBean createFromParcel(Parcel in) {
            return new PoiExtensionBean(in);
        }

        @Override
        public PoiExtensionBean[] newArray(int size) {
            return new PoiExtensionBean[size];
        }
    };

    /**
     * 0 because only two strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRating);
        dest.writeString(opentime);
    }
}
