/*
 * Builds and sends the SDK's HTTP calls through the shared HttpSender, which the constructor
 * configures once. Each public call follows the same path: createWebConfig gives per-call
 * transport settings, buildHeaders gives the common headers, and sendRequest returns the response
 * directly, so callers block until it completes. Most calls also write a row to CallDetailDBHelper
 * keyed by the current time in milliseconds and mark it Fail when an exception occurs. Failures
 * are logged and reported to the caller as null rather than thrown.
 */
package com.welvador.passivesdk.capture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.welvador.callback.SdkActiveLogging;
import com.welvador.passivesdk.config.ClientConfigProvider;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.profiles.ProfileJsonHelper;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppSession;

import app.analytics.model.QuadaRenHelper;
import app.crypto.AesCipher;
import app.device.SimInfoFacade;
import app.network.model.BodyType;
import app.network.model.HttpMethod;
import app.network.model.NetworkConfig;
import app.network.model.ProgressListener;
import app.network.model.RequestConfig;
import app.network.model.ResponseCallback;
import app.network.model.ServerResponse;
import app.network.model.UploadParams;
import app.network.store.HttpSender;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.TlsVersion;

/**
 * Sends the SDK's requests (feedback sync, server configuration, device
 * registration, profiling, file upload, customer care and notification
 * acknowledgement) to the server.
 */
public class ServerApiClient implements ProgressListener, ResponseCallback {

    /**
     * Shared instance. The Context from the first getInstance call is kept, and contexts passed on
     * later calls are ignored.
     */
    private static ServerApiClient instance;
    private String tag = ServerApiClient.class.getSimpleName();
    private Context context;

    /**
     * Each construction pushes the network defaults into HttpSender again, so a second client
     * reapplies them.
     */
    public ServerApiClient(Context context) {
        this.context = context;
        initConfiguration(context);
    }

