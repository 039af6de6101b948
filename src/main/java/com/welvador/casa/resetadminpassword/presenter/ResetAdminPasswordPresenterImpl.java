/*
 * Handles the admin-credential screen's save and back actions. Save requires Wi-Fi and reads the
 * username and password from the view. It rejects a password equal, ignoring case, to the
 * connected device's stored one. Otherwise it runs an mDNS lookup, falls back to multicast setup
 * if that fails, and then sends the change request. The request's callbacks update the view's
 * loading state, the in-memory device, the Room database and the toast shown.
 */
package com.welvador.casa.resetadminpassword.presenter;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoAdminPasswordChangeCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoChangeAdminPasswordTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.resetadminpassword.view.ResetAdminPasswordViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class ResetAdminPasswordPresenterImpl implements IResetAdminPasswordPresenter {
    private static final String TAG = "ResetAdminPasswordPresenterImpl";

    private Context mContext;
    /**
     * Held as the concrete view type; the presenter uses its getInputText, doBeforeSave,
     * doAfterSave and finishActivity.
     */
    private ResetAdminPasswordViewImpl resetAdminPasswordView;
    private Logger logger = Logger.withTag(TAG);

    public ResetAdminPasswordPresenterImpl(Context context, ResetAdminPasswordViewImpl resetAdminPasswordView) {
        this.mContext = context;
        this.resetAdminPasswordView = resetAdminPasswordView;
    }

    @Override
    public void onSaveButtonClick() {
        // Without Wi-Fi only the connection error dialog is shown and no request is made.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
            // getInputText returns an empty array when either field is blank after trimming, so a
            // blank field makes the click do nothing; index 0 is the username and index 1 the
            // password.
            if (resetAdminPasswordView.getInputText() != null && resetAdminPasswordView.getInputText().length > 1) {
                // equalsIgnoreCase returns false for a null stored password, so a device with none
                // stored goes on to the request; "Secret" against a stored "secret" shows the
                // new_password toast instead.
                if (!resetAdminPasswordView.getInputText()[1].equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword())) {
                    logger.i("___GO FOR MDNS_______");
                    MdnsAsyncTask mdnsAsyncTask = new MdnsAsyncTask(mContext, new MdnsCallback() {
                        @Override
                        public void onMdnsSuccess(String hostAddress) {
                            // The resolved host address is not passed on; both callback branches
                            // end in the same request.
                            callForChangeAdminPassword();
                        }

                        @Override
                        public void onMdnsFailure() {
                            logger.i("___GO FOR MULTICAST_______");
                            // Fallback path: set up IPv4 and IPv6 multicast discovery, wait 500
                            // ms, then send the request; any exception, including an interrupted
                            // sleep, is only logged and no request is sent.
                            try {
                                MdnsHelper mdns = new MdnsHelper(mContext);
                                mdns.setUpCallForIpV4AndV6(mContext);
                                Thread.sleep(500);
                                callForChangeAdminPassword();
                            } catch (Exception e) {
                                logger.e("ResetAdminPasswordPresenterImpl_________", e);
                            }
                        }
                    });
                    // Started with an empty argument array; the outcome arrives only through the
                    // MdnsCallback above.
                    mdnsAsyncTask.executeSerially(new String[0]);
                } else {
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.new_password));
                }
            }
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onBackArrowPressed() {
        resetAdminPasswordView.finishActivity();
    }

    /**
     * Shows the loading state and sends the entered admin credentials to the device.
     */
    private void callForChangeAdminPassword() {
        // Hides Save and shows the loading dialog before the task starts; onSuccess and onFailure
        // reverse this through doAfterSave.
        resetAdminPasswordView.doBeforeSave();
        // Username and password are read again from the view at this point, after the mDNS step,
        // not captured at click time.
        FemtoChangeAdminPasswordTask task = new FemtoChangeAdminPasswordTask(mContext, resetAdminPasswordView.getInputText()[0], resetAdminPasswordView.getInputText()[1], new FemtoAdminPasswordChangeCallback() {

            @Override
            public void onInternalLoginFail() {
                // The device rejected the session, so the user is sent to the add-device flow to
                // log in again.
                MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            @Override
            public void onSuccess() {
                resetAdminPasswordView.doAfterSave();
                // The new credentials are set on the connected device before updateDeviceDetail,
                // so the database row gets the new values.
                DeviceHelper.getInstance().getConnectedDevice().setAdminUsername(resetAdminPasswordView.getInputText()[0]);
                DeviceHelper.getInstance().getConnectedDevice().setAdminPassword(resetAdminPasswordView.getInputText()[1]);
                MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.changes_saved));
                // After a successful save the same add-device screen is opened as on a login
                // failure, also with false.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            @Override
            public void onFailure() {
                // The loading state is cleared and the entered values stay in the fields for
                // another attempt.
                resetAdminPasswordView.doAfterSave();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.network_password_failed));
            }
        });
        task.executeThreadPool(new String[0]);
    }
}
