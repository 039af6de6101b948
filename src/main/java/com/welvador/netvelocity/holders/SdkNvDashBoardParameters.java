package com.welvador.netvelocity.holders;

public class SdkNvDashBoardParameters {

    private Long capturedOn;
    private Integer cellId;
    private Integer count;
    private Integer ecNo;
    private Integer lac;
    private Integer mcc;
    private Integer mnc;
    private String networkType;
    private Long nrCellId;
    private Long nrCgi;
    private Integer nrPci;
    private Integer nrTac;
    private Integer pci;
    private Integer psc;
    private String requester;
    private Integer rscp;
    // The hourly chart adds these four up row by row; a reading of 0 (none) keeps this default.
    private Integer rsrp = 0;
    private Integer rsrq;
    private Integer rssi;
    private Integer rxLevel;
    private Integer rxquality;
    private Float sinr = 0f;
    private Integer ssRsrp = 0;
    private Integer ssRsrq;
    private Integer ssRssi;
    private Double ssSinr = 0d;
    private Integer tac;

    public Long getCapturedOn() {
        return capturedOn;
    }

    public void setCapturedOn(Long capturedOn) {
        this.capturedOn = capturedOn;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEcNo(Integer ecNo) {
        this.ecNo = ecNo;
    }

    public void setLac(Integer lac) {
        this.lac = lac;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNrCellId(Long nrCellId) {
        this.nrCellId = nrCellId;
    }

    public void setNrCgi(Long nrCgi) {
        this.nrCgi = nrCgi;
    }

    public void setNrPci(Integer nrPci) {
        this.nrPci = nrPci;
    }

    public void setNrTac(Integer nrTac) {
        this.nrTac = nrTac;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setRscp(Integer rscp) {
        this.rscp = rscp;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRsrq(Integer rsrq) {
        this.rsrq = rsrq;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }

    public void setRxquality(Integer rxquality) {
        this.rxquality = rxquality;
    }

    public Float getSinr() {
        return sinr;
    }

    public void setSinr(Float sinr) {
        this.sinr = sinr;
    }

    public Integer getSsRsrp() {
        return ssRsrp;
    }

    public void setSsRsrp(Integer ssRsrp) {
        this.ssRsrp = ssRsrp;
    }

    public void setSsRsrq(Integer ssRsrq) {
        this.ssRsrq = ssRsrq;
    }

    public void setSsRssi(Integer ssRssi) {
        this.ssRssi = ssRssi;
    }

    public Double getSsSinr() {
        return ssSinr;
    }

    public void setSsSinr(Double ssSinr) {
        this.ssSinr = ssSinr;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }
}
