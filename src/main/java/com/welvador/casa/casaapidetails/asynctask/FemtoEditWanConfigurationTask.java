/*
 * Switches the device's WAN interface between a static address and another protocol, then commits
 * and applies the network config. doInBackground checks the internal login and builds the URL from
 * the local device IP and auth key. It sends either a "section" request carrying address and
 * netmask, or a "set" request for the protocol. checkConditionFemtoWan then chains edit, commit
 * and apply, stopping at the first step that does not decode to "true". onPostExecute turns the
 * final string into one of three callbacks on FemtoEditWanConfigurationCallback.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoEditWanConfigurationCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jp.co.valvilio.mobile.R;

public class FemtoEditWanConfigurationTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Logger logger = Logger.withTag("FemtoEditWanConfigurationTask");
    private Context context;
    private String ipAddress;
    private String netMask;
    private String protocolType;
    /**
     * Receives exactly one callback per run from onPostExecute.
     */
    private FemtoEditWanConfigurationCallback femtoEditWanConfigurationCallback;

    public FemtoEditWanConfigurationTask(Context context, String protocolType, String ipAddress, String netMask, FemtoEditWanConfigurationCallback editWanConfigurationCallback) {
        this.context = context;
        this.protocolType = protocolType;
        this.ipAddress = ipAddress;
        this.netMask = netMask;
        this.femtoEditWanConfigurationCallback = editWanConfigurationCallback;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {
        String resultCode = null;
        try {
            // The login result stays a local variable here, so onPostExecute has no record of it.
            boolean internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            if (internalLoginCheck) {
                // Unlike the other tasks, a null auth key is not checked; it would be appended to
                // the URL as the text "null".
                String deviceLoginAuthKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
                String requestUrl = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + EDIT_WAN_CONFIGURATION_URL + deviceLoginAuthKey;

                // The static path is chosen on either the English word "Static" or the app's
                // localised protocol_static string, both compared ignoring case.
                if ("Static".equalsIgnoreCase(protocolType) || context.getString(R.string.protocol_static).equalsIgnoreCase(protocolType)) {
                    if (ipAddress != null && netMask != null) {
                        // Needs both address and netmask; they are passed on as given, without
                        // format checks.
                        String requestJson = generateStaticJson(ipAddress, netMask);
                        if (requestJson != null) {
                            String editWebConfigurationResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                            return checkConditionFemtoWan(editWebConfigurationResponse, requestUrl);
                        } else {
                            return resultCode;//null
                        }
                    }
                }
                // Static without address or netmask falls back to the DHCP request
                String requestJson = generateDhcpJson(protocolType);
                if (requestJson != null) {
                    String editWebConfigurationResponse = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                    return checkConditionFemtoWan(editWebConfigurationResponse, requestUrl);
                } else {
                    return resultCode;//null
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return resultCode;//null
    }

    /**
     * The edit must decode to "true" before commit runs, and commit must decode to "true" before
     * apply runs. Otherwise null is returned. Commit and apply both name "network" in their
     * params.
     */
    public String checkConditionFemtoWan(String editWebConfigurationResponse, String requestUrl) {
        // A null edit response skips commit and apply, and null reaches onPostExecute.
        if (editWebConfigurationResponse != null) {
            logger.d("editWebConfigurationResponse" + editWebConfigurationResponse);
            String resultCode = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(editWebConfigurationResponse);
            if ("true".equalsIgnoreCase(resultCode)) {
                /*COMMIT*/
                String requestJson = "{ \"method\": \"commit\", \"params\": [ \"network\" ]}";
                String responseCommit = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                if (responseCommit != null) {
                    logger.d("responseCommit" + responseCommit);
                    resultCode = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);

                    if ("true".equalsIgnoreCase(resultCode)) {
                        /*APPLY*/
                        requestJson = "{ \"method\": \"apply\", \"params\": [ \"network\" ]}";
                        String responseApply = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                        resultCode = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCommit);
                        if (responseApply != null) {
                            logger.d("responseApply" + responseApply);
                        }
                        return resultCode;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable String s) {
        super.onPostExecute(s);
        /*resultCode => true-ok/ false*/
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                femtoEditWanConfigurationCallback.onSuccess();
            } else {
                femtoEditWanConfigurationCallback.onFailure();
            }
        } else {
            // A null result, whether from a failed login, an exception or a null or non-"true"
            // edit or commit, is reported through onInternalLoginFailed.
            femtoEditWanConfigurationCallback.onInternalLoginFailed();
        }
    }

    /**
     * Sets one option. With protocol "dhcp" it gives
     * {"id":"1","method":"set","params":["network","wan","proto","dhcp"]}; it returns the partly
     * built object rather than null if put throws.
     */
    public String generateDhcpJson(String protocol) {
        JSONArray jsonArrayConfig = new JSONArray();
        JSONObject jsonObjectConfig = new JSONObject();
        try {
            jsonArrayConfig.put("network");
            jsonArrayConfig.put("wan");
            jsonArrayConfig.put("proto");
            jsonArrayConfig.put(protocol);
            jsonObjectConfig.put("id", "1");
            jsonObjectConfig.put("method", "set");
            jsonObjectConfig.put("params", jsonArrayConfig);

        } catch (JSONException e) {
            logger.e(e);
        }
        return jsonObjectConfig.toString();
    }

    /**
     * Builds
     * {"method":"section","params":["network","interface","wan",{"proto":"Static","ipaddr":…,"netmask":…}]}.
     * Proto is always the literal "Static", whatever spelling the caller used.
     */
    public String generateStaticJson(String ipAddress, String netmask) {
        JSONObject optionsJsonObject = new JSONObject();
        JSONObject rootJsonObject = new JSONObject();
        JSONArray optionsJsonArray = new JSONArray();
        try {
            optionsJsonObject.put("proto", "Static");
            optionsJsonObject.put("ipaddr", ipAddress);
            optionsJsonObject.put("netmask", netmask);

            optionsJsonArray.put("network");
            optionsJsonArray.put("interface");
            optionsJsonArray.put("wan");
            optionsJsonArray.put(optionsJsonObject);

            rootJsonObject.put("method", "section");
            rootJsonObject.put("params", optionsJsonArray);

        } catch (JSONException e) {
            logger.e(e);
        }
        return rootJsonObject.toString();
    }
}
