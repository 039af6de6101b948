package com.welvador.link.holder;

public class QuadaRenDataHolder {

    private String cid;
    private Long duringCallCellularUsage;
    private Long duringCallWifiUsage;
    private Long postCallWifiUsage;
    private Long preCallWifiUsage;
    private String status;
    private Long zeroWifiUsageTimeAfterCall;

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDuringCallCellularUsage(Long duringCallCellularUsage) {
        this.duringCallCellularUsage = duringCallCellularUsage;
    }

    public void setDuringCallWifiUsage(Long duringCallWifiUsage) {
        this.duringCallWifiUsage = duringCallWifiUsage;
    }

    public void setPostCallWifiUsage(Long postCallWifiUsage) {
        this.postCallWifiUsage = postCallWifiUsage;
    }

    public void setPreCallWifiUsage(Long preCallWifiUsage) {
        this.preCallWifiUsage = preCallWifiUsage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZeroWifiUsageTimeAfterCall(Long zeroWifiUsageTimeAfterCall) {
        this.zeroWifiUsageTimeAfterCall = zeroWifiUsageTimeAfterCall;
    }
}
