/*
 * Lists connected devices after first resolving a device IP address over mDNS. onCreateView sets
 * up the toolbar, view and presenter, then starts resolution at once if the phone is on Wi-Fi, or
 * shows a loading dialog and waits 20 seconds first. Resolution runs an mDNS async task that calls
 * back onMdnsSuccess or onMdnsFailure. Both callbacks end by asking the presenter for connected
 * devices; the failure path first tries a fallback through MdnsHelper. The countdown timer field
 * is shared with onDestroyView, which cancels a pending wait and hides the dialog.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.connecteddevice.ConnectedDevicePresenter;
import com.welvador.casa.connecteddevice.ConnectedDevicePresenterImpl;
import com.welvador.casa.connecteddevice.ConnectedDeviceView;
import com.welvador.casa.connecteddevice.ConnectedDeviceViewImpl;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.dialog.DialogLoding;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceFragment extends Fragment implements ToolBarBackBtnCallBack, MdnsCallback {

    private static final String TAG = "ConnectedDeviceFragment";

    private Logger logger;
    private Context mContext;
    private ConnectedDevicePresenter connectedDevicePresenter;
    private ConnectedDeviceView connectedDeviceView;
    private DialogLoding dialogLoding;
    /**
     * This is non-null only while the 20-second wait is running; onFinish and onDestroyView clear
     * it, which is how onDestroyView knows the dialog may still be showing.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The dialog is created in onCreate so it already exists when onCreateView may show it;
        // the cast requires the host to be a FragmentActivity.
        dialogLoding = new DialogLoding((FragmentActivity) mContext);
        logger = Logger.withTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected_device, container, false);
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);

        MyApplication myApplication = MyApplication.get(mContext);
        AppHelper appHelper = myApplication.getComponent().getAppHelper();
        appHelper.initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.connected_devices_), this);

        ConnectedDeviceViewImpl connectedDeviceViewImpl = new ConnectedDeviceViewImpl(mContext);
        connectedDeviceView = connectedDeviceViewImpl;
        connectedDevicePresenter = new ConnectedDevicePresenterImpl(mContext, connectedDeviceViewImpl);
        connectedDeviceView.initializes(view);

        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            callForGetIp();
        } else {
            dialogLoding.showDialog();
            // Wait 20 seconds for the connection before resolving the device IP
            countDownTimer = new CountDownTimer(20000L, 1000L) {

                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    // The field is cleared first so a later onDestroyView does not cancel a timer
                    // that has already finished or hide the dialog again.
                    countDownTimer = null;
                    dialogLoding.hideDialog();
                    callForGetIp();
                }
            }.start();
        }
        return view;
    }

    /* Resolves the device IP via mDNS */
    private void callForGetIp() {
        logger.i("___GO FOR MDNS_______");
        // The task is given an empty argument array, and its result comes back through this
        // fragment's MdnsCallback methods.
        new MdnsAsyncTask(mContext, this).executeSerially(new String[0]);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onFinish from running after the view is gone, where it would hide the
        // dialog and start a lookup for a screen that no longer exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            dialogLoding.hideDialog();
        }
        super.onDestroyView();
    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }


    @Override
    public void onMdnsSuccess(String ip) {
        // After a successful lookup the presenter is asked to fetch the device list.
        connectedDevicePresenter.getConnectedDevices();
    }

    @Override
    public void onMdnsFailure() {
        logger.i("___GO FOR MULTICAST_______");

        try {
            MdnsHelper mdnsHelper = new MdnsHelper(mContext);
            mdnsHelper.setUpCallForIpV4AndV6(mContext);
            // The calling thread pauses for 500 ms after the helper is set up and before the
            // device fetch.
            Thread.sleep(500);
            connectedDevicePresenter.getConnectedDevices();
        } catch (Exception e) {
            logger.e(" error in go for Multicast___________", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // connectedDeviceView is set in onCreateView, which runs before onResume, so the refresh
        // always works on an initialized view.
        connectedDeviceView.updateExpandleList();
    }
}
