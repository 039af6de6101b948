/*
 * Groups the eight per-metric range sets, one field per JSON key from "rsrp" to "rxquality", into
 * one object that Gson can fill and that can cross an Android Parcel. writeToParcel writes each
 * set with writeValue, which records the set's class. The constructor then reads the sets back in
 * the same fixed order, rebuilding each one through that class's CREATOR.
 */
package com.welvador.passivesdk.holders.rangesutils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ranges implements Parcelable {

    /**
     * Each readValue takes the next tagged value, so this order must match writeToParcel exactly.
     * Reading sinr before rsrq would meet a Rsrq object and throw ClassCastException on the Sinr
     * cast. A set that was null when written comes back null.
     */
    public Ranges(Parcel in) {
        rsrp = ((Rsrp) in.readValue((Rsrp.class.getClassLoader())));
        rsrq = ((Rsrq) in.readValue((Rsrq.class.getClassLoader())));
        sinr = ((Sinr) in.readValue((Sinr.class.getClassLoader())));
        rssi = ((Rssi) in.readValue((Rssi.class.getClassLoader())));
        rscp = ((Rscp) in.readValue((Rscp.class.getClassLoader())));
        ecno = ((Ecno) in.readValue((Ecno.class.getClassLoader())));
        rxlevel = ((RxLevel) in.readValue((RxLevel.class.getClassLoader())));
        rxquality = ((RxQuality) in.readValue((RxQuality.class.getClassLoader())));
    }

    public static final Parcelable.Creator<Ranges> CREATOR = new Parcelable.Creator<Ranges>() {
        @Override
        public Ranges createFromParcel(Parcel in) {
            return new Ranges(in);
        }

        @Override
        public Ranges[] newArray(int size) {
            return new Ranges[size];
        }
    };

    @SerializedName("rsrp")
    @Expose
    private Rsrp rsrp;

    @SerializedName("rsrq")
    @Expose
    private Rsrq rsrq;

    @SerializedName("sinr")
    @Expose
    private Sinr sinr;

    @SerializedName("rssi")
    @Expose
    private Rssi rssi;

    @SerializedName("rscp")
    @Expose
    private Rscp rscp;

    @SerializedName("ecno")
    @Expose
    private Ecno ecno;

    @SerializedName("rxlevel")
    @Expose
    private RxLevel rxlevel;

    @SerializedName("rxquality")
    @Expose
    private RxQuality rxquality;

    /**
     * The order of these eight writes is the contract the Parcel constructor reads against. Adding
     * a metric means adding it at the same position in both places.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rsrp);
        dest.writeValue(rsrq);
        dest.writeValue(sinr);
        dest.writeValue(rssi);
        dest.writeValue(rscp);
        dest.writeValue(ecno);
        dest.writeValue(rxlevel);
        dest.writeValue(rxquality);
    }

    public int describeContents() {
        return 0;
    }

}
