/*
 * Holds one "ecnoRanges" entry as three JSON strings, color, min and max, kept as text with no
 * numeric parsing here. Parcel support writes them as tagged values and reads them back in the
 * same order.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcnoRange implements Parcelable {
    public EcnoRange(Parcel in) {
        // The reads must follow writeToParcel's order of color, min, max. Swapping two of these
        // lines would, for min "-12" and max "-6", hand back min "-6".
        color = ((String) in.readValue((String.class.getClassLoader())));
        min = ((String) in.readValue((String.class.getClassLoader())));
        max = ((String) in.readValue((String.class.getClassLoader())));
    }

    public static final Creator<EcnoRange> CREATOR = new Creator<EcnoRange>() {
        @Override
        public EcnoRange createFromParcel(Parcel in) {
            return new EcnoRange(in);
        }

        @Override
        public EcnoRange[] newArray(int size) {
            return new EcnoRange[size];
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

    @Override
    public int describeContents() {
        return 0;
    }

}
