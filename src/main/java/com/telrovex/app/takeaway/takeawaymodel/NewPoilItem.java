/*
 * Holds an adCode and a LatLonPoint, and implements Android's Parcelable so both can travel in an
 * Intent or Bundle. writeToParcel writes adCode and then the point, and the Parcel constructor
 * reads them back in that same order; the nested LatLonPoint does the same with latitude and then
 * longitude. Each class exposes a CREATOR that Android calls to rebuild instances from a Parcel.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class NewPoilItem implements Parcelable {
    private String adCode;
    private NewPoilItem.LatLonPoint latLonPoint;

    public NewPoilItem() {
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public NewPoilItem.LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(NewPoilItem.LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor; adding or
        // moving a field on one side only makes reads return the wrong values.
        dest.writeString(adCode);
        // writeParcelable records the point's class name before its data, and a null latLonPoint
        // is written too and reads back as null.
        dest.writeParcelable(latLonPoint, flags);
    }

    protected NewPoilItem(Parcel in) {
        adCode = in.readString();
        // Passing LatLonPoint's class loader lets the recorded class name be resolved when the
        // Parcel is read.
        latLonPoint = in.readParcelable(NewPoilItem.LatLonPoint.class.getClassLoader());
    }

    public static final Creator<NewPoilItem> CREATOR = new Creator<NewPoilItem>() {
        @Override
        public NewPoilItem createFromParcel(Parcel in) {
            // Builds the item by reading the Parcel in the order writeToParcel used.
            return new NewPoilItem(in);
        }

        @Override
        public NewPoilItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new NewPoilItem[size];
        }
    };

    /**
     * Static nested class, so a point can be made and parcelled on its own without an outer
     * NewPoilItem.
     */
    public static class LatLonPoint implements Parcelable {
        private double latitude;
        private double longitude;

        public LatLonPoint() {
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Latitude is written before longitude, the reverse of the "longitude,latitude" text
            // order in Login, and the constructor below reads them in this same order.
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        /**
         * Reads two doubles as latitude then longitude, so it only works on data written by
         * writeToParcel above.
         */
        protected LatLonPoint(Parcel in) {
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        public static final Creator<LatLonPoint> CREATOR = new Creator<LatLonPoint>() {
            @Override
            public LatLonPoint createFromParcel(Parcel in) {
                return new LatLonPoint(in);
            }

            @Override
            public LatLonPoint[] newArray(int size) {
                return new LatLonPoint[size];
            }
        };
    }
}
