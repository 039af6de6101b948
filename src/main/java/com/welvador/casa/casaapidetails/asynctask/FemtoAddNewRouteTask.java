/*
 * Adds a static IPv4 or IPv6 route on the connected device with three calls to the same local
 * HTTPS endpoint, then reports through an AddNewRouteTaskCallback. The first call adds an empty
 * section under network of type route or route6, picked by ipType, and its decoded reply is the
 * new section's id. The second call fills that section with interface, target, gateway, metric
 * and, for IPv4 only, netmask. The third call runs only when the fill decodes to "true": it
 * commits and applies, and its reply decides the callback in onPostExecute.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AddNewRouteTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FemtoAddNewRouteTask extends CoroutineTask<String, String, String> implements UrlConstant{

    private Context context;
    private Logger logger = Logger.withTag(FemtoAddNewRouteTask.class.getSimpleName());
    private AddNewRouteTaskCallback addNewRouteTaskCallback;
    /**
     * Route values are fixed at construction and read by both the section-type request and the
     * fill request.
     */
    private String interFace;
    private String ipType;
    private String target;
    private String netmask;
    private String gateway;
    private String metric;
    /**
     * Set in doInBackground and read in onPostExecute to tell a failed login from a failed route
     * call when the result is null.
     */
    private boolean internalLoginCheck;

    public FemtoAddNewRouteTask(Context context,String ipType,String interFace, String target, String netmask, String metric,
                                String gateway, AddNewRouteTaskCallback addNewRouteTaskCallback) {
        this.context = context;
        this.ipType = ipType;
        this.interFace = interFace;
        this.target = target;
        this.netmask = netmask;
        this.metric = metric;
        this.gateway = gateway;
        this.addNewRouteTaskCallback = addNewRouteTaskCallback;
    }

    private String generateRequestJsonForAddNewRoute(String keyId,String interFace, String target,
                                                     String netmask, String gateway, String metric) {
        JSONObject getpingTestParams = new JSONObject();
        JSONArray getpingTestParamsValue = new JSONArray();
        JSONObject createSsidObject = new JSONObject();
        try {

            getpingTestParams.put("interface", interFace.toLowerCase());
            getpingTestParams.put("target", target);
            // ipType is compared ignoring case, so "IPV4" and "ipv4" both pick the IPv4 form.
            if (ipType.equalsIgnoreCase("Ipv4")) {
                getpingTestParams.put("netmask", netmask);
            }
            getpingTestParams.put("gateway", gateway);
            getpingTestParams.put("metric", metric);

            getpingTestParamsValue.put("network");
            if (ipType.equalsIgnoreCase("Ipv4")) {
                getpingTestParamsValue.put("route");
            } else {
                getpingTestParamsValue.put("route6");
            }
            getpingTestParamsValue.put(keyId);
            getpingTestParamsValue.put(getpingTestParams);


            createSsidObject.put("id", "1");
            createSsidObject.put("method", "section");
            createSsidObject.put("params", getpingTestParamsValue);

            return createSsidObject.toString();
        } catch (JSONException e) {
            e.getMessage();
        }
        return null;
    }

    @Override
    @Nullable
    public String doInBackground(String... strings) {
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey;
            if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            } else {
                authKey = null;
            }

            if (internalLoginCheck && authKey != null) {

                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.ADD_NEW_ROUTE_URL + authKey;
                // This call only names the route type; its reply is decoded into the key id that
                // the fill request addresses.
                String createSectionName = "{\"method\": \"add\", \"params\": [\"network\", \"" + (ipType.equalsIgnoreCase("Ipv4") ? "route" : "route6") + "\" ]}";
                String responseAddNewRouteSectionName = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, createSectionName);

                if (responseAddNewRouteSectionName != null) {
                    logger.d("responseAddNewRouteSectionName" + responseAddNewRouteSectionName);
                    String keyId = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseAddNewRouteSectionName);
                    // A null id stops here and null is returned, which onPostExecute reports as
                    // failure once login passed.
                    if (keyId != null) {
                        String request;
                        if (ipType.equalsIgnoreCase("Ipv4")) {
                            request = generateRequestJsonForAddNewRoute(keyId, interFace.toLowerCase(), target, netmask, gateway, metric);
                        } else {
                            request = generateRequestJsonForAddNewRoute(keyId, interFace.toLowerCase(), target, netmask, gateway, metric);
                        }
                        String responseCreateSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, request);
                        if (responseCreateSsid != null) {
                            String checkResult = MyApplication.get(context).getComponent().getAppHelper().decodeResultFromRespose(responseCreateSsid);
                            // Only a decoded result of "true", in any case, goes on to commit; any
                            // other value falls through to return null.
                            if (checkResult.equalsIgnoreCase("true")) {
                                logger.d("responseCreateSsid" + responseCreateSsid);
                                // The commit-and-apply response replaces the fill response, and
                                // onPostExecute checks it for "true".
                                responseCreateSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().commitAndApplyForStaticRouteCall(url, responseCreateSsid);
                                return responseCreateSsid;
                            }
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
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // A non-null result is the commit reply. Only "true", ignoring case, is success; anything
        // else is failure, whatever the login flag.
        if (result != null) {
            if (result.equalsIgnoreCase("true")){
                addNewRouteTaskCallback.onSuccess();
            }else {
                addNewRouteTaskCallback.onFailure();
            }
        } else if (!internalLoginCheck) {
            addNewRouteTaskCallback.onInternalLoginFail();
        } else {
            addNewRouteTaskCallback.onFailure();
        }
    }


}
