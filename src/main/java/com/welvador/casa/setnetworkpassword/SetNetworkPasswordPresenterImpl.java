/*
 * Saves a new Wi-Fi network password for the connected device. onSaveButtonClicked checks for a
 * Wi-Fi connection and reads the view's input array. It goes on only when the new password at
 * index 1 differs, ignoring case, from the stored one. An mDNS lookup runs first; on success, or
 * on failure after a multicast setup and a half-second pause, callForChangeSsidPassword sends the
 * change with both section names of the connected device. The view's before and after hooks
 * bracket the request, and on success the device record is updated in memory and in the Room
 * database before the back stack is popped.
 */
package com.welvador.casa.setnetworkpassword;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoChangeSsidPasswordCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoChangeSsidPasswordTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class SetNetworkPasswordPresenterImpl implements SetNetworkPasswordPresenter {

    private static final String TAG = "SetNetworkPasswordPresenterImpl";
    private Logger logger = Logger.withTag(TAG);
    /**
     * Used to reach the app components, strings and toasts, and in onSuccess as the
     * DashBoardActivity whose fragment back stack is popped.
     */
    private Context context;
    private SetNetworkPasswordView setNetworkPasswordView;

    public SetNetworkPasswordPresenterImpl(Context applicationContext, SetNetworkPasswordView setNetworkPasswordView) {
        context = applicationContext;
        this.setNetworkPasswordView = setNetworkPasswordView;
    }

    @Override
    public void onSaveButtonClicked() {

        // Without Wi-Fi, only the connection-error dialog is shown and nothing is sent.
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {

            // An empty input array (blank or short field) sends nothing.
            if (setNetworkPasswordView.getInputText().length == 2) {

                // A password equal to the stored one, ignoring case, is not sent; the user gets
                // the new_password toast instead.
                if (!setNetworkPasswordView.getInputText()[1].equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getPassword())) {

                    logger.i("___GO FOR MDNS_______");
                    // Both outcomes of the lookup end in the same change request; only the failure
                    // path adds the multicast setup first.
                    new MdnsAsyncTask(context, new MdnsCallback() {
                        @Override
                        public void onMdnsFailure() {

                            logger.i("___GO FOR MULTICAST_______");
                            try {
                                // Fallback path: multicast setup for IPv4 and IPv6, then a 500 ms
                                // pause before sending; any exception here is logged and the
                                // change is not sent.
                                new MdnsHelper(context).setUpCallForIpV4AndV6(context);
                                Thread.sleep(500);
                                callForChangeSsidPassword();
                            } catch (Exception e) {
                                logger.e(" error in go for Multicast___________", e);
                            }
                        }

                        @Override
                        public void onMdnsSuccess(String response) {

                            callForChangeSsidPassword();
                        }
                    }).executeSerially();

                } else {
                    ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.new_password));
                }
            }
        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }
    }

    /**
     * Reads index 1 of the input again, so the view must still hold a two-element array when this
     * runs from the mDNS callback.
     */
    private void callForChangeSsidPassword(){
        // Runs before the task is built; doAfterSaveNetworkPassword in onFailure and onSuccess is
        // its counterpart.
        setNetworkPasswordView.doBeforeSaveNetworkPassword();
        new FemtoChangeSsidPasswordTask(context, setNetworkPasswordView.getInputText()[1],
                DeviceHelper.getInstance().getConnectedDevice().getSectionName(),
                DeviceHelper.getInstance().getConnectedDevice().getSectionNameFivePointZero(),
                new FemtoChangeSsidPasswordCallback() {
                    @Override
                    public void onFailure() {
                        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);

                        setNetworkPasswordView.doAfterSaveNetworkPassword();
                        ToastUtil.getInstance(context). showCasaCustomToast(context.getString(R.string.network_password_failed));
                    }

                    @Override
                    public void onInternalLoginFail() {
                        // Hides the keyboard, asks the user to log in again and opens the
                        // add-device activity with a false flag.
                        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
                        ToastUtil.getInstance(context). showCasaCustomToast(context.getString(R.string.please_login_again));
                        MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
                    }

                    @Override
                    public void onSuccess() {

                        setNetworkPasswordView.doAfterSaveNetworkPassword();
                        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
                        // Stores the re_connect_changed_password marker as the reconnecting-dialog
                        // string in preferences.
                        MyApplication.get(context).getComponent().getPreferenceHelper().setShowReconnectingDialogString("re_connect_changed_password");
                        // The in-memory device gets the new password first, then that same object
                        // is written to Room, so both copies match.
                        DeviceHelper.getInstance().getConnectedDevice().setPassword(setNetworkPasswordView.getInputText()[1]);
                        MyApplication.get(context).getComponent().getRoomDbHelper().updateDeviceDetail(context, DeviceHelper.getInstance().getConnectedDevice());
                        ((DashBoardActivity) context).getSupportFragmentManager().popBackStack();
                    }
                }).executeThreadPool();
    }
}