    public static ServerApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ServerApiClient(context);
        }

        return instance;

    }

    /**
     * Sets connection and socket timeouts of 25, certificate validation on and network logging off
     * on the shared HttpSender. A failure is only logged, and HttpSender keeps whatever settings
     * it already had.
     */
    private void initConfiguration(Context context) {
        try {
            NetworkConfig webConfig = new NetworkConfig();
            webConfig.setConnectionTimeout(25);
            webConfig.setSocketTimeout(25);
            webConfig.setValidateCertificate(true);
            webConfig.setLoggingEnabled(false);
            webConfig.setLoggerDirectoryName("PASSIVE_SDK");
            HttpSender.getInstance(context).setInitialConfiguration(context, webConfig);

        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception in setInitialConfiguration : " + e);
        }
    }

    public String uploadDataToServer(String dataSyncUrl, String upstream) {
        // This timestamp becomes the id of the call record, so the catch block below can mark that
        // same row as Fail.
        long serverApiId = System.currentTimeMillis();
        try {


            SdkActiveLogging.i(tag, "Url for upload data : " + dataSyncUrl + " \n " + upstream+" \n" + AesCipher.encrypt(upstream, "AES/GCM/NoPadding"));
            SdkLogger.info(tag, "Going to Sync Feedback Data");
            CallDetailDBHelper.getInstance(context).insert(serverApiId, "Sync Feedback", "Server API");
            SdkAppHelper.getInstance(context).clearDbCache();
            RequestConfig webConfig = createWebConfig(true, "Sync Feedback", HttpMethod.POST, BodyType.JSON, true, true, false);
            Map<String, String> headerMap = buildHeaders();
            // Replaces the Referer from buildHeaders, which has the server URL in front, with
            // encryptedStringF on its own.
            headerMap.put("Referer", AppSession.encryptedStringF);
            headerMap.put("Content-Type", "application/json");
            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, dataSyncUrl, webConfig, headerMap, upstream, "text/plain", null, null, null, null);

            String downStream = serverResponse.getResult();
            SdkActiveLogging.i(tag, "Upload data response, Result : " + downStream + ", Response Code : " + serverResponse.getStatusCode());

            SdkLogger.info(tag, "Feedback Data sSync Response : " + downStream + ", Response Code : " + serverResponse.getStatusCode());
            SdkAppHelper.getInstance(context).clearDbCache();

            String result = null;
            // A 200 status with any body gives the fixed body {"result":"success"}. Any other
            // status, such as 500, hands the server body back unchanged.
            if (serverResponse.getStatusCode() == 200) {
                result = "{\"result\":\"success\"}";
            } else {
                result = downStream;
            }

            return result;
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in uploadDataToServer() : " + e.getMessage());
            CallDetailDBHelper.getInstance(context).update(serverApiId, "Sync Feedback", "Server API", "Fail");
        }
        return null;
    }

    /**
     * Fetches the configuration text. For a test configuration the body is returned as received,
     * and otherwise it is decoded from binary character codes. A body containing "DOCTYPE html"
     * counts as an HTML page rather than a configuration and gives null, as does any exception.
     */
    @SuppressLint("NewApi")
    public String getServerConfiguration(String configUrl, boolean isTestConfiguration) {

        ServerResponse serverResponse = null;
        try {
            SdkLogger.info(tag, "Getting server configuration, URL : " + configUrl);
            RequestConfig webConfig = createWebConfig(true, "Server Config", HttpMethod.GET, null, false, false, true);
            // createWebConfig returns null if building the settings fails, and that null is still
            // passed on to sendRequest.
            if (webConfig != null) {
                webConfig.setVerbose(isTestConfiguration ? false : true);
                webConfig.setCompressed(true);
            }
            serverResponse = HttpSender.getInstance(context).sendRequest(context, configUrl, webConfig, null, null, "text/plain", null, null, null, null);

            // A null result makes the StringBuilder constructor throw a NullPointerException,
            // which the catch block turns into null.
            StringBuilder responseString = new StringBuilder(serverResponse.getResult());
            if (isTestConfiguration) {

                if (!responseString.toString().contains("DOCTYPE html")) {
                    SdkLogger.info(tag, "Server Configuration from server : " + responseString.toString());
                    SdkLogger.debug(tag, "setServerConfiguration(), Server Configuration for testing config : " + responseString.toString());
                    return responseString.toString();
                } else {
                    return null;
                }
            } else {
                if (!responseString.toString().contains("DOCTYPE html")) {

                    // the configuration arrives as '|' separated binary character codes
                    StringBuilder sb = new StringBuilder();
                    // Worked example: "1000001|1000010" splits into two tokens, which are parsed
                    // in base 2 as 65 and 66 and give "AB". A token that is not binary throws
                    // NumberFormatException, and the method then returns null.
                    String[] res = responseString.toString().split("\\|");

                    for (String x : res)
                        sb.append((char) Integer.parseInt(x, 2));

                    if (sb.toString() != null) {
                        SdkLogger.info(tag, "Server Configuration from server : " + sb.toString());
                        SdkLogger.debug(tag, "setServerConfiguration(), Server Configuration : " + sb.toString());
                        return sb.toString();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            }

        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception in setServerConfiguration : " + e.getMessage());
        }
        return null;
    }

    /**
     * Registers the device and returns the response body whatever the status code. On an exception
     * the call record is marked Fail and null is returned.
     */
    public String registerDevice(String registrationUrl, String regId) {
        long serverApiId = System.currentTimeMillis();
        try {
            CallDetailDBHelper.getInstance(context).insert(serverApiId, "Device Registration", "Server API");
            String deviceId = SdkServerConfigurationHelper.getInstance(context).getDeviceIdFromAndroidID();
            QuadaRenHelper.getInstance(context);
            String engineVersion = SdkServerConfigurationHelper.getInstance(context).getSdkVersion(context);
            String messageEngineVersion = SdkServerConfigurationHelper.getInstance(context).getSdkVersion(context);
            SimInfoFacade simInfoFacade = new SimInfoFacade(context);
            // The body is built from regId, the SDK version (used for both version fields), the
            // fixed app version "1.0" and the Android-ID based device id.
            String data = simInfoFacade.getDeviceRegistrationData2(regId, engineVersion, "1.0", messageEngineVersion, deviceId);
            SdkLogger.info(tag, "Going for Device Registration : " + registrationUrl + "\n Data sending to server for Device registration : " + data);
            RequestConfig webConfigNetwork = createWebConfig(true, "Device Registration", HttpMethod.POST, BodyType.JSON, true, true, false);

            Map<String, String> headerMap = buildHeaders();
            headerMap.put("Content-Type", "application/json");

            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, registrationUrl, webConfigNetwork, headerMap, data, "text/plain", null, null, null, null);

            String response = serverResponse.getResult();
            SdkLogger.info(tag, "Device Registration, Response Code : " + serverResponse.getStatusCode() + "\nResponse : " + response);
            SdkLogger.debug(tag, "shareRegIdWithAppServer(), Device Registration Response: " + response + ", Response Code: " + serverResponse.getStatusCode());
            return response;
        } catch (Exception ex) {
            SdkLogger.error(tag, "DeviceRegistration() Exception : " + ex.getMessage());
            CallDetailDBHelper.getInstance(context).update(serverApiId, "Device Registration", "Server API", "Fail");

        }
        return null;
    }

    /**
     * Common headers: the API key, the Content-Encryption flag, and a Referer made from the server
     * URL plus encryptedStringF. A new map is built on every call, so callers can add or overwrite
     * entries without affecting other requests.
     */
    private Map<String, String> buildHeaders() {

        Map<String, String> httpHeaders = new HashMap<String, String>();
        httpHeaders.put("X-API-Key", AppSession.encryptedStringE);
        httpHeaders.put("Content-Encryption", "1");
        SdkAppHelper.getInstance(context).clearDbCache();
        httpHeaders.put("Referer", SdkAppHelper.getInstance(context).getServerUrl() + AppSession.encryptedStringF);

        return httpHeaders;

    }

    /**
     * Builds the per-call transport settings. Any exception is logged and gives null, which most
     * callers pass straight to sendRequest.
     */
    private RequestConfig createWebConfig(boolean followRedirects, String host, HttpMethod method, BodyType bodyType,
                                          boolean saveHeaders, boolean isVerbose, boolean returnAsInputStream) {
        RequestConfig requestConfig = null;
        try {
            requestConfig = new RequestConfig();
            requestConfig.setHost(host);
            requestConfig.setMethod(method);
            requestConfig.setBodyType(bodyType);
            requestConfig.setFollowRedirects(saveHeaders);
            requestConfig.setVerbose(isVerbose);
            requestConfig.setKeepAlive(returnAsInputStream);

            requestConfig.setUrl("AES/GCM/NoPadding");

            SdkServerConfigurationHelper.getInstance(context).isSslPinningEnabled(context);
            Map<String, byte[]> pinnedCertificateMap = new HashMap<String, byte[]>();
            // From API level 29 up the request is always marked secure. Below that it follows the
            // first argument, and every caller in this class passes true.
            if (Build.VERSION.SDK_INT >= 29) {
                requestConfig.setSecure(true);
            } else {
                requestConfig.setSecure(followRedirects);
            }

            // For the package that isPackageNameNv matches, the TLS version, the cache flag (from
            // isMtlsApplied) and the proxy host (from the alias name) all come from the server
            // configuration. For other packages the staging server is forced to TLS 1.3, and other
            // servers use the configured TLS version.
            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                requestConfig.setTlsVersion(SdkServerConfigurationHelper.getInstance(context).getTlsVersion(context));
                requestConfig.setCacheEnabled(SdkServerConfigurationHelper.getInstance(context).isMtlsApplied(context));
                requestConfig.setProxyHost(SdkServerConfigurationHelper.getInstance(context).getAliasName(context));
            } else {
                if (SdkAppHelper.getInstance(context).isStagingServer()) {
                    requestConfig.setTlsVersion(TlsVersion.TLS_1_3);
                } else {
                    requestConfig.setTlsVersion(SdkServerConfigurationHelper.getInstance(context).getTlsVersion(context));
                }
            }

            SdkLogger.debug(tag, "createWebConfig, Web Api Config is : " + requestConfig.toString());
        } catch (Exception e) {
            SdkLogger.debug(tag, "Exception in createWebConfig : " + e.getMessage());
            requestConfig = null;
        }
        return requestConfig;
    }

    /**
     * There are four outcomes. A 200 status whose body is not null, "failure",
     * {"result":"failure"}, "App module is null" or "Fail" (case ignored) records Success and
     * returns the body. A 200 status with one of those values records Fail and returns null. Any
     * other status records Fail but still returns the body. An exception records Fail and returns
     * null.
     */
    public String getProfile(String urlStr, String request) {

        SdkLogger.info(tag, "Getting Profile from server : " + urlStr + "\n" + request);
        long serverApiId = System.currentTimeMillis();
        ServerResponse serverResponse = null;
        try {
            CallDetailDBHelper.getInstance(context).insert(serverApiId, "Profiling", "Server API");
            RequestConfig webConfig = createWebConfig(true, "Profile", HttpMethod.POST, BodyType.JSON, true, true, false);
            Map<String, String> headerMap = buildHeaders();
            serverResponse = HttpSender.getInstance(context).sendRequest(context, urlStr, webConfig, headerMap, request, "text/plain", null, null, null, null);
            String profileResp = serverResponse.getResult();
            if (serverResponse.getStatusCode() == 200) {
                ProfileJsonHelper.getInstance(context);
                // The comparisons ignore case, so a body of "FAIL" or "Failure" is rejected too.
                if ((profileResp != null && !"{\"result\":\"failure\"}".equalsIgnoreCase(profileResp)
                        && !"failure".equalsIgnoreCase(profileResp) && !"App module is null".equalsIgnoreCase(profileResp) && !"Fail".equalsIgnoreCase(profileResp))) {
                    SdkLogger.info(tag, "Profile Response JSON : " + profileResp);

                    if (profileResp == null) {
                        CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
                    } else if ("{\"result\":\"failure\"}".equalsIgnoreCase(profileResp)) {
                        CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
                    } else if ("Fail".equalsIgnoreCase(profileResp)) {
                        CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
                    } else {
                        CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Success");
                    }
                    return profileResp;
                } else {
                    CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
                    return null;
                }
            } else {
                CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
                // A non-200 response hands back its body, unlike a rejected 200 body, which gives
                // null.
                return profileResp;
            }
        } catch (Exception ex) {
            SdkLogger.debug(tag, "Exception in getProfile() : " + ex.getMessage());
            CallDetailDBHelper.getInstance(context).update(serverApiId, "Profiling", "Server API", "Fail");
        }
        return null;
    }

    /**
     * Uploads the file as a multipart POST and returns the response body wrapped in a new
     * StringBuilder, or null on failure. imei is used only as the file name shown in the log
     * lines.
     */
    public StringBuilder uploadFile(String uploadPath, File file, String imei) {

        long serverApiId = System.currentTimeMillis();
        try {
            CallDetailDBHelper.getInstance(context).insert(serverApiId, "Upload CSV", "Server API");
            StringBuilder response = new StringBuilder();
            SdkLogger.debug(tag, "uploadFile(), Going to upload zip file, URL = " + uploadPath + " : FileName = " + imei);
            SdkLogger.info(tag, "Going to upload zip file, URL = " + uploadPath + ", FileName = " + imei);
            RequestConfig webConfig = createWebConfig(true, "Upload File", HttpMethod.POST, BodyType.FILE, false, false, false);
            Map<String, String> headerMap = buildHeaders();
            headerMap.put("Signature", "YOUR_SIGNATURE");
            // The content type comes from a URL connection opened on the file's own URL. It is
            // looked up again on the next line for the request's content type.
            List<UploadParams> paramsList = buildMultipartList(file, "file", "fileName", file.toURI().toURL().openConnection().getContentType());
            String contentType = file.toURI().toURL().openConnection().getContentType();
            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, uploadPath, webConfig, headerMap, null, contentType, null, paramsList, null, null);
            String result = serverResponse.getResult();
            SdkLogger.debug(tag, "uploadFile(), Upload result : " + result + " , Response Code : " + serverResponse.getStatusCode());
            SdkLogger.info(tag, "Upload response : " + result + ",Response Code : " + serverResponse.getStatusCode());
            return response.append(result);
        } catch (Exception e) {
            // On any failure the cached PassiveDataZip.zip is deleted if it exists, so that
            // pending archive does not survive a failed upload.
            File dir = PassiveCaptureManager.getInstance().getCacheDirectoryPath(context);
            File pendingFile = new File(dir, "PassiveDataZip.zip");
            SdkLogger.debug(tag, "uploadFile(), Is pending File Exists: " + pendingFile.exists());
            if (pendingFile.exists()) {
                SdkLogger.debug(tag, "uploadFile: Deleting Pending file: " + pendingFile.delete());
            }

            SdkLogger.error(tag, "Exception in  uploadFile() : " + e.getMessage());
            CallDetailDBHelper.getInstance(context).update(serverApiId, "Upload CSV", "Server API", "Fail");
        }
        return null;
    }

    /**
     * Returns a one-element list. If building the entry throws, the error is logged and the list
     * comes back empty.
     */
    private List<UploadParams> buildMultipartList(File file, String keyName, String fileName, String contentType) {
        List<UploadParams> params = new ArrayList<UploadParams>();
        try {
            UploadParams param = new UploadParams();
            param.setFile(file);
            param.setFileName(keyName);
            param.setMediaType(fileName);
            param.setDescription(contentType);
            params.add(param);
        } catch (Exception ex) {
            SdkLogger.error(tag, "Exception in getMultipartDataHolderList : " + ex.getMessage());
        }
        return params;
    }

    /**
     * Progress callback for the call; it only logs the percentage it receives.
     */
    public void onProgress(int percentage) {
        SdkLogger.debug(tag, "onProgress, Progress of the call is : " + percentage);
    }

    /**
     * Uploads the customer care data to the server.
     *
     * @param upStream2 the data to upload
     * @return the server response, or null on failure
     */
    public String uploadDataForCustomerCare(String upStream2) {
        // Returns the body whatever the status code. A runtime error and any other exception are
        // logged separately, and both give null.
        try {
            AppSession.getInstance(context);
            // The target is fixed: the configured server URL followed by
            // "/rest/sync/customerCare".
            String serverURL = SdkAppHelper.getInstance(context).getServerUrl()
                    + "/rest/sync/customerCare";

            SdkLogger.info(tag, "Uploading data for Customer Care : " + serverURL + "\n" + upStream2);
            RequestConfig webConfig = createWebConfig(true, "Upload Customer Care Data", HttpMethod.POST, BodyType.JSON, true, false, false);
            Map<String, String> headerMap = buildHeaders();
            headerMap.put("Content-Type", "text/plain");

            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, serverURL, webConfig, headerMap, upStream2, "text/plain", null, null, null, null);
            String response = serverResponse.getResult();
            int statusCode = serverResponse.getStatusCode();
            SdkLogger.info(tag, "Customer Care Response : " + response + ", Response Code: " + statusCode);
            SdkLogger.debug(tag, "uploadDataForCustomerCare(), Customer Care Response : " + response + ", Response Code" + statusCode);
            return response;
        } catch (RuntimeException e) {
            SdkLogger.error(tag, "Exception in uploadDataForCustomerCare RuntimeException : " + e.getMessage());
        } catch (Exception e) {
            SdkLogger.error(tag, "Exception: uploadDataForCustomerCare()" + e.getMessage());
        }
        return null;
    }

    /**
     * Posts notificationRequest to the acknowledgement endpoint under baseUrl, with
     * acknowledgement added as the remark query value exactly as given. It returns the body
     * whatever the status, or null on an exception. Unlike the sync, registration, profile and
     * upload calls, it writes no call record.
     */
    public String sendAcknowledgementOfNotification(String notificationRequest, String baseUrl, String acknowledgement) {
        try {
            String url = baseUrl + "/consumer/rest/NVConsumer/updateNotificationForAcknowledgement?remark=" + acknowledgement;
            SdkLogger.info(tag, "Sending acknowledge to the server : " + url);

            RequestConfig webConfig = createWebConfig(true, "ACK Notification", HttpMethod.POST, BodyType.JSON, true, true, false);
            Map<String, String> headerMap = buildHeaders();
            // Same Referer override as the feedback sync: encryptedStringF without the server URL
            // in front.
            headerMap.put("Referer", AppSession.encryptedStringF);
            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, url, webConfig, headerMap, notificationRequest, "text/plain", null, null, null, null);
            return serverResponse.getResult();
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in sendAcknowledgementOfNotification() : " + e.getMessage());
        }
        return null;
    }

}
