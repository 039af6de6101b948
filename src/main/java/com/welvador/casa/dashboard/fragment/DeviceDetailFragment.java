/*
 * Shows the details of a device and lets the user connect to it, copy the network password or open
 * the Wi-Fi list. The work is split between a view object and a presenter, which onCreateView
 * builds and links to each other. The fragment registers itself with the host DashBoardActivity as
 * its listener so that activity results reach it. Taps go either to the presenter or straight to
 * the view, and resume, destroy and the Wi-Fi panel result are passed on to the presenter. The
 * host must be a DashBoardActivity because the context is cast to it.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.devicedetail.DeviceDetailActivityInteractor;
import com.welvador.casa.devicedetail.DeviceDetailPresenterImpl;
import com.welvador.casa.devicedetail.DeviceDetailPresenterInteractor;
import com.welvador.casa.devicedetail.DeviceDetailViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class DeviceDetailFragment extends Fragment implements DeviceDetailActivityInteractor, DashBoardActivity.ListenFromActivity {

    /**
     * Both this and the presenter are built in onCreateView, so every method that uses them
     * assumes the view has already been created.
     */
    private DeviceDetailViewInteractor deviceDetailViewInteractor;
    private Context context;
    private DeviceDetailPresenterInteractor deviceDetailPresenterInteractor;
    private View rootView;
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "DeviceDetailFragment";

    @Override
    public void onActivityResulCalled(int requestCode, int resultCode, @Nullable Intent data) {
        logger.d("Request Code "+requestCode+" , response Code "+resultCode+" , Intent Data "+data);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            // request code used when opening the Wi-Fi settings panel
            if(requestCode == 108){
                deviceDetailPresenterInteractor.manageOnActivityResultForAndroid10();
            }
        }
    }

    @Override
    public void onRequestPermissionResultCalled(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void doSomethingInFragment() {

    }

    @Override
    public void finishActivity() {
        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
        context.startActivity(new Intent(context, ScannedBarcodeActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvConnectDeviceButton:
                deviceDetailPresenterInteractor.onConnectButtonClicked();
                break;

            case R.id.tv_copy_network_pass:
                deviceDetailViewInteractor.onCopyNetworkPasswordButtonClicked();
                break;

            case R.id.tv_open_wifi_list:
                deviceDetailPresenterInteractor.clickOnOpenWifiList();
                break;

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is null only when the fragment is not attached, and then the listener is not
        // registered, so activity results would not reach this fragment.
        context = getActivity();

        if (context != null) {
            ((DashBoardActivity) context).setActivityListener(DeviceDetailFragment.this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_device_detail, container, false);

        // The fragment itself fills both of the last two constructor parameters, so the view calls
        // back into this class for clicks and activity actions.
        deviceDetailViewInteractor = new DeviceDetailViewImpl(context, rootView, DeviceDetailFragment.this, DeviceDetailFragment.this);


        // The cast holds because the view was just built as a DeviceDetailViewImpl. The argument
        // Bundle is read into the presenter before the presenter is handed to the view.
        deviceDetailPresenterInteractor = new DeviceDetailPresenterImpl(context, (DeviceDetailViewImpl) deviceDetailViewInteractor);
        deviceDetailPresenterInteractor.initValuesFromIntent(getArguments());

        deviceDetailViewInteractor.setPresenter(deviceDetailPresenterInteractor);

        // Runs the same view action as tapping the copy-password button, once each time the view
        // is created.
        deviceDetailViewInteractor.onCopyNetworkPasswordButtonClicked();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter exists only if onCreateView ran, so this check keeps a fragment destroyed
        // before it had a view from throwing.
        if (deviceDetailPresenterInteractor != null) {
            deviceDetailPresenterInteractor.manageOnDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on the presenter from onCreateView, which the fragment lifecycle always runs
        // before onResume.
        deviceDetailPresenterInteractor.manageOnResume();
    }


}
