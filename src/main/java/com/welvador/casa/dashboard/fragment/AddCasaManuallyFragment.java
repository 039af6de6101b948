/*
 * Hosts the manual add-Casa screen inside DashBoardActivity through a view/presenter pair.
 * onCreate registers this fragment as the activity's listener, so activity results and permission
 * results are forwarded here. onCreateView builds the view and presenter and seeds the presenter
 * from the fragment arguments. Lifecycle and click events are then passed to the presenter. The
 * connect button first stores the typed SSID and password on the connected device held by
 * DeviceHelper, then asks the presenter to connect.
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
import com.welvador.casa.devicedetail.AddCasaManuallyInteractor;
import com.welvador.casa.devicedetail.AddCasaManuallyPresenterImpl;
import com.welvador.casa.devicedetail.AddCasaManuallyViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class AddCasaManuallyFragment extends Fragment implements AddCasaManuallyInteractor, DashBoardActivity.ListenFromActivity {
    private Context context;
    private Logger logger = Logger.withTag(TAG);
    private AddCasaManuallyViewImpl addCasaManuallyView;
    private AddCasaManuallyPresenterImpl addCasaManuallyPresenter;
    private View rootView;
    private static final String TAG = "AddCasaManuallyFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_add_casa_manually, container, false);
        // The fragment is passed twice, filling both callback roles the view takes.
        addCasaManuallyView = new AddCasaManuallyViewImpl(context, rootView, this, this);
        addCasaManuallyPresenter = new AddCasaManuallyPresenterImpl(context, addCasaManuallyView);
        // The arguments are handed over as they are, so they may be null if none were set.
        addCasaManuallyPresenter.initValuesFromIntent(getArguments());
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is null when the fragment is not attached; no listener is registered then.
        context = getActivity();
        if (context != null)
            ((DashBoardActivity) context).setActivityListener(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard covers a destroy without onCreateView having built the presenter.
        if (addCasaManuallyPresenter != null)
            addCasaManuallyPresenter.manageOnDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // There is no null guard, so this relies on onCreateView having created the presenter
        // first.
        addCasaManuallyPresenter.manageOnResume();
    }

    @Override
    public void finishActivity() {

        MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context);
        // Starts the barcode scanner screen on top of the current activity; nothing here finishes
        // an activity.
        Intent intent = new Intent(context, ScannedBarcodeActivity.class);
        context.startActivity(intent);


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvConnectDeviceButton:
                MyApplication.get(context).getComponent().getAppHelper().hideSoftKeyboard(context, rootView);
                // The credentials are written before onConnectButtonClicked, so the presenter sees
                // the values just typed.
                DeviceHelper.getInstance().getConnectedDevice().setSsid(addCasaManuallyView.getSsidFormEditText());
                DeviceHelper.getInstance().getConnectedDevice().setPassword(addCasaManuallyView.getPasswordFormEditText());
                addCasaManuallyPresenter.onConnectButtonClicked();
                break;

            case R.id.tv_open_wifi_list:
                addCasaManuallyPresenter.clickOnOpenWifiList();
                break;

            case R.id.tvViewSetupGuide:
                addCasaManuallyPresenter.openViewSetupGuideActivity();
                break;
        }

    }

    @Override
    public void onActivityResulCalled(int requestCode, int responseCode, @Nullable Intent data) {

        logger.d("Request Code_____" + requestCode + " , response Code " + responseCode + " , Intent Data " + data);

        // Results are forwarded only on API levels above Android 9 and only for request code 108;
        // all others are just logged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

            if (requestCode == 108) {

                addCasaManuallyPresenter.manageOnActivityResultForAndroid10();
            }
        }
    }

    @Override
    public void onRequestPermissionResultCalled(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are only logged; nothing acts on them here.
        logger.d("onRequestPermissionResultCalled_____" + requestCode + " , permissions " + permissions + " , grantResults " + grantResults);

    }

    @Override
    public void doSomethingInFragment() {
        logger.d("doSomethingInFragment______");

    }

}
