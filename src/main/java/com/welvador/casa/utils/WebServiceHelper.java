/*
 * Sends the app's HTTP requests through the web service SDK and turns the responses into strings.
 * Each call builds headers, either createCommonHeaders or createCommonHeadersRcp, which adds a
 * Content-Encryption flag, or an inline map. It then gets a WebApiConfig from createWebConfig and
 * passes both to WebServiceApiBuilder.sendHttpRequest. Bodies are then decoded with Security128 or
 * NewSecurity128, or returned raw, depending on the endpoint. Most methods log exceptions and
 * return null instead of throwing. shareRegIdWithAppServer can go on into handleSpeedTestUpload,
 * which saves the returned ids in PreferenceHelper and then calls uploadSpeedtestData.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.constant.ConfigConstant;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.deviceregistration.bean.LicenceDetail;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casasecurity.Security128;
import com.welvador.webservicesdk.expose.CommonEnumValues;
import com.welvador.webservicesdk.expose.MultipartDataHolder;
import com.welvador.webservicesdk.expose.ProgressResponseListener;
import com.welvador.webservicesdk.expose.ResponseCallback;
import com.welvador.webservicesdk.expose.ResponseFromServer;
import com.welvador.webservicesdk.expose.WebApiConfig;
import com.welvador.webservicesdk.expose.WebServiceApiBuilder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebServiceHelper {

    /**
     * handleSpeedTestUpload casts this context to MyApplication, so that path needs the
     * application object rather than an Activity.
     */
    private Context context;
    private Logger logger = Logger.withTag(WebServiceHelper.class.getSimpleName());
    private String contentType = "Content-Type";
    public String plainTextContentType = "text/plain";
    public String apiKeyHeaderName = "X-API-Key";

    public WebServiceHelper(Context context) {
        this.context = context;
    }


    /**
     * Shared path for checkAppUpdate and the Rcp methods: builds the config, then sends the
     * request with every argument passed through. It returns whatever response comes back without
     * checking the status code, and returns null only when building or sending throws.
     */
    private ResponseFromServer getResponseFromServer(String url, Map<String, String> headersMap, String bodyText, String contentHeader, Map<String, String> formBodyMap,
                                                     List<MultipartDataHolder> multipartDataHolders, ProgressResponseListener progressResponseListener, ResponseCallback responseCallback,
                                                     boolean validateForCertificate, String apiCallName, CommonEnumValues.MethodName methodName, CommonEnumValues.DataTypeToUpload dataTypeToUpload,
                                                     boolean toEncodeRequestJson,
                                                     boolean toDecodeResponseJson) {
        ResponseFromServer responseFromServer = null;
        try {
            WebApiConfig webApiConfig = createWebConfig(validateForCertificate, apiCallName, methodName, dataTypeToUpload, toEncodeRequestJson, toDecodeResponseJson);
            responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(context,
                    url,
                    webApiConfig,
                    headersMap,
                    bodyText,
                    contentHeader,
                    formBodyMap,
                    multipartDataHolders,
                    progressResponseListener,
                    responseCallback);
        } catch (Exception e) {
            logger.e(e);
        }
        return responseFromServer;
    }

    /**
     * Returns null for a null body or one containing "DOCTYPE HTML" (a case-sensitive match).
     * Otherwise it applies Security128 and then NewSecurity128, each only when its flag is set. If
     * a decode throws, the exception is logged and the value reached so far is returned. For
     * example, when the first decode fails the raw body comes back. to_decode is only a label for
     * the debug log.
     */
    private String getResultFromResponseBody(String resultBody, String to_decode,
                                             boolean requiredSecurity128Decode,
                                             boolean requiredNewSecurity128Decode) {
        String result = null;
        try {
            result = resultBody;
            if (result != null) {
                if (result.contains("DOCTYPE HTML"))
                    return null;

                if (requiredSecurity128Decode)
                    result = Security128.decode(result);
                if (requiredNewSecurity128Decode)
                    result = NewSecurity128.decode(result);
            }

            logger.d(to_decode + " statusCode :  result : " + result);
        } catch (Exception ex) {
            logger.e(ex);
        }
        return result;
    }

    /**
     * Runs the upload only when every check passes: the helper accepts the response, it parses as
     * a LicenceDetail whose status equals "SUCCESS" ignoring case, and both ids pass
     * validateString. If any check fails it returns null without contacting the server.
     */
    private String handleSpeedTestUpload(String result, SpeedTestHistory speedTestHistory, String urlSpeedTestData) {
        String responseFormServerForSpeedTest = null;

        if (MyApplication.get(context).getComponent().getDeviceRegistrationHelper().isValidDeviceIdResponseFromServer(result)) {

            LicenceDetail licanceDetail = new Gson().fromJson(result, LicenceDetail.class);
            if (licanceDetail != null && licanceDetail.getStatus() != null && licanceDetail.getStatus().equalsIgnoreCase("SUCCESS")) {
                if (((MyApplication) context).getComponent().getDeviceRegistrationHelper().validateString(licanceDetail.getDeviceId()) &&
                        MyApplication.get(context).getComponent().getDeviceRegistrationHelper().validateString(licanceDetail.getLicenseId())) {

                    MyApplication.get(context).getComponent().getPreferenceHelper().setDeviceLicenceId(licanceDetail.getDeviceId(), licanceDetail.getLicenseId());
                    // Reading the id back from preferences gives the value just written, because
                    // apply() updates the in-memory store before returning.
                    speedTestHistory.setDeviceId(MyApplication.get(context).getComponent().getPreferenceHelper().getDeviceId());
                    String csv_data = speedTestHistory.getValuesInCsv(context);
                    logger.d("CSV(decoded): " + csv_data);
                    logger.i("urlSpeedTest_upload______" + urlSpeedTestData);
                    if (csv_data != null) {
                        // The CSV text is encoded by the app helper before upload, and the
                        // upload's reply becomes this method's return value; a null CSV skips the
                        // upload and leaves the result null.
                        responseFormServerForSpeedTest = uploadSpeedtestData(urlSpeedTestData, MyApplication.get(context).getComponent().getAppHelper().encodeDataSecurity128(csv_data));
                        logger.d("response " + responseFormServerForSpeedTest);
                    }
                }
            }
        }
        return responseFormServerForSpeedTest;
    }

    /**
     * Sends a GET with the Rcp headers and decodes the body with NewSecurity128 whatever the
     * status code. It returns null when no response arrives or when sending or decoding throws.
     */
    public String checkAppUpdate(String appServer)
    {
        String checkAppUpgradeResponseRcp = null;
        try {

            Map<String, String> headers = createCommonHeadersRcp();
            ResponseFromServer responseFromServer = getResponseFromServer(
                    appServer, headers, null, null,  null, null, null, null, true, "CheckAppUpdate", CommonEnumValues.MethodName.GET, null, false, false);
            if(responseFromServer != null) {
                logger.d("CheckAppUpgradeRcpResponse : " + responseFromServer);
                checkAppUpgradeResponseRcp = NewSecurity128.decode(responseFromServer.getResult());
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
        return  checkAppUpgradeResponseRcp;
    }

    /**
     * A new map is built on each call, so callers can add entries such as Content-Type without
     * affecting other requests.
     */
    public Map<String, String> createCommonHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "/index.jsp");
        headers.put("X-API-Key", UrlConstant.CQ_HEADER_TOKEN);

        return headers;
    }

    /**
     * Differs from createCommonHeaders in its Referer value and the extra Content-Encryption flag
     * of "1". The API key goes under the name held in apiKeyHeaderName.
     */
    public Map<String, String> createCommonHeadersRcp() {

        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", "https://stg-oss.example/index.jsp");
        headers.put(apiKeyHeaderName, UrlConstant.CQ_HEADER_TOKEN);
        headers.put("Content-Encryption", "1");

        return headers;
    }

    /**
     * Copies the arguments into a new WebApiConfig and also sets the reset flag to true on every
     * config. If any step throws it returns null, and the callers pass that on to sendHttpRequest
     * without checking.
     */
    public WebApiConfig createWebConfig(Boolean isValidateCertificate, String apiCallName, CommonEnumValues.MethodName methodName, CommonEnumValues.DataTypeToUpload dataTypeToUpload,
                                        boolean toEncodeRequestJson,
                                        boolean toDecodeResponseJson) {

        WebApiConfig webApiConfig = null;
        try {
            webApiConfig = new WebApiConfig();
            webApiConfig.setApiCallName(apiCallName);
            webApiConfig.setMethodName(methodName);
            webApiConfig.setDataTypeToUpload(dataTypeToUpload);
            webApiConfig.setToEncodeRequestJson(toEncodeRequestJson);
            webApiConfig.setToDecodeResponseJson(toDecodeResponseJson);
            webApiConfig.setValidateForCertificate(isValidateCertificate);
            webApiConfig.setToResetOkHttpClientInstance(true);

        } catch (Exception e) {
            logger.e(e);
        }
        return webApiConfig;
    }


    public String getDeviceRegistrationRcp(String bodyText) {

        String getDeviceRegistrationResponse = null;

        Map<String, String> headers = createCommonHeadersRcp();
        // Content-Type is set here in the header map and is also passed separately as
        // contentHeader below, so both carry text/plain.
        headers.put(contentType, plainTextContentType);

        String url = ConfigConstant.BASE_URL + "/consumer/rest/NVConsumer/deviceRegistration";
        logger.d("Device Registration Url :___"+url);
        // POSTs the caller's text body to the registration path under BASE_URL. There is no try
        // block here, so an exception from NewSecurity128.decode reaches the caller, while a
        // failed send shows up as a null response.
        ResponseFromServer responseFromServer = getResponseFromServer(url, headers,
                bodyText, plainTextContentType,  null, null, null, null,
                true, "Device Registration", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON, false, false);

        if (responseFromServer != null) {
            logger.d("Device Registration Response :_________" + responseFromServer);
            getDeviceRegistrationResponse = responseFromServer!= null ? NewSecurity128.decode(responseFromServer.getResult()) : null;
        }

        return getDeviceRegistrationResponse;
    }

    /**
     * Builds a form map from the coordinates, with the cell fields fixed at "0" and the technology
     * fixed at "Wifi".
     */
    private Map<String, String> getFormBodyForNearestFtpServer(String latitude, String longitude) {

        Map<String, String> bodyTextMap = new HashMap<>();
        bodyTextMap.put("latitude", latitude);
        bodyTextMap.put("longitude", longitude);
        bodyTextMap.put("cellId", "0");
        bodyTextMap.put("apn", "0");
        bodyTextMap.put("mcc", "0");
        bodyTextMap.put("mnc", "0");
        bodyTextMap.put("technology", "Wifi");
        return bodyTextMap;
    }

    /**
     * All parameters go into the URL's query string, and the request is a GET despite the form
     * content type. The body is returned raw, without decoding, whatever the status code.
     */
    public String getNearestHttpServerRcp( String latitude, String longitude, int mcc, int mnc, int cellId) {

        String getNearestHttpServerRcpResponse = null;
        try {
            Map<String, String> headers = createCommonHeadersRcp();
            headers.put(contentType, "application/x-www-form-urlencoded");
            ResponseFromServer responseFromServer = getResponseFromServer(getFormBodyForNearestHttpServer(latitude, longitude, mcc, mnc, cellId),
                    headers,
                    null,
                    null,
                    null,  null, null, null,true, "Nearest Http Server", CommonEnumValues.MethodName.GET, null, false, false);
            if (responseFromServer != null) {
                logger.d("Nearest Response : " + responseFromServer);
                getNearestHttpServerRcpResponse = responseFromServer.getResult();
            }
        } catch (Exception exception) {
            logger.e(exception);
        }
        return getNearestHttpServerRcpResponse;
    }

    /**
     * Builds the URL under BASE_URL_UPLOAD, leaving out latitude or longitude when null and
     * encoding each value. For example, latitude "35.6", longitude null, mcc 1, mnc 2 and cellId 3
     * give
     * "/rest/servers/nearestservers?latitude=35.6&cellId=3&mnc=2&mcc=1&apn=WiFi&technology=Wifi".
     */
    private String getFormBodyForNearestHttpServer(String latitude, String longitude, int mcc, int mnc, int cellId) {
        Uri.Builder builder = Uri.parse(ConfigConstant.BASE_URL_UPLOAD + "/rest/servers/nearestservers").buildUpon();

        if (latitude != null)
            builder.appendQueryParameter("latitude", latitude);
        if (longitude != null)
            builder.appendQueryParameter("longitude", longitude);

        builder.appendQueryParameter("cellId", String.valueOf(cellId));
        builder.appendQueryParameter("mnc", String.valueOf(mnc));
        builder.appendQueryParameter("mcc", String.valueOf(mcc));
        builder.appendQueryParameter("apn", "WiFi");
        builder.appendQueryParameter("technology", "Wifi");

        return builder.build().toString();
    }

    /**
     * The logger parameter hides the field for the whole method. Only an HTTP 200 body is
     * processed, decoded with Security128 through getResultFromResponseBody, so an HTML page or
     * any other status yields null.
     */
    public String getUpdatedAvailabilityJson(String mobileApplicationFetchCheckForJsonUpdateEmobility, Logger logger) {
        logger.d("getUpdatedAvailabilityJson() updateCheckUrl : " + mobileApplicationFetchCheckForJsonUpdateEmobility);
        String getUpdatedAvailability = null;
        try {
            WebApiConfig webApiConfig = createWebConfig(true, "checkUpdate", CommonEnumValues.MethodName.GET, CommonEnumValues.DataTypeToUpload.JSON,
                    false,
                    false);
            Map<String, String> headers = createCommonHeaders();
            final ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(
                    context,
                    mobileApplicationFetchCheckForJsonUpdateEmobility,
                    webApiConfig,
                    headers, null, null,  null,  null, null,  null);
            if (responseFromServer != null) {
                if (responseFromServer.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    getUpdatedAvailability = getResultFromResponseBody(responseFromServer.getResult(), "checkUpdate", true, false);
                    logger.d("getUpdatedAvailability Responce"+getUpdatedAvailability);
                }
            }

        } catch (Exception e) {
            logger.e("getUpdatedAvailabilityJson()", e);

        }
        return getUpdatedAvailability;
    }

    /**
     * bodyText is decoded with Security128 only to log it, and is sent as-is as a plain-text POST.
     * The return value is the Security128-decoded body when the status is HTTP 200, otherwise
     * null.
     */
    public String shareRegIdWithAppServer(String registrationServer, String bodyText, String fromSpeedTestOrNot, SpeedTestHistory speedTestHistory, String urlSpeedTestData) {
        logger.i("Going for Device Registration :________ " +registrationServer+"\n "+
                "Data sending to server for Device registration : "+Security128.decode(bodyText));
        String responseFormServer = null;
        try {
            WebApiConfig webApiConfig = createWebConfig(true, "DeviceRegistration", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON,
                    false,
                    false);

            Map<String, String> headers = new HashMap<>();
            headers.put("X-API-Key", UrlConstant.CQ_HEADER_TOKEN);
            headers.put(contentType, "text/plain");

            final ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(
                    context,
                    registrationServer,
                    webApiConfig,
                    headers, bodyText, "text/plain",null,  null, null,   null);

            if (responseFromServer != null && responseFromServer.getStatusCode() == HttpURLConnection.HTTP_OK) {
                responseFormServer = Security128.decode(responseFromServer.getResult());
                logger.i("Device Registration, Response Code :______" + responseFromServer.getStatusCode() + "\nResponse : " + responseFormServer);
                logger.d("shareRegIdWithAppServer(), Device Registration Response:______" + responseFormServer + ", Response Code: " + responseFromServer.getStatusCode() );
            } else {
                responseFormServer = null;
                logger.i("Device Registration, Response Code :else______" + responseFromServer.getStatusCode() + "\nResponse : " + responseFormServer);
            }

            // The speed-test step runs only when the flag equals "Speedtest", ignoring case. It
            // receives the decoded registration response, which is null after a non-200 status.
            // Its upload result is only logged; the method still returns the registration
            // response.
            if (fromSpeedTestOrNot != null && fromSpeedTestOrNot.equalsIgnoreCase("Speedtest")) {

                String responseForSpeedTestUploadFromServer = handleSpeedTestUpload(responseFormServer, speedTestHistory, urlSpeedTestData);
                logger.d("Device Registration, Response For SpeedTest :_____" + responseForSpeedTestUploadFromServer);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseFormServer;
    }

    public String uploadSpeedTestResultRcp(String createBodyTextForUploadSpeedTestData) {

        String responseFromServerForSpeedTestData = null;

        // Uses the Rcp headers plus a text/plain Content-Type, and POSTs the body to the
        // active-sync path under BASE_URL_UPLOAD.
        Map<String, String> headers = createCommonHeadersRcp();
        headers.put(contentType, plainTextContentType);

        String speedTestUrl = ConfigConstant.BASE_URL_UPLOAD + "/rest/sync/active";

        logger.i("urlSpeedTest_upload_rcp______" + speedTestUrl);

        ResponseFromServer responseFromServer = getResponseFromServer(speedTestUrl, headers,
                createBodyTextForUploadSpeedTestData, plainTextContentType, null,null, null, null, true, "Upload SpeedTest Data", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON, false, false);

        // The body is returned raw, without decoding, whatever the status code;
        // getResponseFromServer has already caught send errors, so a failure shows up here only as
        // null.
        if (responseFromServer != null) {
            logger.d("Active Sync Response :____" + responseFromServer.getResult());
            responseFromServerForSpeedTestData = responseFromServer.getResult();
        }

        return responseFromServerForSpeedTestData;

    }

    /**
     * Expects csvData already encoded by the caller and sends it unchanged as a plain-text POST.
     * Only an HTTP 200 body is returned, and with both decode flags false
     * getResultFromResponseBody only drops HTML pages.
     */
    public String uploadSpeedtestData(String urlSpeedTestData, String csvData) {
        String response = null;
        try {
            WebApiConfig webApiConfig = createWebConfig(true, " uploadSpeedtestData", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON,
                    false,
                    false);

            Map<String, String> headers = new HashMap<>();
            headers.put("X-API-Key", UrlConstant.CQ_HEADER_TOKEN);
            headers.put(contentType, "text/plain");
            headers.put("Referer", "/index.jsp");

            final ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(
                    context,
                    urlSpeedTestData,
                    webApiConfig,
                    headers, csvData, "text/plain", null,  null, null, null);
            if (responseFromServer != null) {
                if (responseFromServer.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    logger.i("Upload SpeedTest, Response Code :________" + responseFromServer.getStatusCode() + "\nResponse : " + responseFromServer.getResult());
                    response = getResultFromResponseBody(responseFromServer.getResult(), " uploadSpeedtestData ", false, false);
                }
            }
        } catch (Exception e) {
            logger.d("uploadSpeedtestData() Url"+urlSpeedTestData);
            logger.e(e);
        }
        return response;
    }

}
