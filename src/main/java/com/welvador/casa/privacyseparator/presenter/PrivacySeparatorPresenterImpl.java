/*
 * Loads and saves the privacy separator setting on behalf of a PrivacySeparatorView. Both public
 * methods first require a Wi-Fi connection; without it they only show the connection error dialog.
 * With it they run MdnsAsyncTask and start the Femto read or write task, either directly on
 * success or, on failure, after a multicast setup and a 500 ms pause. Each task is bracketed by
 * the view's before and after status hooks, every task callback calls the after hook, and the
 * checkbox is set by comparing a string with "1".
 */
package com.welvador.casa.privacyseparator.presenter;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoEnableDisablePrivacySeparatorTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetPrivacySeparatorEnabledStatusTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorPresenter;
import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class PrivacySeparatorPresenterImpl implements PrivacySeparatorPresenter {
    private static final String TAG = "PrivacySeparatorPresenterImpl";
    private Context mContext;
    private PrivacySeparatorView privacySeparatorView;
    private Logger logger = Logger.withTag(TAG);

    /**
     * Keeps the context for the app component, strings and toasts, and the view that every result
     * is reported to.
     */
    public PrivacySeparatorPresenterImpl(Context mContext, PrivacySeparatorView privacySeparatorView) {
        this.mContext = mContext;
        this.privacySeparatorView = privacySeparatorView;
    }

    @Override
    public void getPrivacySeparatorEnabledStatus() {
        // Without Wi-Fi no task starts and no view hook is called; only the connection error
        // dialog appears.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String mdns) {
                    // Success goes straight to the status task; the mdns string is not used.
                    callForPrivacySeparatorEnableStatus();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Waits 500 ms after the IPv4/IPv6 setup before requesting; any exception
                        // here is logged and the request is skipped, so the view's before hook
                        // never runs.
                        Thread.sleep(500);
                        callForPrivacySeparatorEnableStatus();
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onSaveButtonClicked(String value) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String mdns) {
                    callForEnableDisablePrivacySeparator(value);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Same 500 ms pause and log-and-skip handling as in the status path.
                        Thread.sleep(500);
                        callForEnableDisablePrivacySeparator(value);
                    } catch (Exception e) {
                        logger.e(TAG + "onsaveButtonClick_________", e);
                    }
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * To call privacy separator enable/disable status task
     */
    private void callForEnableDisablePrivacySeparator(final String value) {
        // The save request reuses the status hooks rather than the save-button hooks, so the same
        // pair of view calls brackets both requests.
        privacySeparatorView.doBeforeGettingPrivacySeparatorEnableStatus();
        new FemtoEnableDisablePrivacySeparatorTask(mContext, value, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String string) {
                // On success the checkbox follows the value that was sent, not the task's reply
                // string: "1" checks it and shows the enabled toast, any other value unchecks it
                // and shows the disabled toast.
                privacySeparatorView.managePrivacySeparatorCheckBox(value.equalsIgnoreCase("1"));
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                if (value.equalsIgnoreCase("1")) {
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.privacy_separator_enabled));
                } else {
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.privacy_separator_disabled));
                }
            }

            @Override
            public void onFailure() {
                // Failure leaves the checkbox untouched; it only calls the after hook and shows a
                // retry toast.
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                // The after hook runs first, then the login-again toast, then the app helper's
                // internal-login-failure routine.
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeThreadPool();
    }

    /**
     * To call get privacy separator enable status task
     */
    private void callForPrivacySeparatorEnableStatus() {
        // The before hook runs before the task starts, and each of the three callbacks below calls
        // the after hook to close the bracket.
        privacySeparatorView.doBeforeGettingPrivacySeparatorEnableStatus();
        new FemtoGetPrivacySeparatorEnabledStatusTask(mContext, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String string) {
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                // Here the after hook runs before the checkbox is set, the reverse of the save
                // path. The reply is compared with "1" ignoring case, so "1" checks the box and
                // any other text, such as "0", unchecks it. A null reply would throw.
                privacySeparatorView.managePrivacySeparatorCheckBox(string.equalsIgnoreCase("1"));
            }

            @Override
            public void onFailure() {
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                // Failure keeps the checkbox as it was and shows the retry toast.
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                privacySeparatorView.doAfterGettingPrivacySeparatorEnableStatus();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

        }).executeThreadPool();
    }

}
