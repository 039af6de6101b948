package com.welvador.passivesdk.serverconfiguration.mccmncoperatorconfig;

import java.util.List;

public class MccMncConfigDetail {

    private String mcc;
    private List<String> mccMncOpeartorMap;

    public String getMcc() {
        return mcc;
    }

    public List<String> getMccMncOpeartorMap() {
        return mccMncOpeartorMap;
    }
}
