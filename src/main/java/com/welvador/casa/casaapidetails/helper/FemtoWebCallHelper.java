/*
 * Sends JSON requests of the form method plus params to a local device and builds and decodes the
 * bodies used with them. casaApiCall is the shared POST path: the commit/apply, default-SSID and
 * login helpers all go through it and get back the raw body or null. A configuration change
 * follows a fixed order: the earlier response must decode to "true", then a commit and then an
 * apply for the same config name are posted to the same URL. internalLoginCheck ties the pieces
 * together: it probes the stored auth key with checkAuthenticationValidation and, when that asks
 * for a new token, logs in with the stored admin credentials and saves the token it gets. Network
 * failures are caught and turned into null or boolean results rather than thrown.
 */
package com.welvador.casa.casaapidetails.helper;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.WebServiceHelper;
import com.welvador.webservicesdk.expose.CommonEnumValues;
import com.welvador.webservicesdk.expose.ResponseFromServer;
import com.welvador.webservicesdk.expose.WebApiConfig;
import com.welvador.webservicesdk.expose.WebServiceApiBuilder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UrlConstant only to reach its URL constants, such as the internet-status and
 * admin-login paths joined to the device address below.
 */
public class FemtoWebCallHelper implements UrlConstant {

    public Logger logger = Logger.withTag(FemtoWebCallHelper.class.getSimpleName());
    /**
     * Used for every lookup of the application component (web service helper, mDNS helper,
     * preferences, database) and for starting each request, so it must stay valid for the helper's
     * whole life.
     */
    private Context context;

    public FemtoWebCallHelper(Context context) {
        this.context = context;
    }




    /**
     * @param url
     * @param json
     * @return String
     * @Description This is a common Api call method for femto casa api call
     */

