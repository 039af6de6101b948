/*
 * Holds the list read from the "rscpRanges" JSON key and carries it across an Android Parcel.
 * CREATOR passes the Parcel to the constructor, which reads back the list that writeToParcel
 * wrote.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rscp implements Parcelable {
    public Rscp(Parcel in) {
        rscpRanges = new ArrayList<RscpRange>();
        // The target list must exist before readList, which only appends. Each RscpRange comes
        // back through its own CREATOR, and a null list that was written out is read back as
        // empty.
        in.readList(rscpRanges, RscpRange.class.getClassLoader());
    }

    public static final Creator<Rscp> CREATOR = new Creator<Rscp>() {
        @Override
        public Rscp createFromParcel(Parcel in) {
            return new Rscp(in);
        }

        @Override
        public Rscp[] newArray(int size) {
            return new Rscp[size];
        }
    };

    @SerializedName("rscpRanges")
    @Expose
    private List<RscpRange> rscpRanges = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rscpRanges);
    }

}
