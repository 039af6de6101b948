package com.welvador.activetest.holder;

import android.net.TrafficStats;

import com.welvador.passivesdk.capture.TrafficRateMonitor;

/**
 * Device throughput during a speed test: each reading gives the rate since the previous reading
 * (or since initializeValues), in Mbps.
 */
public class PassiveThroughput {

    private static PassiveThroughput instance;
    private long rxBytes;
    private long txBytes;
    private long rxTime;
    private long txTime;

    private PassiveThroughput() {
        initializeValues();
    }

    public static synchronized PassiveThroughput getInstance() {
        if (instance == null) {
            instance = new PassiveThroughput();
        }
        return instance;
    }

    public synchronized void initializeValues() {
        rxBytes = TrafficStats.getTotalRxBytes();
        txBytes = TrafficStats.getTotalTxBytes();
        rxTime = System.currentTimeMillis();
        txTime = rxTime;
    }

    public synchronized DataHolder getDlRateHolder() {
        long now = System.currentTimeMillis();
        long bytes = TrafficStats.getTotalRxBytes();
        DataHolder holder = reading(now - rxTime, bytes - rxBytes);
        rxBytes = bytes;
        rxTime = now;
        return holder;
    }

    public synchronized DataHolder getUlRateHolder() {
        long now = System.currentTimeMillis();
        long bytes = TrafficStats.getTotalTxBytes();
        DataHolder holder = reading(now - txTime, bytes - txBytes);
        txBytes = bytes;
        txTime = now;
        return holder;
    }

    private DataHolder reading(long durationMillis, long bytes) {
        DataHolder holder = new DataHolder(durationMillis, bytes);
        holder.setRate(TrafficRateMonitor.getInstance().calculateRateInMbps(durationMillis, bytes));
        return holder;
    }
}
