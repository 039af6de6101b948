/*
 * Builds the screen for choosing a device for a setup guide. onCreate stores the hosting activity
 * as the context. onCreateView inflates the layout and creates a presenter. It then hands that
 * presenter to a view implementation, which binds the widgets and registers this fragment as their
 * click listener.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.choosedeviceforsetupguide.ChooseDeviceForSetupGuidePresenter;
import com.welvador.casa.choosedeviceforsetupguide.ChooseDeviceForSetupGuidePresenterImpl;
import com.welvador.casa.choosedeviceforsetupguide.ChooseDeviceForSetupGuideView;
import com.welvador.casa.choosedeviceforsetupguide.ChooseDeviceForSetupGuideViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class ChooseDeviceForSetUpGuideFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ChooseDeviceForSetUpGuideFragment";
    private Logger logger;

    private ChooseDeviceForSetupGuidePresenter chooseDeviceForSetupGuidePresenter;
    private Context mContext;

    public ChooseDeviceForSetUpGuideFragment() {
        logger = Logger.withTag(TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after the fragment is attached, so getActivity() returns the host here;
        // the same context is later passed to both the presenter and the view.
        mContext = getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_choose_device_for_setup_guide, container, false);

        // The concrete presenter is created first because the view's constructor needs it.
        ChooseDeviceForSetupGuidePresenterImpl chooseDevicePresenterImpl = new ChooseDeviceForSetupGuidePresenterImpl(mContext);
        chooseDeviceForSetupGuidePresenter = chooseDevicePresenterImpl;
        // The view receives the presenter so it can forward user actions to it.
        ChooseDeviceForSetupGuideView chooseDeviceView = new ChooseDeviceForSetupGuideViewImpl(mContext, chooseDevicePresenterImpl);
        chooseDeviceView.initializeViews(view);
        // This must follow initializeViews, since listeners can only be attached to widgets that
        // have already been found in the inflated layout.
        chooseDeviceView.setListeners(this);

        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
