package com.welvador.passivesdk.serverconfiguration;

import java.util.List;

public class SdkServerConfigurationHolder {

    private Release release;

    public static class Release {

        private List<ConfigDetail> configDetailList;

        public List<ConfigDetail> getConfigDetailList() {
            return configDetailList;
        }
    }

    public Release getRelease() {
        return release;
    }
}
