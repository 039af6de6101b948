/*
 * Shows the device settings screen. It sets up the toolbar with a back arrow and a title, builds a
 * view and presenter pair, and sends each settings tile tap to its own presenter method.
 * View-created and resume events are passed on to the presenter. The toolbar back button goes back
 * to DeviceInfoFragment through the activity presenter. The host must be a DashBoardActivity,
 * since the context is cast to it.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.devicesetting.DeviceSettingPresenter;
import com.welvador.casa.devicesetting.DeviceSettingPresenterImpl;
import com.welvador.casa.devicesetting.DeviceSettingView;
import com.welvador.casa.devicesetting.DeviceSettingViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class DeviceSettingFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {
    private static final String TAG = "DeviceSettingFragment";
    private Context mContext;
    private DeviceSettingPresenter deviceSettingPresenter;
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, because onCreateView casts this context to DashBoardActivity.
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentDeviceSetting = inflater.inflate(R.layout.fragment_device_setting, container, false);
        ((DashBoardActivity) mContext).showToolBar();
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar(((DashBoardActivity) mContext), mContext.getResources().getString(R.string.casa_setting), this);
        DeviceSettingView deviceSettingView = new DeviceSettingViewImpl(mContext);
        // The presenter gets the view before the view binds its layout. Listeners are attached
        // last, so no tile tap can reach onClick before the presenter exists.
        deviceSettingPresenter = new DeviceSettingPresenterImpl(mContext, deviceSettingView);
        deviceSettingView.initializeViews(fragmentDeviceSetting);
        deviceSettingView.setListeners(this);
        return fragmentDeviceSetting;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Two pairs of ids share a branch: the admin password arrow and the admin name row lead to
        // the same presenter call, as do the network password arrow and the network name row.
        // Unknown ids are ignored.
        switch (v.getId()) {

            case R.id.llNetworkSetting:
                deviceSettingPresenter.onNetworkSettingClicked();
                break;

            case R.id.llLanSettingArrow:
                deviceSettingPresenter.onLanSettingTileClicked();
                break;

            case R.id.llWanSettingArrow:
                deviceSettingPresenter.onWanSettingTileClicked();
                break;

            case R.id.llDeleteDevice:
                deviceSettingPresenter.onDeleteDeviceClicked();
                break;


            case R.id.llPrivacySeperater:
                deviceSettingPresenter.onPrivacySeparatorClicked();
                break;

            case R.id.llAdminPasswordArrow:
            case R.id.llAdminNameLayout:
                deviceSettingPresenter.onAdminPasswordArrowClicked();
                break;

            case R.id.llFactoryResetArrow:
                deviceSettingPresenter.onFactoryResetArrowClicked();
                break;

            case R.id.llBlockedDeviceArrow:
                deviceSettingPresenter.onBlockedDeviceTileClicked();
                break;

            case R.id.llStaticRouting:
                deviceSettingPresenter.onStaticRoutingClicked();
                break;

            case R.id.llDisableWifi:
                deviceSettingPresenter.onDisableWifiClicked();
                break;

            case R.id.llRebootDevice:
                deviceSettingPresenter.onRebootDeviceClicked();
                break;

            case R.id.llNetworkPasswordArrow:
            case R.id.llNetworkNameLayout:
                deviceSettingPresenter.onNetworkPasswordArrowClicked();
                break;

            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen resumes, not only the first time.
        deviceSettingPresenter.manageOnResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built in onCreateView, which the lifecycle runs before onViewCreated,
        // so it is never null here.
        deviceSettingPresenter.manageOnViewCreated();

    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }
}
