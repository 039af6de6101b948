/*
 * Shows the disable-Wi-Fi screen and builds a view and presenter, each holding a reference to the
 * other. In onCreate it registers with the activity presenter as the back-press listener. The
 * system back route and the toolbar back button both call the same view method. The disable action
 * goes ahead only when the view reports that the terms checkbox is checked.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.disablewifi.DisableDevicePresenter;
import com.welvador.casa.disablewifi.DisableDevicePresenterImpl;
import com.welvador.casa.disablewifi.DisableDeviceView;
import com.welvador.casa.disablewifi.DisableDeviceViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class DisableWifiFragment extends Fragment implements View.OnClickListener, DashBoardActivityPresenterImpl.ListenOnBackPressed, ToolBarBackBtnCallBack {

    private Context mContext;
    private DisableDevicePresenter disableDevicePresenter;
    private DisableDeviceView disableDeviceView;
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "DisableWifiFragment";

    @Override
    public void onBackPressedCallback(String fragmentTag) {
        // The activity presenter passes the tag of the current fragment; only a tag equal to this
        // class's simple name, ignoring case, is handled.
        if (fragmentTag.equalsIgnoreCase(DisableWifiFragment.class.getSimpleName())) {
            disableDeviceView.manageOnBackPressedCreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is cast to DashBoardActivity right after, so the host must be that activity.
        mContext = getActivity();
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().setOnBackPressedListener(DisableWifiFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_disable_wifi, container, false);

        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar(((DashBoardActivity) mContext), mContext.getResources().getString(R.string.disable_wifi), this);

        disableDeviceView = new DisableDeviceViewImpl(mContext);
        // Both casts hold because the objects were just created as their Impl types. The view
        // receives the presenter before it binds the layout and gets its listeners.
        disableDevicePresenter = new DisableDevicePresenterImpl(mContext, (DisableDeviceViewImpl) disableDeviceView);

        disableDeviceView.setDisableDevicePresenter((DisableDevicePresenterImpl) disableDevicePresenter);

        disableDeviceView.initialized(rootView);
        disableDeviceView.setListeners(this);
        return rootView;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The disable text and the confirm row share one action. If the terms box is unchecked,
        // the tap does nothing here.
        switch (v.getId()) {
            case R.id.tvDisableWifi:
            case R.id.rlConfirmAndProceed:
                if (disableDeviceView.isTermsConditionChecked()) {
                    disableDevicePresenter.onDisableWifiButtonClicked();
                }
                break;

            case R.id.imgEditPassword:
                disableDeviceView.onEditIconClicked();
                break;

            case R.id.imgShowPassword:
                disableDeviceView.managePassword();
                break;
        }
    }

    @Override
    public void onToolBarBackBtnClick() {
        // Runs the same view method as the system back route in onBackPressedCallback.
        disableDeviceView.manageOnBackPressedCreate();
    }
}
