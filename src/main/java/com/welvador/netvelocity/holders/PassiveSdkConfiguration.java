package com.welvador.netvelocity.holders;

import okhttp3.TlsVersion;

public class PassiveSdkConfiguration {

    private String aliasName;
    private String baseUrl;
    private String baseUrlUpload;
    private String operatorConfigurationUrl;
    private Boolean rcpSendBoxBuild;
    private String sdkVersion;
    private Boolean serverConfiguration;
    private String serverConfigurationUrl;
    private Boolean sslPinning;
    private Boolean testingConfig;
    private TlsVersion tlsVersion;
    private Boolean toApplyMtls;

    public String getAliasName() {
        return aliasName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrlUpload() {
        return baseUrlUpload;
    }

    public String getOperatorConfigurationUrl() {
        return operatorConfigurationUrl;
    }

    public boolean isRcpSendBoxBuild() {
        return Boolean.TRUE.equals(rcpSendBoxBuild);
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isServerConfiguration() {
        return Boolean.TRUE.equals(serverConfiguration);
    }

    public String getServerConfigurationUrl() {
        return serverConfigurationUrl;
    }

    public boolean isSslPinning() {
        return Boolean.TRUE.equals(sslPinning);
    }

    public boolean isTestingConfig() {
        return Boolean.TRUE.equals(testingConfig);
    }

    public TlsVersion getTlsVersion() {
        return tlsVersion;
    }

    public boolean isToApplyMtls() {
        return Boolean.TRUE.equals(toApplyMtls);
    }
}