     public String casaApiCall(String url, String json) {
        // Posts the JSON body with a Content-Type of application/json and returns only the body
        // text. A null response or any exception gives null, so callers cannot tell a network
        // failure from an empty reply.
        logger.d("Url______"+url);
        String responseResult = null;
        try {

            WebServiceHelper webServiceHelper = MyApplication.get(context).getComponent().getWebServiceHelper();
            // A new POST/JSON config is built for every call; the boolean flags are passed through
            // to WebServiceHelper unchanged.
            WebApiConfig webApiConfig = webServiceHelper.createWebConfig(false, "CasaApiCall", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON, false, false);

            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");

            ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(context, url, webApiConfig, header, json, "application/json", null, null, null, null);
            logger.d("responseFromServer______"+responseFromServer);
            if (responseFromServer != null) {
                responseResult = responseFromServer.getResult();
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseResult;
    }



    /**
     * @param authKey
     * @return Boolean
     * @Description Checks the stored auth key against the internet status call; true when the
     * device answers 403 (or the call fails), i.e. a new auth token is needed
     */

    public Boolean checkAuthenticationValidation(String authKey) {

        // The auth key is appended to the status URL itself, so a stale key shows up as an HTTP
        // 403. The method returns true (a new token is needed) on 403 and false for any other
        // status code.
        try {
            // Getting internetStatus
            String baseUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.GET_INTERNET_STATUS_URL;
            String url = baseUrl + authKey;
            logger.d("checkAuthenticationValidation: internetStatusUrl:____" + baseUrl);

            String json = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds internet_status\" ]}";
            logger.d("checkAuthenticationValidation: jsonInternetStatus:___" + json);

            WebServiceHelper webServiceHelper = MyApplication.get(context).getComponent().getWebServiceHelper();
            WebApiConfig webApiConfig = webServiceHelper.createWebConfig(false, "checkAuthentication", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON, false, false);

            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");

            ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(context, url, webApiConfig, header, json, "application/json", null, null, null, null);
            logger.d("checkAuthenticationValidation: responseFromServer: ___" + responseFromServer);
            if (responseFromServer.getStatusCode() != HttpURLConnection.HTTP_FORBIDDEN) {
                logger.d("checkAuthenticationValidation: StatusCode: ___" + responseFromServer.getStatusCode());
                String responseResult = responseFromServer.getResult();
                logger.d("checkAuthenticationValidation: responseResult: ___" + responseResult);

                // When the call is not refused but its result field is empty or the text "null", a
                // second call is made. Its only effect is to set a preference flag when that call
                // returns a body; it never changes the value returned here.
                if (responseResult!=null && (getAuthTokenFromLoginResponse(responseResult).equalsIgnoreCase("")
                        || getAuthTokenFromLoginResponse(responseResult).equalsIgnoreCase("null"))  ){
                    logger.d("checkAuthenticationValidation: getInternetStatusCallForJune16Image: ___");
                    String responseResultForJune = getInternetStatusCallForJune16Image(url);
                    logger.d("checkAuthenticationValidation: getInternetStatusCallForJune16Image: result ___" + responseResultForJune);
                    if (responseResultForJune!=null){
                        logger.d("checkAuthenticationValidation: getInternetStatusCallForJune16Image: result ___NOT Null");
                        MyApplication.get(context).getComponent().getPreferenceHelper().setIsJune16Image(true);
                    }else {
                        logger.d("checkAuthenticationValidation: getInternetStatusCallForJune16Image: result ___null");

                    }
                }


            } else {
                logger.d("checkAuthenticationValidation: status code is not 403" + responseFromServer.getStatusCode());
            }
            // Only the status code decides the result; the body check above only affects the
            // preference flag. For example, a 200 reply returns false and a 403 reply returns
            // true.
            if (responseFromServer.getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) {
                logger.d("CasaResponse Code: " + responseFromServer.getStatusCode());
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            logger.e("checkAuthenticationValidation: __________" + e.getMessage(), e);
        }
        // Reached only through the catch, so any exception during the probe is treated as needing
        // a new token.
        return true;
    }

    /**
     * Repeats the status request to the same key-bearing URL but sends no body and no content
     * type. It returns the body, or null when there is no response or the call throws.
     */
    private String getInternetStatusCallForJune16Image(String url){
        String responseResult = null;

        try {
            WebServiceHelper webServiceHelper = MyApplication.get(context).getComponent().getWebServiceHelper();
            WebApiConfig webApiConfig = webServiceHelper.createWebConfig(false, "checkInternetStatusCallForJune16Image", CommonEnumValues.MethodName.POST, CommonEnumValues.DataTypeToUpload.JSON, false, false);

            Map<String, String> header = new HashMap<>();
            header.put("Content-Type", "application/json");

            ResponseFromServer responseFromServer = WebServiceApiBuilder.init(context).sendHttpRequest(context, url, webApiConfig, header, null, null, null, null, null, null);
            if (responseFromServer != null) {
                responseResult = responseFromServer.getResult();
            }
            return responseResult;
        }catch (Exception e){
            logger.e(e);
            return null;
        }


    }
    /**
     * Runs only when the earlier response decodes to "true"; otherwise nothing is sent and null is
     * returned. Commit is sent before apply for the "wireless" config, and apply runs only if
     * commit also decodes to "true".
     */
    public String commitAndApplyCall(String url, String response) {
        String responseResult = null;
        if ("true".equalsIgnoreCase(MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response))) {

            //*******************commit**********************

            String commit = "{ \"method\": \"commit\", \"params\": [ \"wireless\" ]}";
            String responseCommit = casaApiCall(url, commit);

            if (responseCommit != null) {
                logger.d("commitAndApplyCall__responseCommit____"+responseCommit);
                if ("true".equalsIgnoreCase(MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit))) {

                    //*************apply************************

                    String apply = "{ \"method\": \"apply\", \"params\": [ \"wireless\" ]}";
                    String responseApply = casaApiCall(url, apply);

                    // The value returned comes from the commit response, so a successful commit
                    // returns "true" whatever apply answers; the apply body is only logged.
                    responseResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);

                    if (responseApply != null) {
                        logger.d("commitAndApplyCall__responseApply____"+responseApply);
                    }
                }
            }
        }
        return responseResult;
    }




