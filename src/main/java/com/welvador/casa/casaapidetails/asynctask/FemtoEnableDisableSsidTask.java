/*
 * Sets the "disabled" option on one or two Wi-Fi sections and commits the change, then reports to
 * an AsyncTaskCallback. doInBackground calls performEnbleDisableOperation for the first
 * SsidListResult's name. When isFromBoth is set, that call only stages the change and returns the
 * marker "AGAIN", and the second section is then sent with commit and apply. The login flag and
 * last response are fields shared between the background steps and onPostExecute.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import androidx.annotation.Nullable;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONObject;

public class FemtoEnableDisableSsidTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context mContext;
    public String requestUrl = null;
    public String response = null;
    private Logger logger = Logger.withTag("FemtoEnableDisableSsidTask");
    private String sectionName;
    private String disabledStatus;
    private AsyncTaskCallback asyncTaskCallback;
    private boolean internalLoginCheckEnableDisableSSID;
    /**
     * Controls whether performEnbleDisableOperation stops after the update or commits;
     * doInBackground clears it between the two sections.
     */
    private Boolean isFromBoth;
    private SsidListResult ssidListResult;
    private SsidListResult ssidListResultOne;

    public FemtoEnableDisableSsidTask(Context mContext, String sectionName, SsidListResult ssidListResult, SsidListResult ssidListResultOne, boolean isFromBoth, String disabledStatus, AsyncTaskCallback asyncTaskCallback) {
        this.mContext = mContext;
        this.sectionName = sectionName;
        this.disabledStatus = disabledStatus;
        this.asyncTaskCallback = asyncTaskCallback;
        this.ssidListResult = ssidListResult;
        this.ssidListResultOne = ssidListResultOne;
        this.isFromBoth = isFromBoth;
    }

    @Nullable
    @Override
    public String doInBackground(@Nullable String... strings) {
        // The constructor's sectionName argument is stored but not used; the section names come
        // from the two SsidListResult objects.
        String ss =  performEnbleDisableOperation(ssidListResult.getName());
        // The first band only updates; the second one commits and applies
        if("AGAIN".equalsIgnoreCase(ss)){
            // Cleared before the second call, so the second section's update goes on to
            // commitAndApplyCall and its result decides the outcome.
            isFromBoth = false;
            ss = performEnbleDisableOperation(ssidListResultOne.getName());
        }
        return ss;
    }

    /**
     * Returns "AGAIN" when staging one of two bands, the commit/apply result otherwise, and
     * response when the login check or auth key fails.
     */
    private String performEnbleDisableOperation(String sectionName) {
        try {
            internalLoginCheckEnableDisableSSID = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            String authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
            if (internalLoginCheckEnableDisableSSID && authKey != null) {
                requestUrl = "https://" + MyApplication.get(mContext).getComponent().getMdnsHelper().getIpFromDotLocal() + ENABLE_DISABLE_URL + authKey;
                String requestJson = generateRequestJson(sectionName, disabledStatus);
                response = MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().casaApiCall(requestUrl, requestJson);
                logger.d("responseGetActiveClients___" + response);
                // Returning before commit leaves the first band's change pending until the second
                // call commits.
                if(isFromBoth){
                    return "AGAIN";
                } else {
                    return MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().commitAndApplyCall(requestUrl, response);
                }
            }
            // When login fails or no auth key is found, the fixed JSON is returned as is. Since it
            // is not the bare string "true", onPostExecute still reports a failure.
            response = "{\"id\":null,\"result\":true,\"error\":null}";
        } catch (Exception e) {
            logger.e(e);
        }
        return response;
    }

    @Override
    public void onPostExecute(@Nullable String s) {
        super.onPostExecute(s);
        // Only a bare "true" from commitAndApplyCall counts as success. "AGAIN" and raw JSON both
        // fall through to the login or failure callbacks.
        if (s != null && "true".equalsIgnoreCase(s)) {
            asyncTaskCallback.onSuccess("true");
        } else {
            if (!internalLoginCheckEnableDisableSSID) {
                asyncTaskCallback.onInternalLoginFail();
            } else {
                asyncTaskCallback.onFailure();
            }
        }
    }

    /**
     * Wraps {"disabled": status} for the named section with the helper's getJsonData. Any
     * exception gives null, which is then sent as the request body.
     */
    public String generateRequestJson(String sectionName, String disabledStatus) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("disabled", disabledStatus);
            return MyApplication.get(mContext).getComponent().getFemtoWebCallHelper().getJsonData(sectionName, jsonObject).toString();
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }
}
