/*
 * Selects the server used for HTTP speed tests. findNearestServer gathers cell parameters,
 * coordinates, the APN and the network type, queries the nearest-servers REST endpoint, and
 * records how long the fetch took. storeNearestServer parses the JSON reply, writes host, client
 * id and session token into SpeedTestTransfer's static state, and saves the server coordinates; an
 * empty reply instead triggers setHttpServerGlobally, which uses a configured "ip,port" value.
 * checkHttpServerReachable probes the chosen host and falls back the same way. The latitude and
 * longitude fields carry values from updateLocationParams into fetchNearestServers.
 */
package speedtest.nearest;

import app.device.SimInfoFacade;
import app.network.params.NetworkParamHelper;
import app.speedtest.PassiveSpeedTest;
import app.speedtest.SpeedTestApi;
import app.speedtest.SpeedTestTransfer;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.welvador.activetest.holder.NearestServerHolder;
import com.welvador.activetest.holder.TestHistory;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.nvcore.bean.SdkNetworkParamHolder;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.config.ClientConfigProvider;
import com.welvador.passivesdk.db.ServerConfigDatabase;
import com.welvador.passivesdk.location2.LocationTracker;
import com.welvador.passivesdk.session.AppSession;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class NearestServerFinder {
    private static NearestServerFinder instance = null;
    private String tag = NearestServerFinder.class.getSimpleName();
    private Context context;

    /**
     * Written by fetchNearestServers or updateLocationParams immediately before each request and
     * sent with it as strings.
     */
    private String latitude = null;
    private String longitude = null;

    private NearestServerFinder(Context context) {
        this.context = context;
    }

    public static NearestServerFinder getInstance(Context context) {
        if (instance == null)
            instance = new NearestServerFinder(context);
        return instance;
    }

    /**
     * The elapsed time is saved in finally, so it is recorded even when the lookup throws and null
     * is returned.
     */
    public String findNearestServer() {
        String response = null;
        Long time = System.currentTimeMillis();

        try {
            // get type and network params
            SdkActiveLogging.i("SpeedTest", "going for catch nearest server");
            String type = new SimInfoFacade(context).getNetWorkType();
            SdkNetworkParamHolder networkParamHolder = new SimInfoFacade(context).getNetworkParams(type);

            response = fetchNearestServers(networkParamHolder);

        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", e.getMessage());

        } finally {
            if (time != null) {
                long fetchTime = System.currentTimeMillis() - time;
                saveNearestServerFetchTime(fetchTime);
            }
        }
        return response;
    }

    /**
     * The base URL is the stored upload URL when the package check passes and that URL is
     * non-empty; otherwise it is the fallback server URL, and "/rest/servers/nearestservers" is
     * appended. Cell id, MNC and MCC stay null when no network parameters are available.
     * Exceptions are logged and give null.
     */
    private String fetchNearestServers(SdkNetworkParamHolder networkParamHolder) {
        String response = null;

        try {
            Location location = LocationTracker.getInstance(context).getLastLocation();

            String cellId = null, mcc = null, mnc = null;

            if (networkParamHolder != null) {
                // get Mobile Network params
                cellId = String.valueOf(networkParamHolder.getCellId());
                mnc = String.valueOf(networkParamHolder.getMnc());
                mcc = String.valueOf(networkParamHolder.getMcc());
            }

            String networkType = PassiveSpeedTest.getInstance(context).getNetworkType();
            String apnName = "WiFi";

            // The APN name is sent only off Wi-Fi; on Wi-Fi the literal "WiFi" takes its place.
            if (networkType == null || !networkType.equalsIgnoreCase("WiFi"))
                apnName = NetworkParamHelper.getInstance(context).getApnName();

            String serverUrl = null;

            AppSession appSession = AppSession.getInstance(context);
            String url;

            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                String serverUploadUrl = ServerConfigDatabase.getInstance(context).getUploadBaseUrl();

                boolean isUrlValid = !TextUtils.isEmpty(serverUploadUrl);
                if (isUrlValid)
                    url = serverUploadUrl;
                else
                    url = SdkAppHelper.getInstance(context).getFallbackServerUrl();
            } else {
                url = SdkAppHelper.getInstance(context).getFallbackServerUrl();
            }

            serverUrl = url + "/rest/servers/nearestservers";

            // Without a live fix, updateLocationParams supplies stored server coordinates or zeros
            // and also records which source was used.
            if (location == null) {
                updateLocationParams(networkParamHolder);
            } else {
                saveNearestServerFrom("Location");

                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
            }

            SpeedTestApi speedTestApi = SpeedTestApi.getInstance(context);
            response = speedTestApi.fetchNearestServer(serverUrl, latitude,
                    longitude, cellId, mnc, mcc, apnName, networkType);

            if (response != null)
                response = response.trim();

        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", e.getMessage());
        }
        return response;
    }

    /**
     * Accepts the reply only when it parses to an object with an ip and a hostUrl, and applies it
     * only when a location is also present. The ip must have the form "host:port"; without a colon
     * the split below throws to the caller. A null or empty reply falls back to the configured
     * server.
     */
    public void storeNearestServer(String response, TestHistory testHistory) {
        if (response != null && !response.isEmpty()) {

            NearestServerHolder responseObject = new Gson().fromJson(response, NearestServerHolder.class);

            if (responseObject == null || responseObject.getIp() == null || responseObject.getHostUrl() == null)
                return;

            SdkActiveLogging.d("SpeedTest", "nearestServer: " + responseObject);

            if (responseObject.getIp() != null && responseObject.getLocation() != null) {
                String ip = responseObject.getIp().split(":")[0];
                String port = responseObject.getIp().split(":")[1];
                Double lat = responseObject.getLatitude();
                Double longi = responseObject.getLongitude();

                // These keys are the ones updateLocationParams reads later as the previous
                // coordinates when no live fix exists.
                SharedPreferences sharedprefLatLong = context.getSharedPreferences("Passive_SpeedTest_Settings",
                        Context.MODE_PRIVATE);
                String latValue = String.valueOf(lat);
                String longValue = String.valueOf(longi);
                SharedPreferences.Editor editor2 = sharedprefLatLong.edit();
                editor2.putString("key_previous_lat", latValue);
                editor2.putString("key_previous_long", longValue);
                editor2.commit();

                Float lattitude = responseObject.getLatitude().floatValue();
                Float longitude = responseObject.getLongitude().floatValue();

                try {
                    SharedPreferences prefs = context.getSharedPreferences("latlongPreference",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor latLongEditor = prefs.edit();
                    latLongEditor.putFloat("lattitude", lattitude);
                    latLongEditor.putFloat("longitude", longitude);
                    latLongEditor.commit();
                } catch (Exception e) {
                    SdkActiveLogging.e(tag, " Exception in setServerLatLongInPreferences" + e.getMessage());
                }

                testHistory.setServerlatitude(responseObject.getLatitude());
                testHistory.setServerlongitude(responseObject.getLongitude());

                String location = responseObject.getLocation();

                // The server's location string becomes the session token, and the bare host
                // becomes the client id.
                SpeedTestTransfer.setHost(ip + ":" + port);
                SpeedTestTransfer.setClientId(ip);
                SpeedTestTransfer.setSessionToken(location);

                SharedPreferences.Editor editor = context.getSharedPreferences("Passive_SpeedTest_Settings", 0).edit();
                editor.putString("nearestServerIp", ip);
                editor.commit();
            }
        } else {
            // set global params
            setHttpServerGlobally();
        }
    }

    /**
     * Only the HTTP protocol is handled. An empty host goes straight to the configured fallback.
     * Otherwise an image on the host is requested with a 20-second connect timeout, and only
     * status 200 counts as reachable, which is also passed to setConnected. Any other status or
     * exception switches to the fallback and reruns checkConnection.
     */
    public void checkHttpServerReachable(String testProtocol) {
        if ("FTP".equalsIgnoreCase(testProtocol)) {

        } else if ("HTTP".equalsIgnoreCase(testProtocol)) {

            if (SpeedTestTransfer.getHost().isEmpty()) {
                setHttpServerGlobally();
                SpeedTestTransfer.getInstance(context).checkConnection();
                SdkActiveLogging.d("SpeedTest", "setHttpServerGlobally");

            } else {

                String serverURL = "http://" + SpeedTestTransfer.getHost() + "/assets/joker.jpg";
                Boolean isReachable = false;
                try {
                    SdkActiveLogging.d("NearestServer", "Http serverURL to connect: " + serverURL);
                    URL url = new URL(serverURL);
                    HttpURLConnection http = (HttpURLConnection) url.openConnection();
                    http.setConnectTimeout(20000);
                    int statusCode = http.getResponseCode();

                    SdkActiveLogging.d("NearestServer", "statusCode= " + statusCode);
                    SpeedTestTransfer.getInstance(context).setConnected(statusCode == 200);

                    isReachable = statusCode == 200;
                } catch (IOException e) {
                    SdkActiveLogging.e("NearestServer", "exception : " + e);
                    isReachable = false;
                } catch (Exception e) {
                    SdkActiveLogging.e("NearestServer", "exception : " + e);
                    isReachable = false;
                }
                SdkActiveLogging.i("SpeedTest", " Nearest server isReachable" + isReachable);

                if (!isReachable) {
                    setHttpServerGlobally();
                    SpeedTestTransfer.getInstance(context).checkConnection();
                }
            }
        }
    }

    public void setHttpServerGlobally() {
        try {
            Context context = this.context;
            SharedPreferences sharedPreferenceServer = context.getSharedPreferences("Passive_SpeedTest_Settings", Context.MODE_PRIVATE);
            String serverIpPort = sharedPreferenceServer.getString("HTTP", ClientConfigProvider.getClientConfig().getOperatorConfigUrl());
            String ip = extractIp(serverIpPort);
            String port = serverIpPort.split(",")[1];
            SpeedTestTransfer.setHost(ip + ":" + port);
            SpeedTestTransfer.setClientId(ip);
            extractIp(serverIpPort);
            port = serverIpPort.split(",")[1];
            SpeedTestTransfer.setSessionToken("Kanagawa-ken Yokohama-sh");
        } catch (Exception e) {
            SdkActiveLogging.e(tag, " Exception in setHttpServerGlobally");
        }
    }

    /**
     * Returns the text before the first comma, or the whole string when it has no comma.
     */
    public String extractIp(String serverIp) {
        String ipaddress = serverIp.split(",")[0];
        return ipaddress;
    }

    /**
     * Uses the coordinates that storeNearestServer saved, with source "Location", when both are
     * present and the network type is known and is not LTE. Otherwise it sends "0","0", with
     * source "Cell ID" on LTE and "Location" in any other case. So on LTE the stored coordinates
     * are never sent.
     */
    private void updateLocationParams(SdkNetworkParamHolder networkParamHolder) {
        latitude = context.getSharedPreferences("Passive_SpeedTest_Settings", Context.MODE_PRIVATE).getString("key_previous_lat", null);
        longitude = context.getSharedPreferences("Passive_SpeedTest_Settings", Context.MODE_PRIVATE).getString("key_previous_long", null);

        if (latitude != null && longitude != null && networkParamHolder != null
                && networkParamHolder.getNetworkType() != null && !networkParamHolder.getNetworkType().equalsIgnoreCase("LTE")) {
            saveNearestServerFrom("Location");

        } else {
            latitude = String.valueOf(0);
            longitude = String.valueOf(0);

            if (networkParamHolder != null && networkParamHolder.getNetworkType() != null && networkParamHolder.getNetworkType().equalsIgnoreCase("LTE"))
                saveNearestServerFrom("Cell ID");
            else
                saveNearestServerFrom("Location");
        }
    }

    /**
     * Returns "Location" or "Cell ID" as last saved, or null before any lookup.
     */
    public String getNearestServerFrom() {
        SharedPreferences prefsStability = context.getSharedPreferences("UE_DETAILS_PREFERENCE", 0);
        String nearestfromServer = prefsStability.getString("nearestServerFrom", null);
        return nearestfromServer;
    }

    public void saveNearestServerFrom(String location) {
        SharedPreferences preferences = context.getSharedPreferences("UE_DETAILS_PREFERENCE", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("nearestServerFrom", location);
        editor.commit();
    }


    public void saveNearestServerFetchTime(long fetchTime) {
        SharedPreferences preferences = context.getSharedPreferences("UE_DETAILS_PREFERENCE", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("nearestServerFetchTime", fetchTime);
        editor.commit();
    }

    /**
     * The default of -1 marks a value that was never saved and is turned into null; a saved value
     * is returned in milliseconds.
     */
    public Long getNearestServerFetchTime() {
        SharedPreferences preferences = context.getSharedPreferences("UE_DETAILS_PREFERENCE", 0);
        long fetchTime = preferences.getLong("nearestServerFetchTime", -1);
        if (fetchTime != -1)
            return fetchTime;

        return null;
    }


}
