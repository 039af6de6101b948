/*
 * Runs a device software update: it checks Wi-Fi, looks up the device by mDNS, falls back to a
 * multicast setup if that fails, then starts the update task with the caller's choice. Results
 * come back through callbacks that close the dialog registered by setView and show a toast. When
 * the internal login fails, they send the user to log in again instead. setView should be called
 * before the update finishes, or no result message appears.
 */
package com.welvador.casa.softwareupdate;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoSoftwareUpdateTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class SoftwareUpgradePresenterImpl implements SoftwareUpdatePresenter {
    private static final String TAG = "SoftwareUpgradePresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    public Context context;

    public CustomDialog customDialog;

    public SoftwareUpgradePresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * Passes updateNow unchanged to the update task, which runs on a thread pool; each of its
     * three outcomes maps to one handler below.
     */
    private void onSuccessOperation(String updateNow) {
        new FemtoSoftwareUpdateTask(context, updateNow, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String result) {

                onSuccessData();
            }


            @Override
            public void onFailure() {
                onFailureData();
            }

            @Override
            public void onInternalLoginFail() {
                onInternalLoginFailure();
            }

        }).executeThreadPool();
    }

    /**
     * Hides the keyboard, shows the please-log-in-again toast, then hands off to the app helper's
     * internal-login-failure handler with false.
     */
    public void onInternalLoginFailure() {

        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
        ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
        MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context,false);
    }

    public void onSuccessData() {
        setMessage(context.getString(R.string.Software_Update_SuccessFully));
    }

    public void onFailureData() {
        setMessage(context.getString(R.string.Software_not_updating));
    }

    /**
     * With no dialog set, the message is dropped silently; otherwise the right button is restored
     * and the dialog closed before the toast shows.
     */
    public void setMessage(String message) {

        if (customDialog != null) {
            customDialog.showRightTextAndHideProgressbar();
            customDialog.dismissDialog();
            ToastUtil.getInstance(context).showCasaCustomToast(message);
        }
    }


    @Override
    public void setUpdateNow(String updateNow) {

        // Without Wi-Fi only the connection error dialog is shown and no task starts.
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(context, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String result) {
                    onSuccessOperation(updateNow);
                }

                @Override
                public void onMdnsFailure() {
                    // After a failed mDNS lookup, sets up IPv4/IPv6 multicast, waits 500 ms, then
                    // starts the update anyway; any exception is logged and the update is not
                    // started.
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(context);
                        mdnsHelper.setUpCallForIpV4AndV6(context);
                        Thread.sleep(500);
                        onSuccessOperation(updateNow);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    @Override
    public void setView(CustomDialog customDialog) {
        this.customDialog = customDialog;
    }
}
