package com.welvador.rcp.holder.feedback;

public class NetworkDetail {

    private Number arfcn;
    private Integer cellId;
    private Integer mcc;
    private Integer mnc;
    private String networkSubtype;
    private String networkType;
    private String nrBand;
    private Long nrCellId;
    private Integer nrPci;
    private Integer nrTac;
    private String operator;
    private String operatorName;
    private Integer pci;
    private Integer tac;

    public void setArfcn(Number arfcn) {
        this.arfcn = arfcn;
    }

    public void setCellId(Integer cellId) {
        this.cellId = cellId;
    }

    public void setMcc(Integer mcc) {
        this.mcc = mcc;
    }

    public void setMnc(Integer mnc) {
        this.mnc = mnc;
    }

    public void setNetworkSubtype(String networkSubtype) {
        this.networkSubtype = networkSubtype;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setNrBand(String nrBand) {
        this.nrBand = nrBand;
    }

    public void setNrCellId(Long nrCellId) {
        this.nrCellId = nrCellId;
    }

    public void setNrPci(Integer nrPci) {
        this.nrPci = nrPci;
    }

    public void setNrTac(Integer nrTac) {
        this.nrTac = nrTac;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setPci(Integer pci) {
        this.pci = pci;
    }

    public void setTac(Integer tac) {
        this.tac = tac;
    }
}
