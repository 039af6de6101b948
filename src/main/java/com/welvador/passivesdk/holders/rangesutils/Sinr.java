/*
 * Holds the list read from the "sinrRanges" JSON key and carries it across an Android Parcel.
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

public class Sinr implements Parcelable {
    public Sinr(Parcel in) {
        sinrRanges = new ArrayList<SinrRange>();
        // readList only appends, so the list is created first. Each SinrRange is rebuilt through
        // its own CREATOR.
        in.readList(sinrRanges, SinrRange.class.getClassLoader());
    }

    public static final Creator<Sinr> CREATOR = new Creator<Sinr>() {
        @Override
        public Sinr createFromParcel(Parcel in) {
            return new Sinr(in);
        }

        @Override
        public Sinr[] newArray(int size) {
            return new Sinr[size];
        }
    };

    @SerializedName("sinrRanges")
    @Expose
    private List<SinrRange> sinrRanges = null;

      /**
       * Leaves the list null. Writing such an object to a Parcel makes the reading side get an
       * empty list, not null.
       */
      public Sinr() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(sinrRanges);
    }

}
