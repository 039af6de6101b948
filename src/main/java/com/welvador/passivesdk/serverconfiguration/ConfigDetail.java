package com.welvador.passivesdk.serverconfiguration;

public class ConfigDetail {

    private String appInfo;
    private ClientConfig clientConfig;
    private String iSOCode;
    private String mcc;
    private String operator;
    private String technology;
    private UrlConfig urlConfig;

    public static class ClientConfig {

        private String registrationWithAndroidId;
        private String twoFa;
        private String certificateValidation;

        public String getRegistrationWithAndroidId() {
            return registrationWithAndroidId;
        }

        public String getTwoFa() {
            return twoFa;
        }

        public String getCertificateValidation() {
            return certificateValidation;
        }
    }

    public String getAppInfo() {
        return appInfo;
    }

    public ClientConfig getClientConfig() {
        return clientConfig;
    }

    public String getISOCode() {
        return iSOCode;
    }

    public String getMcc() {
        return mcc;
    }

    public String getOperator() {
        return operator;
    }

    public String getTechnology() {
        return technology;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }
}
