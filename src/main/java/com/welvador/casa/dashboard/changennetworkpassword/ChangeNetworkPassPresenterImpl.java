/*
 * Turns a connect request from the password screen into a ConnectWifi task, built from the name
 * and password the view returns and run through executeThreadPool. A loading dialog is shown
 * before the task starts and hidden in both callbacks, which also re-enable the view's button. On
 * failure, the current device in DeviceHelper is marked not connected and a retry message is
 * shown. On success, the host DashBoardActivity opens ConnectedToCasaFragment.
 */
package com.welvador.casa.dashboard.changennetworkpassword;

import android.content.Context;
import android.os.Handler;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class ChangeNetworkPassPresenterImpl implements ChangeNetworkPassPresenter {

    private Context mContext;
    private ChangeNetworkPassView changeNetworkPassView;
    private PreferenceHelper preferenceHelper;
    private Handler handler = new Handler();
    private DialogLoding dialogLoding;

    public ChangeNetworkPassPresenterImpl(Context mContext, ChangeNetworkPassView changeNetworkPassView) {
        this.mContext = mContext;
        this.changeNetworkPassView = changeNetworkPassView;
        this.preferenceHelper = new PreferenceHelper(mContext);
        this.dialogLoding = new DialogLoding(mContext);
    }

    @Override
    public void onBackArrowPressed() {

    }

    @Override
    public void onLoginButtonClick() {
        connectScannedDevice();
    }

    @Override
    public void setDefaultSsidInfoInDb(List<SsidListResult> result, String masterSsid) {

    }

    private void connectScannedDevice() {
        // getInputText returns an empty array when the network name or password is blank
        if (changeNetworkPassView.getInputText().length < 2) {
            // A blank field ends the request here, before any dialog is shown or task started.
            return;
        }
        dialogLoding.showDialog();
        // getInputText rereads the fields on each call, so index 0 is the trimmed name and index 1
        // the trimmed password at the moment the task is built.
        new ConnectWifi(mContext,
                changeNetworkPassView.getInputText()[0],
                changeNetworkPassView.getInputText()[1], new WifiConnectionCallBacks() {
            @Override
            public void connectionFailed() {
                dialogLoding.hideDialog();
                changeNetworkPassView.doAfterLogin();
                // Relies on DeviceHelper already holding a connected device object, which this
                // call updates.
                DeviceHelper.getInstance().getConnectedDevice().setConnected(false);
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void connectionSuccess() {
                dialogLoding.hideDialog();
                changeNetworkPassView.doAfterLogin();
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ConnectedToCasaFragment(), ConnectedToCasaFragment.class.getSimpleName());

            }
        }).executeThreadPool();
    }
}
