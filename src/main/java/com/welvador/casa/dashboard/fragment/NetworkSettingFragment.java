/*
 * Edits the device's network settings on a page shown without the dashboard toolbar. onCreate
 * registers the fragment as the back-press listener of the dashboard presenter. onCreateView
 * builds the view and presenter, hides the toolbar and requests the current network mode, and
 * onDestroy shows the toolbar again. Clicks and back presses go to the view or the presenter, and
 * any exception raised by a click is logged rather than thrown.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.networksetting.NetworkSettingPresenter;
import com.welvador.casa.networksetting.NetworkSettingPresenterImpl;
import com.welvador.casa.networksetting.NetworkSettingView;
import com.welvador.casa.networksetting.NetworkSettingViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class NetworkSettingFragment extends Fragment implements View.OnClickListener, DashBoardActivityPresenterImpl.ListenOnBackPressed {

    private static final String TAG = "NetworkSettingFragment";

    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private NetworkSettingView networkSettingView;
    private NetworkSettingPresenter networkSettingPresenter;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registration is skipped when the fragment is not attached to an activity.
        if (mContext != null) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().setOnBackPressedListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_network_setting, container, false);

        networkSettingView = new NetworkSettingViewImpl(mContext, view);
        // The cast holds because networkSettingView was just created as a NetworkSettingViewImpl.
        networkSettingPresenter = new NetworkSettingPresenterImpl(mContext, (NetworkSettingViewImpl) networkSettingView);

        ((DashBoardActivity)mContext).hideToolBar();

        networkSettingView.initializeViews();
        networkSettingView.setListener(this);

        // Starts loading the current network mode once the views and listener are set up.
        networkSettingPresenter.getNetworkMode();

        return view;
    }

    /**
     * Shows the toolbar that onCreateView hid, so the two calls stay paired; it casts the stored
     * context, so the host must still be a DashBoardActivity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }

    @Override
    public void onBackPressedCallback(String className) {
        // The dashboard presenter passes the class name of the fragment meant to handle back; only
        // a case-insensitive match with this class's simple name triggers the view's back
        // handling.
        if (className.equalsIgnoreCase(NetworkSettingFragment.class.getSimpleName())) {
            networkSettingView.manageOnBackPressed();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any exception thrown while a click is handled is logged and swallowed instead of
        // propagating to the framework.
        try {
            switch (v.getId()) {

                // The save text and the button both trigger the same presenter action.
                case R.id.tv_save:
                case R.id.neoNetworkSettingButton:
                    networkSettingPresenter.onButtonClicked();
                    break;

                case R.id.imgShowPassword:
                    networkSettingView.managePassword();
                    break;

                case R.id.imgBack:
                    // The keyboard is hidden before the view runs the same back handling that
                    // onBackPressedCallback uses.
                    MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
                    networkSettingView.manageOnBackPressed();
                    break;

                case R.id.imgEditPassword:
                    networkSettingView.onEditPasswordIconClicked();
                    break;

                case R.id.imgEditServerName:
                    networkSettingView.onEditServerNameIconClicked();
                    break;

                case R.id.tv_wan_configuration:
                    networkSettingView.onWanConfigurationClick();
                    break;
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

}
