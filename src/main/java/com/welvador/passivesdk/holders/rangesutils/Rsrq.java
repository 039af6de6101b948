/*
 * Holds the list read from the "rsrqRanges" JSON key and carries it across an Android Parcel.
 * CREATOR hands the Parcel to the constructor, which reads back the list that writeToParcel wrote.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rsrq implements Parcelable {

    public Rsrq(Parcel in) {
        rsrqRanges = new ArrayList<RsrqRange>();
        // readList appends into the list created just before it. A list that was null when written
        // arrives here as empty.
        in.readList(rsrqRanges, RsrqRange.class.getClassLoader());
    }

    public static final Parcelable.Creator<Rsrq> CREATOR = new Parcelable.Creator<Rsrq>() {
        @Override
        public Rsrq createFromParcel(Parcel in) {
            return new Rsrq(in);
        }

        @Override
        public Rsrq[] newArray(int size) {
            return new Rsrq[size];
        }
    };
    @SerializedName("rsrqRanges")
    @Expose
    private List<RsrqRange> rsrqRanges = null;

    /**
     * Starts with the list null until something sets the field, such as Gson filling it from JSON
     * through reflection.
     */
    public Rsrq() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rsrqRanges);
    }

}
