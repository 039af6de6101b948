/*
 * Changes the admin user's password on the connected device and reports the outcome through a
 * FemtoAdminPasswordChangeCallback. doInBackground first runs the login check. It then builds a
 * user.setpasswd request from username and password and posts it to the device's local HTTPS
 * address with the auth key appended. onPostExecute reads the reply's integer result through
 * decodefirstRespose, and only a result of 0 counts as success.
 */
package com.welvador.casa.casaapidetails.asynctask;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.CoroutineTask;
import com.welvador.casa.callbacks.FemtoAdminPasswordChangeCallback;
import com.welvador.casa.constant.UrlConstant;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class FemtoChangeAdminPasswordTask extends CoroutineTask<String, String, String> implements UrlConstant {

    private Context context;
    private Logger logger = Logger.withTag("FemtoChangeAdminPasswordTask");
    private String username;
    private String password;
    private FemtoAdminPasswordChangeCallback femtoChangeSsidPasswordCallback;
    private boolean internalLoginCheck;

    public FemtoChangeAdminPasswordTask(Context context, String username, String password,
                                        FemtoAdminPasswordChangeCallback femtoChangeSsidPasswordCallback) {
        this.context = context;
        this.username = username;
        this.password = password;
        this.femtoChangeSsidPasswordCallback = femtoChangeSsidPasswordCallback;
    }

    /**
     * Reads the integer "result" field of a JSON reply. For {"result":0} it gives 0 and for
     * {"result":1} it gives 1. Malformed JSON, a missing field or a value that cannot be read as a
     * number is logged and gives null.
     */
    private Integer decodefirstRespose(String response) {
        try {
            JSONObject mainJsonObject = new JSONObject(response);
            return mainJsonObject.getInt("result");

        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }

    @Override
    public String doInBackground(String... strings) {

        String responseCreateSsid = null;
        try {
            internalLoginCheck = MyApplication.get(context).getComponent().getFemtoWebCallHelper().internalLoginCheck();
            // The auth key and request body are prepared only after login succeeds. Otherwise null
            // is returned and onPostExecute reports a login failure.
            if (internalLoginCheck){
                String authKey;
                if (DeviceHelper.getInstance().getConnectedDevice() != null) {
                    authKey = DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey();
                } else {
                    authKey = null;
                }
                String changePasswordJson = generateChangePasswordJson(username, password);
                // A missing key or a null body leaves the response null, which onPostExecute
                // reports as failure once login passed.
                if (authKey != null && changePasswordJson != null) {
                    String url = "https://" + MyApplication.get(context).getComponent().getMdnsHelper().getIpFromDotLocal() + UrlConstant.CHANGE_ADMIN_PASSWORD_URL + authKey;
                    responseCreateSsid = MyApplication.get(context).getComponent().getFemtoWebCallHelper().casaApiCall(url, changePasswordJson);
                }
            }

        } catch (Exception e) {
            logger.e(e);
        }
        return responseCreateSsid;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // Exceptions from decoding or from the callbacks are caught and logged here, so they do
        // not leave onPostExecute.
        try {
            if (s != null) {
                // Comparing from Integer.valueOf(0) keeps a null decode result from being unboxed;
                // a null or any nonzero value goes to onFailure.
                if (Integer.valueOf(0).equals(decodefirstRespose(s))) {
                    femtoChangeSsidPasswordCallback.onSuccess();
                } else {
                    femtoChangeSsidPasswordCallback.onFailure();
                }
            }else if (!internalLoginCheck){
                femtoChangeSsidPasswordCallback.onInternalLoginFail();
            }
            else {
                femtoChangeSsidPasswordCallback.onFailure();
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Builds {"method":"user.setpasswd","params":[username,password]}. If building throws, it
     * returns null and doInBackground sends nothing.
     */
    public String generateChangePasswordJson(String username, String password) {
        try {
            JSONArray array = new JSONArray();
            array.put(username);
            array.put(password);

            JSONObject chamgePasswordJsonObject = new JSONObject();
            chamgePasswordJsonObject.put("method", "user.setpasswd");
            chamgePasswordJsonObject.put("params", array);
            return chamgePasswordJsonObject.toString();
        } catch (Exception e) {
            logger.e(e);
        }
        return null;
    }
}
