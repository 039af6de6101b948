/*
 * Connects the phone to the device's Wi-Fi network using the name and password the view validates.
 * On success it marks the shared DeviceHelper device connected, saves it through the Room helper
 * and opens HomeFragment. On API 28 and below, ConnectWifi joins directly and reports back through
 * callbacks. On higher levels the system Wi-Fi panel opens with request code 108, and
 * manageOnActivityResultForAndroid10 judges the outcome afterwards. The context is cast to
 * Activity and DashBoardActivity, so it must be one.
 */
package com.welvador.casa.checknetworkcredential;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class CheckNetworkCredentialPresenterImpl implements CheckNetworkCredentialPresenter {

    private Context mContext;
    private CheckNetworkCredentialView checkNetworkCredentialView;
    private Logger logger = Logger.withTag(CheckNetworkCredentialPresenterImpl.class.getSimpleName());


    public CheckNetworkCredentialPresenterImpl(Context context, CheckNetworkCredentialView checkNetworkCredentialView) {
        this.mContext = context;
        this.checkNetworkCredentialView =checkNetworkCredentialView;

    }

    /**
     * Success is judged only by the phone being on Wi-Fi. The saved password is the one typed in
     * the view, since nothing is read from the panel's result.
     */
    @Override
    public void manageOnActivityResultForAndroid10() {
        // The fields must still pass validation, since getInputText returns an empty array
        // otherwise.
        if(MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()
                && checkNetworkCredentialView.getInputText().length == 2) {
            DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
            // Index 1 exists only because getInputText, which re-validates the fields on each
            // call, has just returned two entries.
            DeviceHelper.getInstance().getConnectedDevice().setPassword(checkNetworkCredentialView.getInputText()[1]);
            MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext,DeviceHelper.getInstance().getConnectedDevice());
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.successfully_connected));
            ((DashBoardActivity)mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        }else {
            // Failure only clears the in-memory connected flag, and nothing is saved.
            DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
            ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
        }
    }

    @Override
    public void onConnectToCasaButtonClicked() {
        try {
            // A running hotspot stops the attempt before any input is read.
            if (!MyApplication.get(mContext).getComponent().getAppHelper().isHotSpotEnable(mContext)) {
                // getInputText gives two entries only when both fields pass its checks.
                if (checkNetworkCredentialView.getInputText().length == 2) {
                    // API 28 and below join directly, and the else-if takes every higher level, so
                    // the two branches cover all levels.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        // Both callbacks call doAfterConnectToCasa to undo this swap of label and
                        // progress bar.
                        checkNetworkCredentialView.doBeforeConnecttoCsa();
                        new ConnectWifi(mContext, checkNetworkCredentialView.getInputText()[0], checkNetworkCredentialView.getInputText()[1], new WifiConnectionCallBacks() {
                            @Override
                            public void connectionSuccess() {
                                checkNetworkCredentialView.doAfterConnectToCasa();
                                // The password is read again when the callback runs, so it
                                // reflects the field at that moment.
                                DeviceHelper.getInstance().getConnectedDevice().setConnected(true);
                                DeviceHelper.getInstance().getConnectedDevice().setPassword(checkNetworkCredentialView.getInputText()[1]);
                                MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext,DeviceHelper.getInstance().getConnectedDevice());
                                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.successfully_connected));
                                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
                            }
                            @Override
                            public void connectionFailed() {
                                checkNetworkCredentialView.doAfterConnectToCasa();
                                DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
                                // Unlike the success path, failure does not save the device.
                                MyApplication.get(mContext).getComponent().getAppHelper().showConnectionFailedDialog(mContext);
                            }
                        }).executeThreadPool();
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        // The typed name is used only for validation here, because the user picks
                        // the network in the panel.
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                        ((Activity) mContext).startActivityForResult(panelIntent, 108);
                    }
                }
            } else {
                Toast.makeText(mContext, mContext.getString(R.string.please_disable_hotspot), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception, including a failed Activity cast, is only logged.
            logger.e(e);
        }
    }
}
