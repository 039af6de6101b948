package com.welvador.nvcore.bean;

public class ActiveNetworkDualSim {

    private String displayName;
    private String roaming;
    private String simId;
    private Integer simSlotIndex;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRoaming(String roaming) {
        this.roaming = roaming;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setSimSlotIndex(Integer simSlotIndex) {
        this.simSlotIndex = simSlotIndex;
    }
}
