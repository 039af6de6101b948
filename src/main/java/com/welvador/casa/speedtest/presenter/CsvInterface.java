/*
 * Declares a contract for turning connection readings into comma-separated text: one method each
 * for 2G, 3G, LTE and WiFi (each given an Active), one taking no input, and one taking a Context.
 */
package com.welvador.casa.speedtest.presenter;

import android.content.Context;

import com.welvador.casa.speedtest.beans.Active;

public interface CsvInterface {
    /**
     * Field separator placed between values in every string these methods return.
     */
    public static final String CSV_SEPARATOR = ",";

    public String get2gValuesInCsv(Active active);

    public String get3gValuesInCsv(Active active);

    public String getLteValuesInCsv(Active active);

    public String getNoneValuesInCsv();

    public String getValuesInCsv(Context context);

    public String getWiFiValuesInCsv(Active active);
}
