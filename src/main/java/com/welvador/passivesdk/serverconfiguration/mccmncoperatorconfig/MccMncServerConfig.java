package com.welvador.passivesdk.serverconfiguration.mccmncoperatorconfig;

import java.util.List;

public class MccMncServerConfig {

    private Release release;

    public static class Release {

        private List<MccMncConfigDetail> configDetailList;

        public List<MccMncConfigDetail> getConfigDetailList() {
            return configDetailList;
        }
    }

    public Release getRelease() {
        return release;
    }
}
