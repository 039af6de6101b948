package com.welvador.passivesdk.serverconfiguration;

public class UrlConfig {

    private String baseUrl;
    private String baseUrlUpload;
    private String serverUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrlUpload() {
        return baseUrlUpload;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
