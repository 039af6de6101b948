/*
 * Logs in to the device as admin and, once it has a usable token, gathers the data the dashboard
 * needs before reporting through FemtoAdminLoginCallback. doInBackground posts the login JSON and
 * decodes a token. With that token it prepares the default SSID, fetches all wifi-iface sections
 * and fetches the ap_inventory details, copying the serial number, build time and software version
 * onto the connected device. Each failing step sets errorMsg to an EC code, and a later failure
 * overwrites an earlier code. Replies are kept in fields so that onPostExecute can parse the SSID
 * list on the UI thread, and progress lines are appended to ConnectedToCasaFragment.stringArray.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoAdminLoginCallback;
import com.welvador.casa.casaapidetails.holder.AboutDeviceResult;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FemtoLoginTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    /**
     * response holds the raw login reply. doInBackground checks it against null to choose between
     * returning the token text and returning null.
     */
    private String response, username, password;
    private FemtoAdminLoginCallback femtoAdminLoginCallback;
    private static final String TAG = "FemtoLoginTask";
    private Logger logger = Logger.withTag(TAG);
    private String responseGetAllSsid = null;
    private String responseGetDeviceDetail = null;
    /**
     * Reaches the callback only when doInBackground returns null. It is still null when loginJson
     * was null, because no step sets it on that path.
     */
    private String errorMsg = null;
    private String resultToken = null;
    private ConnectedToCasaFragment casaFragment;
    private Gson gson;
    /**
     * Only when this is true does doInBackground return the decoded token; otherwise a non-null
     * login reply yields the text "null".
     */
    public boolean defaultSsidPrepared = false;

    public FemtoLoginTask(Context context, ConnectedToCasaFragment casaFragment, String username, String password, FemtoAdminLoginCallback femtoAdminLoginCallback) {
        this.context = context;
        this.username = username;
        this.password = password;
        this.femtoAdminLoginCallback = femtoAdminLoginCallback;
        this.casaFragment = casaFragment;
        gson = new Gson();
    }

    /**
     * Writes the four arguments under deviceId, serialNumber, softwareVersion and deviceUpTime,
     * with devicePhysicalId stored under deviceUpTime. It returns null only if a JSONException is
     * caught.
     */
    private String generateRegisterDeviceJson(String deviceId, String serialNumber, String softwareVersion, String devicePhysicalId) {
        JSONObject registerJsonObject = new JSONObject();
        try {
            registerJsonObject.put("deviceId", deviceId);
            registerJsonObject.put("serialNumber", serialNumber);
            registerJsonObject.put("softwareVersion", softwareVersion);
            registerJsonObject.put("deviceUpTime", devicePhysicalId);
            return registerJsonObject.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public String doInBackground(String... params) {
        // Starts as the text "null", which onPostExecute reports as onLoginFailure. A plain null
        // return is reported instead through onAdminLoginWithNullResponse with errorMsg.
        String token = "null";
        try {
            String loginJson = MyApplication.get(context).getComponent().getFemtoWebCallHelper().generateLoginJson(username, password);
            logger.d(TAG + "____" + (loginJson != null));
            if (loginJson != null) {
                String urll = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.ADMIN_LOGIN_URL;
                // A static list shared with the fragment. This task only appends labelled lines to
                // it, from both the background step and onPostExecute.
                List stringArray = ConnectedToCasaFragment.stringArray;
                stringArray.add(" url: " + urll);
                logger.d(TAG + "___url____" + urll);
                logger.d(TAG + "___loginJson____" + (loginJson != null));
                response = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(urll, loginJson);
                logger.d(TAG + "___AdminLoginResponse____" + response);
                stringArray.add(" AdminLoginResponse: " + response);
                // A null or empty reply sets EC-01. A null reply then ends in
                // onAdminLoginWithNullResponse("(EC-01)"), while an empty one returns "null" and
                // ends in onLoginFailure.
                if (!TextUtils.isEmpty(response)) {
                    resultToken = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(response);
                    stringArray.add(" Token: " + resultToken);
                    // A missing token, or one equal to the text "null", skips every follow-up
                    // request and sets EC-02. Because defaultSsidPrepared stays false, the task
                    // then returns "null".
                    if (resultToken != null && !resultToken.equalsIgnoreCase("null")) {
                        String urlForPrepareDefaultSsid = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + PREPARE_DEFAULT_SSID + resultToken;
                        // Its boolean result alone decides whether the login counts as a success.
                        // The two fetches below run either way and only set error codes.
                        defaultSsidPrepared = MyApplication.get(context).getComponent().getFemtoWebCallHelper().perpareDefaultSsidCall(urlForPrepareDefaultSsid);
                        if (!defaultSsidPrepared) errorMsg = "(EC-03)";
                        logger.d("url__PrepareDefaultSsid___" + urlForPrepareDefaultSsid);
                        logger.d("response_prepareDefaultSsi___" + defaultSsidPrepared);
                        String urlForGetAllSsid = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.GET_ALL_SSID_URL + resultToken;
                        String getAllSsidJson = "{ \"method\": \"foreach\", \"params\": [ \"wireless\", \"wifi-iface\" ]}";
                        responseGetAllSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(urlForGetAllSsid, getAllSsidJson);
                        if (responseGetAllSsid == null) errorMsg = "(EC-04)";
                        logger.d("url__GetAllSsid___" + urlForGetAllSsid);
                        logger.d("response__GetAllSsid___" + responseGetAllSsid);

                        String urlForGetDeviceDetail = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.DEVICE_DETAIL_URL + resultToken;
                        String getDeviceDetailJson = "{ \"method\": \"get_all\", \"params\": [ \"ap_inventory\" ]}";
                        responseGetDeviceDetail = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(urlForGetDeviceDetail, getDeviceDetailJson);
                        logger.d("url__DeviceDetail____" + urlForGetDeviceDetail);
                        logger.d("response__DeviceDetail____" + responseGetDeviceDetail);
                        // Any exception in this block, such as a decoded detail without an
                        // aboutDevice, goes to the catch and returns null. The callback then gets
                        // whatever errorMsg held at that moment.
                        if (responseGetDeviceDetail != null) {
                            String decodedDeviceDetail = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseGetDeviceDetail);
                            AboutDeviceResult aboutDeviceResult = gson.fromJson(decodedDeviceDetail, AboutDeviceResult.class);
                            DeviceHelper.getInstance().getConnectedDevice().setSerialNumber(aboutDeviceResult.getAboutDevice().getSerialNumber());
                            DeviceHelper.getInstance().getConnectedDevice().setBuildTime(aboutDeviceResult.getAboutDevice().getBuildTime());
                            DeviceHelper.getInstance().getConnectedDevice().setSoftwareVersion(aboutDeviceResult.getAboutDevice().getRMNSoftwareVersion());
                        } else errorMsg = "(EC-05)";
                    } else errorMsg = "(EC-02)";
                } else errorMsg = "(EC-01)";
            }
        } catch (Exception e) {
            logger.e(e);
            // A null return lets onPostExecute notify onAdminLoginWithNullResponse on the UI
            // thread, once.
            return null;
        }
        // There are three outcomes: no login reply gives null, a reply without a prepared SSID
        // gives "null", and a prepared SSID gives the decoded token even if a fetch failed. For
        // example, when prepare succeeds and the device detail reply is null, the token is
        // returned and errorMsg "(EC-05)" is not passed on.
        if (response != null) {
            if (defaultSsidPrepared) {
                token = resultToken;
                return token;
            } else return token;
        } else {
            return null;
        }
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (s != null) {
            if (s.equalsIgnoreCase("null")) {
                femtoAdminLoginCallback.onLoginFailure();
                ConnectedToCasaFragment.stringArray.add(" onPost: failure");
            } else {
                // The SSID list is parsed from the raw reply, not a decoded one. A null, missing
                // or empty result passes null in place of the list, and the raw device detail
                // reply, which may be null, is passed in every case.
                if (responseGetAllSsid != null) {
                    FemtoAllSsidResponse femtoAllSsidResponse = gson.fromJson(responseGetAllSsid, FemtoAllSsidResponse.class);
                    if (femtoAllSsidResponse != null && femtoAllSsidResponse.getResult() != null && femtoAllSsidResponse.getResult().size() > 0) {
                        ConnectedToCasaFragment.stringArray.add(" on Post: Success1");
                        femtoAdminLoginCallback.onLoginSuccess(s, femtoAllSsidResponse, responseGetDeviceDetail);
                    } else {
                        ConnectedToCasaFragment.stringArray.add(" on Post: Success2");
                        femtoAdminLoginCallback.onLoginSuccess(s, null, responseGetDeviceDetail);
                    }
                } else {
                    ConnectedToCasaFragment.stringArray.add(" on Post: Success3");
                    femtoAdminLoginCallback.onLoginSuccess(s, null, responseGetDeviceDetail);
                }
            }
        } else {
            ConnectedToCasaFragment.stringArray.add(" on Post: AdminLoginFailed");
            femtoAdminLoginCallback.onAdminLoginWithNullResponse(errorMsg);
        }
    }
}
