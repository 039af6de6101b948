/*
 * Holds the list read from the "ecnoRanges" JSON key and carries it across an Android Parcel.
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

public class Ecno implements Parcelable {
    public Ecno(Parcel in) {
        ecnoRanges = new ArrayList<EcnoRange>();
        // readList only appends, so the ArrayList is created first. Each entry is rebuilt through
        // the EcnoRange CREATOR, and a list written as null comes back empty rather than null.
        in.readList(ecnoRanges, EcnoRange.class.getClassLoader());
    }

    public static final Creator<Ecno> CREATOR = new Creator<Ecno>() {
        @Override
        public Ecno createFromParcel(Parcel in) {
            return new Ecno(in);
        }

        @Override
        public Ecno[] newArray(int size) {
            return new Ecno[size];
        }
    };

    @SerializedName("ecnoRanges")
    @Expose
    private List<EcnoRange> ecnoRanges = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(ecnoRanges);
    }

}
