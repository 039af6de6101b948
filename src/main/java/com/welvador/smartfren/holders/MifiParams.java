package com.welvador.smartfren.holders;

public class MifiParams {

    private String band_mifi;
    private String cellId;
    private String cgiMifi;
    private String deviceType;
    private String dlBandwidth;
    private String dlEARFCN;
    private String dlFrequency;
    private String ecgi;
    private String login;
    private String operationMode;
    private String pci;
    private String plmn;
    private String rsrp;
    private String rsrq;
    private String rssi;
    private String sinr;
    private String timeout;
    private String ulBandWidth;
    private String ulEARFCN;
    private String ulFrequency;
    private String eNodeBMifi;

    public void setBand_mifi(String band_mifi) {
        this.band_mifi = band_mifi;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public void setCgiMifi(String cgiMifi) {
        this.cgiMifi = cgiMifi;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDlBandwidth() {
        return dlBandwidth;
    }

    public void setDlBandwidth(String dlBandwidth) {
        this.dlBandwidth = dlBandwidth;
    }

    public String getDlEARFCN() {
        return dlEARFCN;
    }

    public void setDlEARFCN(String dlEARFCN) {
        this.dlEARFCN = dlEARFCN;
    }

    public String getDlFrequency() {
        return dlFrequency;
    }

    public void setDlFrequency(String dlFrequency) {
        this.dlFrequency = dlFrequency;
    }

    public String getEcgi() {
        return ecgi;
    }

    public void setEcgi(String ecgi) {
        this.ecgi = ecgi;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getOperationMode() {
        return operationMode;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public String getPci() {
        return pci;
    }

    public void setPci(String pci) {
        this.pci = pci;
    }

    public String getPlmn() {
        return plmn;
    }

    public void setPlmn(String plmn) {
        this.plmn = plmn;
    }

    public String getRsrp() {
        return rsrp;
    }

    public void setRsrp(String rsrp) {
        this.rsrp = rsrp;
    }

    public String getRsrq() {
        return rsrq;
    }

    public void setRsrq(String rsrq) {
        this.rsrq = rsrq;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public String getSinr() {
        return sinr;
    }

    public void setSinr(String sinr) {
        this.sinr = sinr;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getUlBandWidth() {
        return ulBandWidth;
    }

    public void setUlBandWidth(String ulBandWidth) {
        this.ulBandWidth = ulBandWidth;
    }

    public String getUlEARFCN() {
        return ulEARFCN;
    }

    public void setUlEARFCN(String ulEARFCN) {
        this.ulEARFCN = ulEARFCN;
    }

    public String getUlFrequency() {
        return ulFrequency;
    }

    public void setUlFrequency(String ulFrequency) {
        this.ulFrequency = ulFrequency;
    }

    public void seteNodeBMifi(String eNodeBMifi) {
        this.eNodeBMifi = eNodeBMifi;
    }
}
