/*
 * Runs a two-step flow that turns off a connected device's Wi-Fi once the user has entered the
 * admin password. The view's step tag decides what a main-button tap does. Step 1 asks the view to
 * reveal the login form. Step 2 checks the password against the connected device and asks the view
 * for a confirmation dialog. The dialog's positive button calls doOnPositiveButtonClicked, which
 * runs an mDNS lookup and then sends the disable request, either on success or after a multicast
 * fallback. The view must be initialised before this presenter is used, and the context must be a
 * DashBoardActivity for the success path.
 */
package com.welvador.casa.disablewifi;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.DisableDeviceAsyncTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.LoginToCasaAgainFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class DisableDevicePresenterImpl implements DisableDevicePresenter {
    private Logger logger = Logger.withTag("FactoryResetPresenterImpl");
    private Context context;
    private DisableDeviceView disableDeviceView;

    public DisableDevicePresenterImpl(Context context, DisableDeviceView disableDeviceView) {
        this.context = context;
        this.disableDeviceView = disableDeviceView;
    }

    @Override
    public void onDisableWifiButtonClicked() {
        try {
            // Only tags 1 and 2 are handled; the view sets no other value, and any other value
            // makes the tap do nothing.
            if (disableDeviceView.getTag() == 1) {
                disableDeviceView.manageButtonClickedFirstTime();
            } else if (disableDeviceView.getTag() == 2) {
                if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
                    // getInputText returns either an empty array or a username/password pair, so
                    // length > 1 means both fields were filled. The password comparison ignores
                    // case: typing "ABC" matches a stored "abc".
                    if (disableDeviceView.getInputText().length > 1 && disableDeviceView.getInputText()[1].equalsIgnoreCase(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword())) {
                        disableDeviceView.manageButtonClickedSecondTime();
                    } else if (disableDeviceView.getInputText().length > 1 && disableDeviceView.getInputText()[1].length() > 0) {
                        ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.invalid_password));
                    }

                } else {
                    // Without a Wi-Fi connection the password is not checked at all; only the
                    // error dialog appears.
                    MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
                }
            }
        } catch (Exception e) {
            // Any exception here, including one raised while reading the connected device, is only
            // logged, and the tap has no further effect.
            logger.e(e);
        }
    }

    @Override
    public void doOnPositiveButtonClicked() {
        // The connection is checked again because time may have passed between the password check
        // and the dialog's positive button.
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            // The disable request is sent from both callbacks, so a failed mDNS lookup changes
            // only how the device is reached, not whether the request goes out.
            new MdnsAsyncTask(context, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String object) {
                    callForDisableDevice();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    // In the fallback, the IPv4/IPv6 multicast set-up runs, then a 500 ms pause,
                    // then the request. An exception anywhere in this block is logged and no
                    // request is sent, so the view never enters its busy state.
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(context);
                        mdnsHelper.setUpCallForIpV4AndV6(context);
                        Thread.sleep(500);
                        callForDisableDevice();
                    } catch (Exception e) {
                        logger.e(" error in go for Multicast___________", e);
                    }
                }
            }).executeSerially();

        } else {
            MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
        }

    }

    private void callForDisableDevice() {
        // Puts the view into its busy state before the request starts. Each of the three callbacks
        // below reverses it with doAfterDIsableWifi before doing anything else.
        disableDeviceView.doBeforeDisableWifi();
        new DisableDeviceAsyncTask(context, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String response) {
                // On success the screen is replaced by the login-again fragment. This casts the
                // context to DashBoardActivity and throws ClassCastException for any other
                // context.
                disableDeviceView.doAfterDIsableWifi();
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.wi_fi_is_disabled));
                MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
                ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new LoginToCasaAgainFragment(), LoginToCasaAgainFragment.class.getSimpleName());

            }

            @Override
            public void onFailure() {
                disableDeviceView.doAfterDIsableWifi();
                // On a plain failure the user stays on the form with the password still entered,
                // so they can retry.
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.network_password_failed));
            }

            @Override
            public void onInternalLoginFail() {
                disableDeviceView.doAfterDIsableWifi();
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
                // When the internal login fails, the user is sent to the add-device screen instead
                // of staying here.
                MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context,false);
            }
        }).executeThreadPool();
    }
}
