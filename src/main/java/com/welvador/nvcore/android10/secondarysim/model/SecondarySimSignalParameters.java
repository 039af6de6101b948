package com.welvador.nvcore.android10.secondarysim.model;

import com.welvador.nvcore.android10.primarysim.model.PrimarySimSignalParameters;

public class SecondarySimSignalParameters extends PrimarySimSignalParameters {

    private String gwEnabled;
    private Integer rxQuality;

    public void setGwEnabled(String gwEnabled) {
        this.gwEnabled = gwEnabled;
    }

    public void setRxQuality(Integer rxQuality) {
        this.rxQuality = rxQuality;
    }
}
