package com.welvador.feedback.holder;

import com.google.gson.annotations.SerializedName;

public class ActiveTestPerSecondCallBack {

    private Double dlValue;
    private Double jitter;
    private Double latency;
    private Double pcktLoss;
    private Integer rsrp;
    private String rsrq;
    private String rssi;
    private String sinr;
    @SerializedName("UlValue")
    private Double ulValue;

    public void setDlValue(Double dlValue) {
        this.dlValue = dlValue;
    }

    public void setJitter(Double jitter) {
        this.jitter = jitter;
    }

    public void setLatency(Double latency) {
        this.latency = latency;
    }

    public void setPcktLoss(Double pcktLoss) {
        this.pcktLoss = pcktLoss;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public void setSinr(String sinr) {
        this.sinr = sinr;
    }

    public void setUlValue(Double ulValue) {
        this.ulValue = ulValue;
    }
}
