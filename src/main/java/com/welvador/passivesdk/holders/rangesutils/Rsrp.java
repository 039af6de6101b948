/*
 * Holds the list read from the "rsrpRanges" JSON key and carries it across an Android Parcel.
 * CREATOR hands the Parcel to the constructor, which rebuilds the list that writeToParcel wrote.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public   class Rsrp implements Parcelable {

    public Rsrp(Parcel in) {
        rsrpRanges = new ArrayList<RsrpRange>();
        // Entries are rebuilt through the RsrpRange CREATOR and appended to the fresh list.
        in.readList(rsrpRanges, RsrpRange.class.getClassLoader());
    }

    public static final Parcelable.Creator<Rsrp> CREATOR = new Parcelable.Creator<Rsrp>() {
        @Override
        public Rsrp createFromParcel(Parcel in) {
            return new Rsrp(in);
        }

        @Override
        public Rsrp[] newArray(int size) {
            return new Rsrp[size];
        }
    };
    @SerializedName("rsrpRanges")
    @Expose
    private List<RsrpRange> rsrpRanges = null;

    /**
     * Leaves the list null. Writing such an object to a Parcel makes the reading side see an empty
     * list rather than null.
     */
    public Rsrp() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rsrpRanges);
    }

}
