package com.welvador.nvcore.bean;

public class MccMncOpeartorMap {

    private Integer mcc;
    private Integer mnc;
    private String operatorName;
    private Boolean roaming;

    public void setRoamingAllowed(Boolean roamingAllowed) {
        this.roaming = roamingAllowed;
    }

    public Integer getMcc() {
        return mcc;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public Integer getMnc() {
        return mnc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Boolean getRoaming() {
        return roaming;
    }
}
