/*
 * Holds the list bound to the "rxlevelRanges" JSON key and carries it across an Android Parcel.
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

public class RxLevel implements Parcelable {

    public RxLevel(Parcel in) {
        rxLevelRanges = new ArrayList<RxLevelRange>();
        // readList appends into the fresh list, rebuilding each entry through the RxLevelRange
        // CREATOR. A null list that was written comes back empty.
        in.readList(rxLevelRanges, RxLevelRange.class.getClassLoader());
    }

    public static final Creator<RxLevel> CREATOR = new Creator<RxLevel>() {
        @Override
        public RxLevel createFromParcel(Parcel in) {
            return new RxLevel(in);
        }

        @Override
        public RxLevel[] newArray(int size) {
            return new RxLevel[size];
        }
    };

    /**
     * The JSON key is spelled "rxlevelRanges", unlike the field name. SerializedName makes Gson
     * use that key, so renaming the field does not change the JSON form.
     */
    @SerializedName("rxlevelRanges")
    @Expose
    private List<RxLevelRange> rxLevelRanges = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rxLevelRanges);
    }
}
