/*
 * Holds one client's configuration as plain mutable fields with getters and setters, and no
 * validation or defaults beyond Java's own. Yes/no style settings such as twoFAEnable,
 * validateCertificate, multiPartUpload and onlySslPinning are kept as strings, so each reader
 * decides how to interpret them.
 */
package com.welvador.passivesdk.clientconfig.beans;

public class ClientConfigBean {
    /**
     * All eight values start as null and are stored exactly as given, so empty or null input is
     * never replaced with anything else.
     */
    private String twoFAEnable, registeredByAndroidId,validateCertificate,clientName,baseUrlUpload,apkId,baseUrl,httpSpeedTestServerDetails;
    /**
     * Being a primitive, defaultHttp is false until setDefaultHttp is called, unlike the string
     * fields, which start as null.
     */
    private boolean defaultHttp;
    /**
     * The setter keeps the very reference it receives, so later changes to that object are seen
     * through this bean.
     */
    private ClientFtpConfigbean ftpConfiguration;

    public String getApkId() {
        return apkId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrlUpload() {
        return baseUrlUpload;
    }

    public String getHttpSpeedTestServerDetails() {
        return httpSpeedTestServerDetails;
    }

    public void setHttpSpeedTestServerDetails(String httpSpeedTestServerDetails) {
        this.httpSpeedTestServerDetails = httpSpeedTestServerDetails;
    }

    public String getTwoFAEnable() {
        return twoFAEnable;
    }

    public void setTwoFAEnable(String twoFAEnable) {
        this.twoFAEnable = twoFAEnable;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setBaseUrlUpload(String baseUrlUpload) {
        this.baseUrlUpload = baseUrlUpload;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getRegisteredByAndroidId() {
        return registeredByAndroidId;
    }

    public void setRegisteredByAndroidId(String registeredByAndroidId) {
        this.registeredByAndroidId = registeredByAndroidId;
    }

    public String getValidateCertificate() {
        return validateCertificate;
    }

    public void setFtpConfiguration(ClientFtpConfigbean ftpConfiguration) {
        this.ftpConfiguration = ftpConfiguration;
    }

    public void setDefaultHttp(boolean defaultHttp) {
        this.defaultHttp = defaultHttp;
    }

    public void setValidateCertificate(String validateCertificate) {
        this.validateCertificate = validateCertificate;
    }

    /**
     * These five fields are only read in this class and never assigned by it, so they stay null
     * unless something writes them other than through the setters shown.
     */
    private String clientId;
    private String clientKey;
    private String multiPartUpload;
    private String onlySslPinning;
    private String operatorConfigUrl;

    public String getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getMultiPartUpload() {
        return multiPartUpload;
    }

    public String getOnlySslPinning() {
        return onlySslPinning;
    }

    public String getOperatorConfigUrl() {
        return operatorConfigUrl;
    }
}
