package com.welvador.nvcore.bean;

public class NeighbourInfo {

    private Integer earfcn;
    private Integer gsmCid;
    private Integer pci;
    private Integer psc;
    private Integer rsrp;
    private Integer rxLevel;
    private Integer wcdmaCid;

    public void setEarfcn(Integer earfcn) {
        this.earfcn = earfcn;
    }

    public void setGsmCid(Integer gsmCid) {
        this.gsmCid = gsmCid;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setPsc(Integer psc) {
        this.psc = psc;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public void setRxLevel(Integer rxLevel) {
        this.rxLevel = rxLevel;
    }

    public void setWcdmaCid(Integer wcdmaCid) {
        this.wcdmaCid = wcdmaCid;
    }
}
