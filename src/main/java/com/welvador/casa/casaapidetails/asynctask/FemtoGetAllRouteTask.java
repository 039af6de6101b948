/*
 * Lists the routes of one IP family from the device's network configuration. doInBackground runs
 * the internal login check and needs a non-null auth key. It then posts a get_all request for the
 * whole network config to an https URL built from getIpFromDotLocal, GET_ALL_ROUTE_URL and the
 * key. onPostExecute hands the reply to parseRouteList, which walks the "result" object and keeps
 * sections whose type, mapped by getRouteIpType, matches the constructor's ipType. Any non-null
 * reply ends in onSuccess, even with an empty list. A null reply ends in onInternalLoginFail or
 * onFailure, chosen by the flag doInBackground stored.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoGetRouteListCallback;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FemtoGetAllRouteTask extends CoroutineTask<String, String, String> implements UrlConstant {
    private Context context;
    private Logger logger = Logger.withTag(FemtoGetAllRouteTask.class.getSimpleName());
    private FemtoGetRouteListCallback femtoGetRouteListCallback;
    private boolean internalLoginCheck;
    /**
     * Matched case-insensitively against the "Ipv4" or "Ipv6" labels that getRouteIpType returns,
     * so "ipv4" selects the same routes as "Ipv4".
     */
    private String ipType;

    public FemtoGetAllRouteTask(Context context, String ipType, FemtoGetRouteListCallback femtoGetRouteListCallback) {
        this.context = context;
        this.ipType = ipType;
        this.femtoGetRouteListCallback = femtoGetRouteListCallback;
    }

    /**
     * Maps the section's ".type" field: "route" gives "Ipv4" and "route6" gives "Ipv6", ignoring
     * case. Any other value gives null, and so does a missing ".type", because get throws
     * JSONException, which is caught here. A string that is not a JSON object also gives null.
     */
    private String getRouteIpType(String routeJsonString) {
        try {
            JSONObject jsonObject = new JSONObject(routeJsonString);
            String routeIpType = jsonObject.get(".type").toString();
            if (routeIpType.equalsIgnoreCase("route")) {
                return "Ipv4";
            } else if (routeIpType.equalsIgnoreCase("route6")) {
                return "Ipv6";
            }
        } catch (JSONException e) {
            logger.e(e);
        }
        return null;
    }

    private List<Route> parseRouteList(String responseGetAllRoute) {
        List<Route> routeList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(responseGetAllRoute);
            JSONObject jsonObjectAllRoute = jsonObject.getJSONObject("result");
            Iterator<String> iterator = jsonObjectAllRoute.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keeps only keys that contain "cfg" anywhere, not just as a prefix, and drops the
                // key cfg043777, compared ignoring case.
                if (!key.contains("cfg") || key.equalsIgnoreCase("cfg043777")) continue;

                // optString gives the nested section back as JSON text, which getRouteIpType
                // parses again. A non-object value fails that parse and yields a null type.
                String jsonObjectStr = jsonObjectAllRoute.optString(key);
                String routeIpType = getRouteIpType(jsonObjectStr);
                // A null routeIpType never equals ipType, so sections of unknown type are dropped
                // here.
                if (ipType.equalsIgnoreCase(routeIpType)) {
                    Route route = new Route();
                    route.setRouteSectionName(key);
                    route.setRouteIpType(routeIpType);
                    route.setRouteJsonData(jsonObjectStr);
                    routeList.add(route);
                }
            }
            logger.d("RouteList : " + routeList);
        } catch (JSONException e) {
            logger.e(e);
        }
        return routeList;
    }

    @Override
    public String doInBackground(String... params) {
        String responseGetAllSsid = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String key = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheck && key != null) {
                String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ALL_ROUTE_URL + key;
                responseGetAllSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, "{ \"method\": \"get_all\", \"params\": [\"network\"]}");
                logger.d("responseGetAllSsid______" + responseGetAllSsid);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return responseGetAllSsid;
    }

    @Override
    public void onPostExecute(String responseGetAllRoute) {
        super.onPostExecute(responseGetAllRoute);
        if (responseGetAllRoute != null) {
            List<Route> routeList = parseRouteList(responseGetAllRoute);
            femtoGetRouteListCallback.onSuccess(routeList);
        } else {
            if (!internalLoginCheck) {
                femtoGetRouteListCallback.onInternalLoginFail();
            } else {
                femtoGetRouteListCallback.onFailure();
            }
        }
    }

}