    /**
     * @param url
     * @param response
     * @return
     * @Description commitAndApplyForStaticRouteCall
     */
    public String commitAndApplyForStaticRouteCall(String url, String response) {
        // Same commit-then-apply sequence as commitAndApplyCall, but for the "network" config. It
        // returns null unless both the earlier response and the commit decode to "true".
        String responseResult = null;
        if ("true".equalsIgnoreCase(MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response))) {

            //*******************commit**********************

            String commit = "{ \"method\": \"commit\", \"params\": [ \"network\" ]}";
            String responseCommit = casaApiCall(url, commit);

            if (responseCommit != null) {
                logger.d("responseCommit___"+responseCommit);
                if ("true".equalsIgnoreCase(MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit))) {

                    //*************apply************************

                    String apply = "{ \"method\": \"apply\", \"params\": [ \"network\" ]}";
                    String responseApply = casaApiCall(url, apply);

                    responseResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);

                    if (responseApply != null) {
                        logger.d("responseApply___"+responseApply);
                    }
                }
            }
        }
        return responseResult;
    }



    /**
     * @param url
     * @return boolean
     * @Description Prepare a default ssid
     */

    public boolean perpareDefaultSsidCall(String url) {
        // An empty decoded result counts as success. A null response, a null decoded result or any
        // non-empty text all return false.
        boolean perpareDefaultSsid = false;
        String json = createJsonForPrepareDefaultSsid();
        String response = casaApiCall(url, json);
        if (response != null) {
            String result = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response);
            if (result != null && result.equalsIgnoreCase("")) {
                perpareDefaultSsid = true;
            }
        }
        return perpareDefaultSsid;
    }


    /**
     * @return
     * @Description creating JSON for prepare_default_ssid
     */

    public String createJsonForPrepareDefaultSsid() {
        // Builds {"method":"exec","params":["prepare_default_ssid"]}.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("prepare_default_ssid");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "exec");
            jsonObject.put("params", jsonArray);

        } catch (JSONException e) {
            logger.e(e);
        }

        return jsonObject.toString();
    }

    /**
     * Returns the "result" field as a string. Any parse failure or missing field is logged and
     * gives null.
     */
    public String decodeRespose(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.getString("result");

        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    /**
     * Builds {"id":"1","method":"login","params":[name,password]}, with the credentials in that
     * order.
     */
    public String generateLoginJson(String name, String password) {

        JSONArray jsonArray = new JSONArray();
        jsonArray.put(name);
        jsonArray.put(password);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", "1");
            jsonObject.put("method", "login");
            jsonObject.put("params", jsonArray);

        } catch (JSONException e) {
            logger.e(e);
        }

        return jsonObject.toString();
    }

    /**
     * Only a JSONException is caught. A body without a "result" field gives null, and a result of
     * JSON null comes back as the text "null", which internalLoginCheck treats as a refused login.
     */
    public String getAuthTokenFromLoginResponse(String response) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = jsonObject.getString("result");
        } catch (JSONException e) {
            logger.e(e);
        }
        return result;
    }

    /**
     * Wraps the section call as
     * {"method":"section","params":["wireless","wifi-iface",function,options]}. The options object
     * is nested as given, not copied into the array.
     */
    public JSONObject getJsonData(String function, JSONObject options) {

        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put("wireless");
            jsonArray.put("wifi-iface");
            jsonArray.put(function);
            jsonArray.put(options);

            json.put("method", "section");
            json.put("params", jsonArray);

        } catch (Exception e) {
            logger.e(e);
        }

        return json;
    }

    /**
     * Returns true when no new login is needed, when the stored key is null (no login is tried),
     * or when any exception is thrown. It returns false only when a login is attempted and yields
     * no token or the text "null".
     */
    public Boolean internalLoginCheck() {
        try {
            logger.d("Internal_Login:_____");
            String authToken = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();

            boolean isNeedAuth = checkAuthenticationValidation(authToken);
            logger.d("Internal_Login: Need for New auth token:_____ "+isNeedAuth);
            logger.d("Internal_Login: if condition:_____ "+(authToken != null && isNeedAuth));
            // Both conditions are needed: a null key skips the login even when the probe asked for
            // one.
            if (authToken != null && isNeedAuth) {

                String name = DeviceHelper.getInstance().getConnectedDevice().getAdminUsername();
                String password = DeviceHelper.getInstance().getConnectedDevice().getAdminPassword();
                String json = generateLoginJson(name, password);
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.ADMIN_LOGIN_URL;
                String response = casaApiCall(url, json);
                logger.d("Internal_Login: adminLoginResponse:_____ " +(response != null));
                String token = response != null ? getAuthTokenFromLoginResponse(response) : null;
                logger.d("Internal_Login: authTokenNew:_____ " +(token != null));
                // The new token is stored on the connected device and in the database before
                // returning, so later calls use it. A refused login stores the text "null" and
                // reports the failure.
                if (token != null) {
                    DeviceHelper.getInstance().getConnectedDevice().setDeviceLoginAuthKey(token);
                    MyApplication.get(context).getComponent().getRoomDbHelper().updateDeviceDetail(context, DeviceHelper.getInstance().getConnectedDevice());
                    return !token.equalsIgnoreCase("null");
                } else {
                    return false;
                }
            }
        }catch (Exception e){
            logger.e(e);
        }
        return true;
    }
}
