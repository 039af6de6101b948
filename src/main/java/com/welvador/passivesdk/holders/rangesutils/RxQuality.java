/*
 * Holds the list bound to the "rxqualityRanges" JSON key and carries it across an Android Parcel.
 * CREATOR hands the Parcel to the constructor, which rebuilds the list that writeToParcel wrote.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public   class RxQuality implements Parcelable {

    public RxQuality(Parcel in) {
        rxQualityRanges = new ArrayList<RxQualityRange>();
        // Entries come back through the RxQualityRange CREATOR and are appended to the list
        // created just above. A null list that was written out is read back as empty.
        in.readList(rxQualityRanges, RxQualityRange.class.getClassLoader());
    }

    public static final Creator<RxQuality> CREATOR = new Creator<RxQuality>() {
        @Override
        public RxQuality createFromParcel(Parcel in) {
            return new RxQuality(in);
        }

        @Override
        public RxQuality[] newArray(int size) {
            return new RxQuality[size];
        }
    };

    /**
     * The JSON key is spelled "rxqualityRanges" in lower case, unlike the field. SerializedName
     * pins Gson to that key regardless of the field's spelling.
     */
    @SerializedName("rxqualityRanges")
    @Expose
    private List<RxQualityRange> rxQualityRanges = null;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(rxQualityRanges);
    }

}
