/*
 * Holds one money record with status text, remarks, a poundage string and a creation time, and
 * makes it Parcelable so Android can pass it between components. writeToParcel writes the seven
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. The
 * CREATOR field is how Android rebuilds instances, by calling that constructor.
 */
package com.telrovex.app.takeaway.takeawaymodel;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardRecord implements Parcelable {

    private String withrecordid;
    /**
     * money is a double while withPoundage is a String, so any arithmetic between them needs the
     * string parsed first.
     */
    private double money;
    private String cashsatus;
    private String cashsatusValue;
    private String cashRemarks;
    private long createtime;
    private String withPoundage;


    public String getWithrecordid() {
        return withrecordid;
    }

    public void setWithrecordid(String withrecordid) {
        this.withrecordid = withrecordid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCashsatus() {
        return cashsatus;
    }

    public void setCashsatus(String cashsatus) {
        this.cashsatus = cashsatus;
    }

    public String getCashsatusValue() {
        return cashsatusValue;
    }

    public void setCashsatusValue(String cashsatusValue) {
        this.cashsatusValue = cashsatusValue;
    }

    public String getCashRemarks() {
        return cashRemarks;
    }

    public void setCashRemarks(String cashRemarks) {
        this.cashRemarks = cashRemarks;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getWithPoundage() {
        return withPoundage;
    }

    public void setWithPoundage(String withPoundage) {
        this.withPoundage = withPoundage;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field; writing
        // money before withrecordid while reading the other way round would shift every value and
        // misread their types. Parcel.writeString accepts null, which readString returns as null.
        dest.writeString(withrecordid);
        dest.writeDouble(money);
        dest.writeString(cashsatus);
        dest.writeString(cashsatusValue);
        dest.writeString(cashRemarks);
        dest.writeLong(createtime);
        dest.writeString(withPoundage);
    }

    public ForwardRecord() {

    }

    /**
     * Sets only money and the two status strings; withrecordid, cashRemarks and withPoundage stay
     * null and createtime stays 0, and they are parcelled that way.
     */
    public ForwardRecord(double money, String cashsatus, String cashsatusValue) {
        this.money = money;
        this.cashsatus = cashsatus;
        this.cashsatusValue = cashsatusValue;
    }


    protected ForwardRecord(Parcel in) {
        withrecordid = in.readString();
        money = in.readDouble();
        cashsatus = in.readString();
        cashsatusValue = in.readString();
        cashRemarks = in.readString();
        createtime = in.readLong();
        withPoundage = in.readString();

    }

    /**
     * Android looks up this public static field by name when unparcelling; newArray lets it build
     * typed arrays for parcelled lists.
     */
    public static final Creator<ForwardRecord> CREATOR = new Creator<ForwardRecord>() {
        @Override
        public ForwardRecord createFromParcel(Parcel source) {
            return new ForwardRecord(source);
        }

        @Override
        public ForwardRecord[] newArray(int size) {
            return new ForwardRecord[size];
        }
    };
}
