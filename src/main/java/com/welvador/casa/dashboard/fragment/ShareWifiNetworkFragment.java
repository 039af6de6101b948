/*
 * Hosts the WiFi network sharing screen, which inflates a data-binding layout and hands it to a
 * QR-code presenter and view pair. onCreate registers this fragment with DashBoardActivity as its
 * listener for forwarded results and enables the options menu. onCreateView shows the toolbar,
 * sets a titled toolbar whose back button reopens DeviceInfoFragment, and then constructs the
 * presenter and the view. The add menu item starts creating a new SSID, and enableDisableAddIcon
 * can grey that item out. An activity result with request code 108 above API level P reloads the
 * SSID list through the presenter.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.shareqr.presenter.ShareQRCodePresenterImpl;
import com.welvador.casa.shareqr.view.ShareQRCodeViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;
import jp.co.valvilio.mobile.databinding.FragmentShareWifiNetworkBinding;

public class ShareWifiNetworkFragment extends Fragment implements DashBoardActivity.ListenFromActivity, ToolBarBackBtnCallBack {

    private Context mContext;
    private ShareQRCodePresenterImpl shareQRCodePresenterImpl;
    private static final String TAG = ShareWifiNetworkFragment.class.getSimpleName();
    private FragmentShareWifiNetworkBinding fragmentShareWifiNetworkBinding;
    private ShareQRCodeViewImpl shareQRCodeViewImpl;
    /**
     * Captured in onPrepareOptionsMenu, so it is null until the menu has been prepared;
     * enableDisableAddIcon checks for that and does nothing before then.
     */
    private MenuItem itemAdd;
    /**
     * Assigned in onCreate rather than at declaration, so it is null before onCreate runs.
     */
    private Logger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity fragmentActivity = getActivity();
        mContext = fragmentActivity;

        if (fragmentActivity != null) {
            DashBoardActivity dashBoardActivity = (DashBoardActivity) fragmentActivity;
            // Registers this fragment to receive the activity's forwarded permission and activity
            // results. The null check skips this when the fragment has no activity yet.
            dashBoardActivity.setActivityListener(this);

        }
        logger = Logger.withTag(TAG);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DashBoardActivity) mContext).showToolBar();
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        MyApplication
                .get(mContext)
                .getComponent()
                .getAppHelper()
                .initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.wifi_setting), this);

        // The binding is inflated before the presenter and view are built, because both receive
        // it.
        fragmentShareWifiNetworkBinding = FragmentShareWifiNetworkBinding.inflate(inflater, container, false);

        shareQRCodePresenterImpl = new ShareQRCodePresenterImpl(mContext, fragmentShareWifiNetworkBinding);
        // The view receives the presenter, the binding, the activity and this fragment, which
        // gives it access to the fragment's public methods.
        shareQRCodeViewImpl = new ShareQRCodeViewImpl(mContext, shareQRCodePresenterImpl, getActivity(), fragmentShareWifiNetworkBinding, this);
        shareQRCodeViewImpl.initView(fragmentShareWifiNetworkBinding.getRoot());

        return fragmentShareWifiNetworkBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                shareQRCodeViewImpl.onCreateNewSsidClick();
                return true;
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        itemAdd = menu.findItem(R.id.action_add);
        // Made visible on every menu preparation. This does not change the enabled state set by
        // enableDisableAddIcon.
        itemAdd.setVisible(true);
    }

    public void enableDisableAddIcon(boolean isVisible) {
        if (itemAdd != null) {
            itemAdd.setEnabled(isVisible);
            // Alpha runs from 0 to 255, so 250 draws the icon almost fully opaque when enabled and
            // 100 draws it at about 39 percent when disabled.
            itemAdd.getIcon().setAlpha(isVisible ? 250 : 100);
        }
    }

    @Override
    public void onRequestPermissionResultCalled(int i, @NonNull String[] s, @NonNull int[] grantResults) {

    }

    @Override
    public void onActivityResulCalled(int requestCode, int resultCode, @Nullable Intent data) {
        logger.d("____Request Code" + requestCode + " , response Code " + resultCode + " , Intent Data " + data);
        // Both conditions are required: at API level P or lower, or with any other request code,
        // the result is only logged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P &&
                requestCode == 108) {
            operationOnWifiConnected();
        }
    }

    public void operationOnWifiConnected() {
        logger.i("operationOnWifiConnected______________");
        // Fetches the SSID list again through the presenter's getAllSsidListFromFemto, so the
        // screen reflects the network after the change.
        shareQRCodePresenterImpl.getAllSsidListFromFemto();
    }


    @Override
    public void doSomethingInFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }
}
