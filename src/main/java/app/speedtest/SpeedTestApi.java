/*
 * Talks to the speed-test server over HTTP through the shared HttpSender. One call fetches the
 * nearest test server for a location and cell, and another posts collected results. Both record
 * each call in CallDetailDBHelper under a millisecond id and mark it Fail when an exception is
 * caught, returning null in that case. Both requests get their RequestConfig from one builder
 * whose TLS settings depend on package and staging checks. uploadResult runs the post on a
 * background task, and only a success reply removes the sent rows from the local history table.
 */
package app.speedtest;

import android.content.Context;
import android.net.Uri;

import coroutine.task.CoroutineTask2;
import app.device.SimInfoFacade;
import app.crypto.AesCipher;
import app.network.model.BodyType;
import app.network.model.HttpMethod;
import app.network.model.RequestConfig;
import app.network.model.ServerResponse;
import app.network.store.HttpSender;
import app.activetest.db.ActiveTestDbHelper;
import com.welvador.callback.SdkActiveLogging;
import com.welvador.passivesdk.capture.SdkAppHelper;
import com.welvador.passivesdk.db.CallDetailDBHelper;
import com.welvador.passivesdk.serverconfiguration.SdkServerConfigurationHelper;
import com.welvador.passivesdk.service.SdkLogger;
import com.welvador.passivesdk.session.AppSession;

import java.util.HashMap;
import java.util.List;

import okhttp3.TlsVersion;

import org.jetbrains.annotations.NotNull;

public class SpeedTestApi {
    private String tag = SpeedTestApi.class.getSimpleName();
    private Context context;
    /**
     * Process-wide instance; getInstance builds it with the first context passed, and later
     * contexts are ignored.
     */
    private static SpeedTestApi instance;

    public static SpeedTestApi getInstance(Context context) {
        if (instance == null) {
            instance = new SpeedTestApi(context);
        }
        return instance;
    }

    public SpeedTestApi(Context context) {
        this.context = context;
    }

    /**
     * Returns the raw response body, or null if any step throws. The location and cell fields
     * travel as query parameters because the request is a GET with no body.
     */
    public String fetchNearestServer(String url, String latitude, String longitude, String cellId, String mnc, String mcc, String apn, String technology) {
        String response = null;
        // The current time in milliseconds is the id for both the insert and the later Fail
        // update, so two calls in the same millisecond share one id.
        long callId = System.currentTimeMillis();
        try {
            CallDetailDBHelper.getInstance(context).insert(callId, "Nearest Server", "Server API");
            SdkActiveLogging.d("SpeedTest", "Basic API getNearestHttpServer() :-" + "URL :" + url + " latitude :" + latitude + " longitude :" + longitude + " cellId :" + cellId + " mnc :" + mnc + " mcc :" + mcc + " apn :" + apn);
            ServerResponse serverResponse;
            SdkAppHelper.getInstance(context).clearDbCache();
            RequestConfig requestConfig = createWebConfig(true, "NearestHttpServer", HttpMethod.GET, BodyType.FORM_BODY, false, false);
            HashMap<String, String> headers = new HashMap<String, String>();
            // The key and the Referer suffix come from AppSession; the Referer joins the
            // configured server URL with that suffix.
            headers.put("X-API-Key", AppSession.encryptedStringE);
            headers.put("Content-Encryption", "1");
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Referer", SdkAppHelper.getInstance(context).getServerUrl() + AppSession.encryptedStringF);

            SdkAppHelper.getInstance(context).clearDbCache();

            // If building the query fails this is the bare url, so the request still goes out,
            // just without parameters.
            String nearestServerUrl = buildNearestServerUrl(url, latitude, longitude, cellId, mnc, mcc, apn, technology);


            serverResponse = HttpSender.getInstance(context).sendRequest(context, nearestServerUrl, requestConfig, headers, null, null, null, null, null, null);
            // The status code is only logged; a non-success code still returns its body to the
            // caller.
            response = serverResponse.getResult();
            int responseCode = serverResponse.getStatusCode();
            SdkActiveLogging.d(tag, "Basic API getNearestHttpServer() Response : " + response + ", Status Code : " + responseCode);
        } catch (Exception e) {
            CallDetailDBHelper.getInstance(context).update(callId, "Nearest Server", "Server API", "Fail");
        }
        return response;
    }

    /**
     * Fills a RequestConfig from the arguments and picks TLS settings. For the package matched by
     * isPackageNameNv, the version, cache flag and proxy host all come from server configuration.
     * Otherwise staging pins TLS 1.3 and any other server uses the configured version. Returns
     * null if anything throws, and both callers pass the result straight to sendRequest.
     */
    private RequestConfig createWebConfig(boolean isSecure, String host, HttpMethod method, BodyType type, boolean redirect, boolean verboseLoggingLevel) {
        RequestConfig request = null;
        try {
            request = new RequestConfig();
            request.setHost(host);
            request.setMethod(method);
            request.setBodyType(type);
            request.setFollowRedirects(redirect);
            request.setVerbose(verboseLoggingLevel);
            request.setSecure(isSecure);
            request.setUrl("AES/GCM/NoPadding");
            if (SdkAppHelper.getInstance(context).isPackageNameNv(context)) {
                request.setTlsVersion(SdkServerConfigurationHelper.getInstance(context).getTlsVersion(context));
                request.setCacheEnabled(SdkServerConfigurationHelper.getInstance(context).isMtlsApplied(context));
                request.setProxyHost(SdkServerConfigurationHelper.getInstance(context).getAliasName(context));
            } else {
                if (SdkAppHelper.getInstance(context).isStagingServer()) {
                    request.setTlsVersion(TlsVersion.TLS_1_3);
                } else {
                    request.setTlsVersion(SdkServerConfigurationHelper.getInstance(context).getTlsVersion(context));
                }
            }
        } catch (Exception e) {
            SdkActiveLogging.d(tag, "Exception in createWebConfig : " + e.getMessage());
            return null;
        }
        return request;
    }

