/*
 * Read-only view of an engineer-mode reply that Gson fills from the JSON keys timeout, login,
 * freq, cell and rssi. Each value, including the numeric-looking ones, is kept as the String
 * received, and a missing key leaves its field null.
 */
package com.welvador.passivesdk.holders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Engineer {

    @SerializedName("timeout")
    @Expose
    private String timeout;
    @SerializedName("login")
    @Expose
    private String login;
    @SerializedName("freq")
    @Expose
    private String freq;
    @SerializedName("cell")
    @Expose
    private String cell;
    @SerializedName("rssi")
    @Expose
    private String rssi;

    /**
     * @return The cell
     */
    public String getCell() {
        return cell;
    }

    /**
     * @return The freq
     */
    public String getFreq() {
        return freq;
    }

    /**
     * @return The login
     */
    public String getLogin() {
        return login;
    }

    /**
     * @return The rssi
     */
    public String getRssi() {
        return rssi;
    }

    public String getTimeout() {
        return timeout;
    }

    /**
     * timeout and login are printed without quotes, while freq, cell and rssi are quoted.
     */
    @Override
    public String toString() {
        return "Engineer{" +
                "timeout=" + timeout +
                ", login=" + login +
                ", freq='" + freq + '\'' +
                ", cell='" + cell + '\'' +
                ", rssi='" + rssi + '\'' +
                '}';
    }
}
