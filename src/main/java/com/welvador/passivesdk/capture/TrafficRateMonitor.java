package com.welvador.passivesdk.capture;

import android.net.TrafficStats;

import com.welvador.activetest.holder.DataHolder;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Singleton that measures traffic since the last resetCounters(). The first baseline is taken when
 * the instance is created.
 */
public class TrafficRateMonitor {

    private long startTimeMillis;
    private long txBytesBaseline;
    private long rxBytesBaseline;
    private static TrafficRateMonitor instance = null;
    private static final String TAG = "o";
    private DataHolder downloadRate;
    private DataHolder uploadRate;

    /**
     * Private constructor.
     */
    private TrafficRateMonitor() {
        super();
        resetCounters();
    }

    /**
     * Returns singleton instance of Traffic Rate Monitor.
     *
     * @return TrafficRateMonitor instance
     */
    public static TrafficRateMonitor getInstance() {
        if (null == instance) {
            instance = new TrafficRateMonitor();
        }
        return instance;
    }

    /**
     * Returns DataHolder instance containing DownLink rate,
     * data usage and duration.
     *
     * @return DataHolder instance
     */
    public DataHolder getDlRateHolder() {
        DataHolder dataHolder = new DataHolder();
        try {
            // Duration and byte count both run from the last reset, so they cover the same window.
            long durationMillis = System.currentTimeMillis() - startTimeMillis;
            long dataUsage = TrafficStats.getTotalRxBytes() - rxBytesBaseline;
            dataHolder.setRate(calculateRateInMbps(durationMillis,
                    dataUsage));
            dataHolder.setDuration(durationMillis);
            dataHolder.setBytes(dataUsage);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getDlRateHolder() :" + e.getMessage());
        }
        return dataHolder;
    }

    /**
     * Returns DataHolder instance containing UpLink rate,
     * data usage and duration.
     *
     * @return DataHolder instance
     */
    public DataHolder getUlRateHolder() {

        DataHolder dataHolder = new DataHolder();
        try {

            long durationMillis = System.currentTimeMillis() - startTimeMillis;

            long dataUsage = TrafficStats.getTotalTxBytes() - txBytesBaseline;


            dataHolder.setRate(calculateRateInMbps(durationMillis,
                    dataUsage));
            dataHolder.setDuration(durationMillis);
            dataHolder.setBytes(dataUsage);
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getStartOfDayInMillis() :" + e.getMessage());
        }
        return dataHolder;

    }


    /**
     * Resets counters that are used for calculating
     * data usage.
     */
    public void resetCounters() {
        try {
            txBytesBaseline = TrafficStats.getTotalTxBytes();
            rxBytesBaseline = TrafficStats.getTotalRxBytes();
            startTimeMillis = System.currentTimeMillis();
        } catch (Exception e) {
            SdkLogger.error(TAG, "Exception: getStartOfDayInMillis() :" + e.getMessage());
        }
    }

    /**
     * Calculates the rate in MBPS.
     *
     * @param durationMillis the duration in milliseconds
     * @param dataUsage      the data used during the duration
     * @return the rate in MBPS
     */
    public double calculateRateInMbps(long durationMillis, long dataUsage) {
        double rateInMbps = 0.0;
        if (durationMillis > 0) {
            long rate = 0;
            try {
                rate = (dataUsage / durationMillis);
            } catch (Exception e) {
                SdkLogger.error(TAG, "Exception: calculateRateInMbps()" + e.getMessage());
                rate = 0;
            }
            rateInMbps = (((rate * 1000)
                    * 0.0078125) *
                    (0.0009765625));
        }
        return rateInMbps;
    }

    /**
     * Takes the rates since the last refresh or reset, then starts a new window.
     */
    public void refresh() {
        downloadRate = getDlRateHolder();
        uploadRate = getUlRateHolder();
        resetCounters();
    }

    public DataHolder getDownloadRate() {
        return downloadRate;
    }

    public DataHolder getUploadRate() {
        return uploadRate;
    }
}