    @NotNull
    private String buildNearestServerUrl(String url, String latitude, String longitude, String cellId, String mnc, String mcc, String apn, String technology) {
        String nearestServerUrl = null;
        try {
            nearestServerUrl = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("latitude", latitude)
                    .appendQueryParameter("longitude", longitude)
                    .appendQueryParameter("cellId", cellId)
                    .appendQueryParameter("mnc", mnc)
                    .appendQueryParameter("mcc", mcc)
                    .appendQueryParameter("apn", apn)
                    .appendQueryParameter("technology", technology).build().toString();
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in getCompleteUrlForNearestServer : " + e.getMessage());
            return url;
        }
        return nearestServerUrl;
    }

    /**
     * Does nothing when isNetworkConnected2 is false, so the history rows named by recIds stay in
     * place.
     */
    public void uploadResult(String url, StringBuilder builder, List<Integer> recIds) {
        try {
            if (new SimInfoFacade(context).isNetworkConnected2()) {
                new UploadTask(builder, recIds).executeThreadPool(url);
            }
        } catch (Exception e) {
            SdkActiveLogging.e(tag, "Exception in uploadResult : " + e.getMessage());
        }
    }


    /**
     * Posts the already encrypted data as text/plain and returns the response body, or null on any
     * exception. The decrypt call feeds only the log line, but a decrypt failure still lands in
     * the catch and stops the upload before it is sent.
     */
    public String syncSpeedTestData(String url, String data) {
        String result = null;
        long callId = System.currentTimeMillis();
        try {
            SdkActiveLogging.i("SpeedTest", "Url to sync Speed Test data : " + url);
            SdkActiveLogging.i("SpeedTest", "SpeedTest data to upload : " + AesCipher.decrypt(data, "AES/GCM/NoPadding"));
            SdkLogger.log("SpeedTest", "Going to Sync Speed Test Data");
            CallDetailDBHelper.getInstance(context).insert(callId, "Sync SpeedTest", "Server API");
            RequestConfig requestConfig = createWebConfig(true, "Sync SpeedTest Data", HttpMethod.POST, BodyType.JSON, false, false);
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("X-API-Key", AppSession.encryptedStringE);
            headers.put("Content-Encryption", "1");
            headers.put("Content-Type", "text/plain");
            ServerResponse serverResponse = HttpSender.getInstance(context).sendRequest(context, url, requestConfig, headers, data, "text/plain", null, null, null, null);
            result = serverResponse.getResult();
            int responseCode = serverResponse.getStatusCode();
            SdkActiveLogging.i("SpeedTest", " Result : " + result + ", Response Code : " + responseCode);
            SdkLogger.log("SpeedTest", "Speed Test Sync Response : " + result + ", Response Code : " + responseCode);
        } catch (Exception e) {
            SdkActiveLogging.e("SpeedTest", "Exception in upload Activetest " + e.getMessage());
            CallDetailDBHelper.getInstance(context).update(callId, "Sync SpeedTest", "Server API", "Fail");
        }

        return result;
    }

    public static Context getContext(SpeedTestApi speedTestApi) {
        return speedTestApi.context;
    }


    /**
     * Background upload of one result batch: builder holds the payload text and list holds the
     * history_id values of the rows it was built from.
     */
    public class UploadTask extends CoroutineTask2<String, Void, String> {
        private StringBuilder builder;
        private List<Integer> list;

        public UploadTask(StringBuilder contents, List<Integer> data) {
            builder = contents;
            list = data;
        }

        @Override
        public String doInBackground2(String... urls) {
            // urls[0] is the single URL that uploadResult hands to executeThreadPool.
            String result = syncSpeedTestData(urls[0], builder.toString());
            if (result == null) {
                result = null;
            } else {
                SdkActiveLogging.i("SpeedTest", "Upload Response : " + result);
            }
            return result;
        }

        @Override
        public void onPostExecute2(String result) {
            SdkActiveLogging.d("SpeedTest", "uploadJsonTask(): reponse:" + result);
            if (result != null) {
                // Only these two replies count as success, compared ignoring case; any other body,
                // such as an error JSON, leaves the rows in the table.
                if (result.equalsIgnoreCase("{\"result\":\"success\"}") || "Success".equalsIgnoreCase(result)) {
                    SdkActiveLogging.i("SpeedTest", "Result uploaded successfully");
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Only the uploaded rows go; a null or empty list deletes nothing.
                            ActiveTestDbHelper.getInstance(SpeedTestApi.getContext(SpeedTestApi.this)).getWritableDatabase().delete("table_history", "history_id = ?", new String[]{String.valueOf(list.get(i))});
                        }
                    }
                }
            }
        }
    }
}
