/*
 * Loads and changes the device's network mode for the network setting screen. Loading first checks
 * for Wi-Fi and then runs an mDNS lookup. Whether the lookup succeeds or the multicast fallback is
 * used, the same mode request follows, and its outcome is passed to the view. Applying a change
 * branches on the view's button tag and selected radio text to the helper's NAT, bridge, PPPoE or
 * DS-Lite calls.
 */
package com.welvador.casa.networksetting;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetNetworkModeTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.networksetting.helper.NetworkSettingHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class NetworkSettingPresenterImpl implements NetworkSettingPresenter {
    private static final String TAG = "NetworkSettingPresenterImpl";
    private Logger logger = Logger.withTag(TAG);

    private Context mContext;
    private NetworkSettingView networkSettingView;

    public NetworkSettingPresenterImpl(Context context, NetworkSettingView networkSettingView) {
        mContext = context;
        this.networkSettingView = networkSettingView;
    }

    private void callForGetNetworkMode() {
        // The loader is shown before the request and hidden on each of the three callback paths,
        // so every outcome ends with it hidden.
        networkSettingView.showHideLoader(true);
        networkSettingView.doBeforeGettingNetworkMode();
        new FemtoGetNetworkModeTask(mContext, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String result) {
                logger.i(TAG + "___" + result);
                networkSettingView.showHideLoader(false);
                networkSettingView.doAfterGettingNetworkMode();
                // doAfterGettingNetworkMode runs before the result is applied, and the raw result
                // string is passed to the view as the mode.
                networkSettingView.setCheckNetworkMode(result);
            }

            @Override
            public void onFailure() {
                networkSettingView.showHideLoader(false);
                // On failure the view handles the screen as if Back were pressed, instead of
                // showing a mode.
                networkSettingView.manageOnBackPressed();
                logger.i(TAG + "___" + "on failure");
            }

            @Override
            public void onInternalLoginFail() {
                logger.i(TAG + "___" + "onInternalLoginFail");
                networkSettingView.showHideLoader(false);
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeSerially();
    }

    @Override
    public void getNetworkMode() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String IP) {
                    // The resolved IP is not used here; the mode request is made the same way as
                    // on the fallback path.
                    callForGetNetworkMode();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Waits 500 ms after the IPv4 and IPv6 setup before the mode request,
                        // blocking the thread this callback runs on.
                        Thread.sleep(500);
                        callForGetNetworkMode();
                    } catch (Exception e) {
                        // If the fallback throws, the mode request is skipped and only the loader
                        // is hidden.
                        networkSettingView.showHideLoader(false);
                        logger.e("NetworkSettingPresenterImpl_________", e);
                    }
                }
            }).executeSerially();
        } else {
            // Without Wi-Fi, no lookup or request is made and no loader is shown.
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    @Override
    public void onButtonClicked() {
        // Tag 0 picks the mode by comparing the radio text case-insensitively with localized
        // labels. With tag 0 and a null text, no branch matches, so nothing happens.
        if (networkSettingView.getButtonTag() == 0 && networkSettingView.getSelectedRadioButtonText() != null) {
            if (networkSettingView.getSelectedRadioButtonText().equalsIgnoreCase(mContext.getString(R.string.nat))) {
                NetworkSettingHelper.getInstance(mContext).executeNatApiCall(networkSettingView);
            } else if (networkSettingView.getSelectedRadioButtonText().equalsIgnoreCase(mContext.getString(R.string.bridge))) {
                // Bridge mode is refused with a toast, and no call is made, when isCasa6Device
                // returns true.
                if (!MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
                    NetworkSettingHelper.getInstance(mContext).executeBridgeMode(networkSettingView);
                } else {
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.this_features_is_not_supported));
                }
            } else if (networkSettingView.getSelectedRadioButtonText().equalsIgnoreCase(mContext.getString(R.string.DS_Lite))) {
                // Here DS-Lite only updates the view; the DS-Lite call itself is made under tag 2.
                networkSettingView.doOnDsLiteSelected();
            }
        } else if (networkSettingView.getButtonTag() == 1) {
            NetworkSettingHelper.getInstance(mContext).managePPOEApiCall(networkSettingView);
        } else if (networkSettingView.getButtonTag() == 2) {
            NetworkSettingHelper.getInstance(mContext).manageDsLiteApiCall(networkSettingView);
        }
    }
}
