/*
 * Builds, once per process, the client configuration bean that holds the base and upload URLs, the
 * speed-test server, the FTP account and the feature flags. getClientConfig is the entry point. On
 * its first call it creates the bean and gathers fixed values and decrypted constants from
 * EncryptedStrings. buildFtpConfig packages the FTP values, populateClientConfig copies everything
 * onto the cached bean, and later calls return that same instance.
 */
package com.welvador.passivesdk.config;

import com.welvador.passivesdk.clientconfig.beans.ClientConfigBean;
import com.welvador.passivesdk.clientconfig.beans.ClientFtpConfigbean;
import com.welvador.passivesdk.crypto.EncryptedStrings;
import com.welvador.passivesdk.service.SdkLogger;

public class ClientConfigProvider {
    private static String logTag = "a";
    /**
     * Cached bean shared by every caller; null until the first getClientConfig call and never
     * reset afterwards.
     */
    private static ClientConfigBean clientConfig;

    /**
     * Synchronized on the class so that two threads making the first call cannot build two beans.
     */
    public static synchronized ClientConfigBean getClientConfig() {
        if (clientConfig != null) {
            return clientConfig;
        }
        // The bean is cached before it is filled, so if a step below throws, the error is logged
        // and this partly populated bean is still returned and kept for later calls.
        clientConfig = new ClientConfigBean();
        try {
            // Reading the first EncryptedStrings field initializes that interface, which decrypts
            // all of its entries at once.
            String baseUrlDefault = EncryptedStrings.encryptedString23;
            String baseUrlUploadDefault = EncryptedStrings.encryptedString24;
            String clientName = "EXAMPLE_OPERATOR_YUGABYTE_PRODUCTION_ECARE";
            boolean httpKpiTestEnabled = true;
            String httpSpeedTestServerDetails = "speed-test-1.mobile-network.example,7080";
            // The same decrypted value is passed as both the download host and the upload host.
            ClientFtpConfigbean clientFtpConfigbean = buildFtpConfig(
                    EncryptedStrings.encryptedString02,
                    EncryptedStrings.encryptedString03,
                    EncryptedStrings.encryptedString04,
                    EncryptedStrings.encryptedString05,
                    EncryptedStrings.encryptedString05,
                    EncryptedStrings.encryptedString06);
            String apkId = "EXAMPLE_OPERATOR_CASA";
            // These flags are passed as the strings "true" and "false", not booleans, because
            // populateClientConfig takes them as strings.
            String enableTwoFa = "false";
            String registeredByAndroidId = "true";
            String certificateEnable = "false";
            populateClientConfig(baseUrlDefault, baseUrlUploadDefault, clientName, httpKpiTestEnabled, httpSpeedTestServerDetails, clientFtpConfigbean, apkId, enableTwoFa, registeredByAndroidId, certificateEnable);
        } catch (Exception e) {
            SdkLogger.logError(logTag, "Exception in getClientConfiguration : " + e.getMessage());
        }
        return clientConfig;
    }

    /**
     * Copies each argument onto the cached bean, so it must run only after getClientConfig has
     * assigned clientConfig; otherwise the first setter meets a null field and the failure is only
     * logged.
     */
    private static void populateClientConfig(String baseUrlDefault, String baseUrlUploadDefault, String clientName,
                                             boolean httpKpiTestEnabled, String httpSpeedTestServerDetails,
                                             ClientFtpConfigbean clientFtpConfigbean, String apkId, String enableTwoFa,
                                             String registeredByAndroidId, String certificateEnable) {
        try {
            clientConfig.setClientName(clientName);
            clientConfig.setDefaultHttp(httpKpiTestEnabled);
            clientConfig.setHttpSpeedTestServerDetails(httpSpeedTestServerDetails);
            clientConfig.setFtpConfiguration(clientFtpConfigbean);
            clientConfig.setBaseUrl(baseUrlDefault);
            clientConfig.setBaseUrlUpload(baseUrlUploadDefault);
            clientConfig.setApkId(apkId);
            clientConfig.setTwoFAEnable(enableTwoFa);
            clientConfig.setRegisteredByAndroidId(registeredByAndroidId);
            clientConfig.setValidateCertificate(certificateEnable);
        } catch (Exception e) {
            SdkLogger.logError(logTag, "Exception in setUpClientConfiguration : " + e.getMessage());
        }
    }

    /**
     * Field-by-field copy into a fresh FTP bean; nothing is validated, so null arguments are
     * stored as null.
     */
    private static ClientFtpConfigbean buildFtpConfig(String additionalFolder, String password, String userName, String downloadHost, String uploadHost, String uploadUrl) {
        ClientFtpConfigbean clientFtpConfigbean = new ClientFtpConfigbean();
        clientFtpConfigbean.setAdditionalFolder(additionalFolder);
        clientFtpConfigbean.setPassword(password);
        clientFtpConfigbean.setUserName(userName);
        clientFtpConfigbean.setDownloadHost(downloadHost);
        clientFtpConfigbean.setUploadHost(uploadHost);
        clientFtpConfigbean.setUploadUrl(uploadUrl);
        return clientFtpConfigbean;
    }
}
