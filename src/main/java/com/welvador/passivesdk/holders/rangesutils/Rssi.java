/*
 * Holds the list read from the "rssiRanges" JSON key and carries it across an Android Parcel.
 * CREATOR passes the Parcel to the constructor, which rebuilds the list that writeToParcel wrote.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rssi implements Parcelable {

    public Rssi(Parcel in) {
        rssiRanges = new ArrayList<RssiRange>();
        // Each RssiRange is rebuilt through its own CREATOR and appended to the new list. A null
        // list that was written comes back empty.
        in.readList(rssiRanges, RssiRange.class.getClassLoader());
    }

    public static final Creator<Rssi> CREATOR = new Creator<Rssi>() {
        @Override
        public Rssi createFromParcel(Parcel in) {
            return new Rssi(in);
        }

        @Override
        public Rssi[] newArray(int size) {
            return new Rssi[size];
        }
    };

    @SerializedName("rssiRanges")
    @Expose
    private List<RssiRange> rssiRanges = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rssiRanges);
    }
}
