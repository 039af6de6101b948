package com.welvador.activetest.holder;

public class SpeedTestData {

    private Double avgDlRate;
    private Double avgUlRate;
    private Long timestamp;

    public void setAvgDlRate(Double avgDlRate) {
        this.avgDlRate = avgDlRate;
    }

    public void setAvgUlRate(Double avgUlRate) {
        this.avgUlRate = avgUlRate;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
