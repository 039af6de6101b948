/*
 * Holds one "rsrqRanges" entry as three JSON strings, color, min and max, with Parcel support that
 * writes and reads them as tagged values in a fixed order.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RsrqRange implements Parcelable {

    public RsrqRange(Parcel in) {
        // Reads follow writeToParcel's order of color, min, max. Adding a field means adding both
        // a write and a read at the same position, or every later value shifts by one.
        color = ((String) in.readValue((String.class.getClassLoader())));
        min = ((String) in.readValue((String.class.getClassLoader())));
        max = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Parcelable.Creator<RsrqRange> CREATOR = new Parcelable.Creator<RsrqRange>() {
        @Override
        public RsrqRange createFromParcel(Parcel in) {
            return new RsrqRange(in);
        }

        @Override
        public RsrqRange[] newArray(int size) {
            return new RsrqRange[size];
        }
    };
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("min")
    @Expose
    private String min;
    @SerializedName("max")
    @Expose
    private String max;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(color);
        dest.writeValue(min);
        dest.writeValue(max);
    }

    /**
     * Leaves color, min and max null. Each null survives a Parcel round trip as null.
     */
    public RsrqRange() {
    }

    public int describeContents() {
        return 0;
    }

}
