/*
 * Fetches the list of active clients from the connected device and passes the decoded result to an
 * AsyncTaskCallback. doInBackground checks the login and auth key, sends a fixed "exec" command,
 * and returns the raw response. onPostExecute decodes the result field; as the sample shows, it
 * holds a JSON text with each band's MAC list, SSID and disabled flag, which goes to the callback
 * unparsed.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

public class FemtoGetActiveClients extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context mContext;
    private Logger logger = Logger.withTag("FemtoGetActiveClients");
    private AsyncTaskCallback asyncTaskCallback;
    /**
     * Written by doInBackground and read after it by onPostExecute, to pick onInternalLoginFail
     * over onFailure.
     */
    private boolean internalLoginCheck;
    /**
     * Public JSON with a "No blocked clients" result, not read anywhere in this class.
     */
    public String defaultResponse = "{\"id\":null,\"result\":\"No blocked clients\",\"error\":null}";

    public FemtoGetActiveClients(Context mContext, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.asyncTaskCallback = asyncTaskCallback;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {
        String response = null;
        try {
            internalLoginCheck = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            // Without login or auth key no request is sent, and response stays null.
            if (internalLoginCheck && authKey != null) {
                String requestUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + GET_ACTIVE_CLIENTS_URL + authKey;
                // The command is fixed; the device gives back the whole client list in one call.
                String requestJson = "{ \"method\": \"exec\", \"params\": [ \"Ap_Exec_Cmds active_clients\" ]}";
                response = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                logger.d("responseGetActiveClients___" + response);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return response;
    }

    @Override
    public void onPostExecute(@Nullable String response) {
        super.onPostExecute(response);
        /*
           {
        "id": null,
        "result": "{\"active_clients\":[{\"device\":\"2.4g\",\"mac-list\":[\"02:00:00:00:00:01\"],\"ssid\":\"Home-Router-A1B2C\",\"disabled\":\"0\"},{\"device\":\"5g\",\"mac-list\":[\"02:00:00:00:00:02\",\"02:00:00:00:00:03\"],\"ssid\":\"Home-Router-A1B2C\",\"disabled\":\"0\"}]}",
        "error": null
        }
        */
        String activeClient = MyApplication.get(mContext).getComponent().getAppHelper().decodeResultFromRespose(response);
        // The decoded result string goes to onSuccess unchanged; the callback parses the inner
        // JSON itself.
        if (activeClient != null) {
            asyncTaskCallback.onSuccess(activeClient);
        } else {
            // A missing decoded result counts as a login failure only if the stored check failed;
            // otherwise it goes to onFailure.
            if (!internalLoginCheck) {
                asyncTaskCallback.onInternalLoginFail();
            } else {
                asyncTaskCallback.onFailure();
            }
        }
    }
}
