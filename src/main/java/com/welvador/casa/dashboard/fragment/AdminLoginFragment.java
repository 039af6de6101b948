/*
 * Admin login screen that hides the activity toolbar while shown and restores it in onDestroy. A
 * tap on save starts an mDNS lookup, but only while the device is on Wi-Fi. Both the lookup's
 * success and its failure lead to the presenter's login, though failure first sets up the
 * multicast IPv4/IPv6 call and sleeps 500 ms. The back arrow is handled by the presenter.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.deviceinfo.DeviceInfoLoginPresenter;
import com.welvador.casa.deviceinfo.DeviceInfoLoginPresenterImpl;
import com.welvador.casa.deviceinfo.DeviceInfoLoginView;
import com.welvador.casa.deviceinfo.DeviceInfoLoginViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;

import jp.co.valvilio.mobile.R;

public class AdminLoginFragment extends Fragment implements View.OnClickListener, MdnsCallback {

    private static final String TAG = "AdminLoginFragment";
    private Context mContext;
    private Logger logger;
    private DeviceInfoLoginPresenter deviceInfoLoginPresenter;
    private DeviceInfoLoginView deviceInfoLoginView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The logger is created here, so it stays null until onCreate has run.
        logger = Logger.withTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_login, container, false);
        ((DashBoardActivity) mContext).hideToolBar();
        deviceInfoLoginView = new DeviceInfoLoginViewImpl(mContext);
        // The cast ties the presenter to DeviceInfoLoginViewImpl as the concrete view.
        deviceInfoLoginPresenter = new DeviceInfoLoginPresenterImpl(mContext, (DeviceInfoLoginViewImpl) deviceInfoLoginView);
        deviceInfoLoginView.initializeViews(view);
        deviceInfoLoginView.setListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_save:

                // Off Wi-Fi the save tap does nothing, and no login is attempted.
                if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    logger.i("___GO FOR MDNS_______");
                    new MdnsAsyncTask(mContext, this).executeSerially();
                }
                break;

            case R.id.ivBackDeviceInfo:
                deviceInfoLoginPresenter.onBackArrowPressed();
                break;
        }

    }

    @Override
    public void onMdnsSuccess(String mdnsData) {
        logger.i("___GO FOR MDNS_______");

        // The mDNS data is ignored; success only triggers the login.
        deviceInfoLoginPresenter.onLoginButtonClick();
    }

    @Override
    public void onMdnsFailure() {
        logger.i("___GO FOR MULTICAST_______");

        try {
            // Any exception in the setup or the 500 ms sleep is logged, and the login call below
            // is then skipped.
            new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
            Thread.sleep(500);

            deviceInfoLoginPresenter.onLoginButtonClick();
        } catch (Exception ex) {
            logger.e("AdminLoginFragment_________", ex);
        }
    }
}
