/*
 * Changes an existing static-route section on the connected device one option at a time, then
 * commits and applies. doInBackground sends one set request per option, in this order: interface,
 * target, gateway, metric, and netmask for IPv4 only. Each request is built by
 * generateRequestJsonForEditRoute, and the next is sent only when the previous reply decodes to
 * "true". The last reply stored in responseIface decides whether the commit runs. onPostExecute
 * maps the result onto the callback.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoEditRouteTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoEditRouteTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag(FemtoEditRouteTask.class.getSimpleName());
    /**
     * Compared case-insensitively with "Ipv4"; only on a match is the netmask option sent.
     */
    private String ipType;
    private String sectionName;
    private String interFace;
    private String target;
    private String netmask;
    private String metric;
    private String gateway;
    private FemtoEditRouteTaskCallback femtoEditRouteTaskCallback;
    /**
     * Written in doInBackground and read in onPostExecute to choose onInternalLoginFailed over
     * onFailure when the result is null.
     */
    private boolean internalLoginCheck;

    public FemtoEditRouteTask(Context context, String ipType, String sectionName, String interFace, String target,
                              String netmask, String metric, String gateway, FemtoEditRouteTaskCallback femtoEditRouteTaskCallback) {
        this.context = context;
        this.ipType = ipType;
        this.sectionName = sectionName;
        this.interFace = interFace;
        this.target = target;
        this.netmask = netmask;
        this.metric = metric;
        this.gateway = gateway;
        this.femtoEditRouteTaskCallback = femtoEditRouteTaskCallback;
    }


    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {

        try {

            internalLoginCheck =
                    MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = null;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            }
            // Without a passed login check and an auth key nothing is sent, and the task returns
            // null.
            if (internalLoginCheck && authKey != null) {

                String url = "https://" + MyApplication.get(
                        context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.EDIT_ROUTE_URL +
                        authKey;

                if (sectionName != null) {
                    // Each option is set in turn; the next one is only sent if the previous call succeeded
                    String json = generateRequestJsonForEditRoute(sectionName, "interface", interFace.toLowerCase());
                    String responseIface = MyApplication.get(
                            context).getComponent().getFemtoWebCallHelper().casaApiCall(url, json);
                    if (responseIface != null) {
                        String decode = MyApplication.get(
                                context).getComponent().getAppHelper().decodeResultFromRespose(responseIface);
                        // If decoding yields null, equalsIgnoreCase throws and the outer catch
                        // makes the task return null. The same holds for each decode check below.
                        if (decode.equalsIgnoreCase("true")) {
                            String jsonTarget = generateRequestJsonForEditRoute(sectionName, "target", target);
                            responseIface = MyApplication.get(
                                    context).getComponent().getFemtoWebCallHelper().casaApiCall(url, jsonTarget);
                            if (responseIface != null) {
                                decode = MyApplication.get(
                                        context).getComponent().getAppHelper().decodeResultFromRespose(responseIface);
                                if (decode.equalsIgnoreCase("true")) {
                                    String jsonGateway = generateRequestJsonForEditRoute(sectionName, "gateway", gateway);
                                    responseIface = MyApplication.get(
                                            context).getComponent().getFemtoWebCallHelper().casaApiCall(url, jsonGateway);
                                    if (responseIface != null) {
                                        decode = MyApplication.get(
                                                context).getComponent().getAppHelper().decodeResultFromRespose(responseIface);
                                        if (decode.equalsIgnoreCase("true")) {
                                            String jsonMetric = generateRequestJsonForEditRoute(sectionName, "metric", metric);
                                            // The metric reply is not checked here unless ipType
                                            // is IPv4. Otherwise it is left in responseIface for
                                            // the final check below.
                                            responseIface = MyApplication.get(
                                                    context).getComponent().getFemtoWebCallHelper().casaApiCall
                                                    (url, jsonMetric);
                                            // Example: for ipType "IPv4", after a successful
                                            // metric reply the netmask is also set, and its reply
                                            // becomes the one checked before committing. For any
                                            // other ipType, the metric reply is the last one
                                            // checked.
                                            if (ipType.equalsIgnoreCase("Ipv4")) {

                                                if (responseIface != null) {
                                                    decode = MyApplication.get(
                                                            context).getComponent().getAppHelper().decodeResultFromRespose(responseIface);
                                                    if (decode.equalsIgnoreCase("true")) {
                                                        String jsonNetmask = generateRequestJsonForEditRoute(sectionName,
                                                                "netmask", netmask);
                                                        responseIface = MyApplication.get(
                                                                context).getComponent().getFemtoWebCallHelper().casaApiCall
                                                                (url, jsonNetmask);
                                                    }
                                                }
                                            }


                                        }
                                    }
                                }
                            }


                        }

                    }

                    // Whichever reply was stored last is decoded again. If an earlier step did not
                    // decode to "true", its own reply is still stored here, so no commit happens
                    // and the result is null. If any reply was null, this block is skipped
                    // entirely.
                    if (responseIface != null) {
                        String decode = MyApplication.get(
                                context).getComponent().getAppHelper().decodeResultFromRespose(responseIface);
                        if (decode.equalsIgnoreCase("true")) {

                            logger.d("responseRouteEdited" + responseIface);

                            // The static-route commit receives the raw last set reply, not its
                            // decoded value, and its result is the task's result.
                            String responseCommitAndApply = MyApplication.get(
                                    context).getComponent().getFemtoWebCallHelper().commitAndApplyForStaticRouteCall
                                    (url, responseIface);
                            return responseCommitAndApply;
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public void onPostExecute(@Nullable String s) {
        super.onPostExecute(s);

        // A case-insensitive "true" is success and other non-null values are failure. Null is
        // reported as a login failure only when the login check failed.
        if (s != null) {
            if (s.equalsIgnoreCase("true")) {
                femtoEditRouteTaskCallback.onSuccess();
            } else {
                femtoEditRouteTaskCallback.onFailure();

            }
        } else if (!internalLoginCheck) {
            femtoEditRouteTaskCallback.onInternalLoginFailed();
        } else {
            femtoEditRouteTaskCallback.onFailure();
        }


    }

    /**
     * Produces {"method":"set","params":["network",<section>,<option>,<value>]}, or null if
     * building the JSON fails.
     */
    private String generateRequestJsonForEditRoute(String sectionName, String option, String value) {
        JSONArray params = new JSONArray();
        JSONObject json = new JSONObject();
        try {

            params.put("network");
            params.put(sectionName);
            params.put(option);
            params.put(value);
            json.put("method", "set");
            json.put("params", params);
            return json.toString();
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }
}
