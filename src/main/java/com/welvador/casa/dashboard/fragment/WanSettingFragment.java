/*
 * Shows the WAN configuration screen with its own header, so the dashboard toolbar is hidden while
 * the screen is up and shown again in onDestroy. onCreate registers this fragment with the
 * activity presenter for back presses. onCreateView builds the view and presenter, binds the
 * widgets, registers this fragment for clicks and asks the presenter to load the current WAN
 * configuration. Clicks send protocol selection and IP and netmask editing to the view and send
 * save to the presenter. Both the in-layout back arrow and a back press naming this fragment call
 * the view's onBackArrowClicked.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.wanconfiguration.WanConfigurationPresenter;
import com.welvador.casa.wanconfiguration.WanConfigurationPresenterImpl;
import com.welvador.casa.wanconfiguration.WanConfigurationView;
import com.welvador.casa.wanconfiguration.WanConfigurationViewImpl;

import jp.co.valvilio.mobile.R;

/**
 * This class is used for showing WanSettingFragment
 */
public class WanSettingFragment extends Fragment implements View.OnClickListener, DashBoardActivityPresenterImpl.ListenOnBackPressed {

    private static final String TAG = WanSettingFragment.class.getSimpleName();
    private WanConfigurationView wanConfigurationView;
    private WanConfigurationPresenter wanConfigurationPresenter;
    /**
     * Public and set in onCreate, and cast to DashBoardActivity at every use.
     */
    public Context activityContext;
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = getActivity();
        ((DashBoardActivity) activityContext).getDashBoardActivityPresenter().setOnBackPressedListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_wan_setting, container, false);

        ((DashBoardActivity) activityContext).hideToolBar();
        wanConfigurationView = new WanConfigurationViewImpl(activityContext);
        wanConfigurationPresenter = new WanConfigurationPresenterImpl(activityContext, (WanConfigurationViewImpl) wanConfigurationView);
        wanConfigurationView.intilizeViews(rootView);
        wanConfigurationView.setListener(this);
        // Called last, after the widgets are bound and the listener is set.
        wanConfigurationPresenter.getWanConfiguration();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llProtocolLayout) {
            wanConfigurationView.showChooseProtocolDailog();

        } else if (v.getId() == R.id.imgEditIp) {
            logger.d("Ip Clicked");
            wanConfigurationView.onEditIpAddressIconClicked();

        } else if (v.getId() == R.id.imgEditNetmask) {
            logger.d("Netmask Clicked");
            wanConfigurationView.onEditNetmaskIconClicked();

        } else if (v.getId() == R.id.imgBackWanConfiguration) {
            wanConfigurationView.onBackArrowClicked();

        } else if (v.getId() == R.id.neoSaveWanConfiguration || v.getId() == R.id.tv_save_wan_setting) {
            logger.d("Button Clicked");
            wanConfigurationPresenter.onSaveButtonClicked();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DashBoardActivity) activityContext).showToolBar();
    }

    @Override
    public void onBackPressedCallback(String fragmentName) {
        // The presenter may report back presses for other fragments, so only this class's simple
        // name, ignoring case, is acted on.
        if (fragmentName.equalsIgnoreCase(WanSettingFragment.class.getSimpleName())) {
            wanConfigurationView.onBackArrowClicked();
        }
    }
}
