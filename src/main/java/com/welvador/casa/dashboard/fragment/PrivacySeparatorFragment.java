/*
 * Shows the privacy separator status and lets the user toggle it. onCreateView installs the
 * toolbar with this fragment as its back callback, builds the view and presenter, and asks the
 * presenter for the current status. onClick sends the new value through the presenter's save call,
 * and toolbar back opens DeviceSettingFragment.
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
import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorPresenter;
import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorView;
import com.welvador.casa.privacyseparator.presenter.PrivacySeparatorPresenterImpl;
import com.welvador.casa.privacyseparator.view.PrivacySeparatorViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class PrivacySeparatorFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {

    private static final String TAG = "PrivacySeparatorFragment";
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private PrivacySeparatorView privacySeparatorView;
    private PrivacySeparatorPresenter privacySeparatorPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_privacy_seperator, container, false);

        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.privacy_separator), this);

        privacySeparatorView = new PrivacySeparatorViewImpl(mContext);
        // The cast holds because privacySeparatorView was just assigned a
        // PrivacySeparatorViewImpl.
        privacySeparatorPresenter = new PrivacySeparatorPresenterImpl(mContext, (PrivacySeparatorViewImpl) privacySeparatorView);

        privacySeparatorView.initViews(view);
        privacySeparatorView.setOnClickListeners(this);

        // Fetches the current status once views and listeners are in place.
        privacySeparatorPresenter.getPrivacySeparatorEnabledStatus();

        return view;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each toggle image sends a different value: the disabled-state image passes "1" and the
        // enabled-state image passes "0". Other ids are ignored.
        switch (view.getId()) {

            case R.id.imgPrivacySeparatorToggleDisabled:
                privacySeparatorPresenter.onSaveButtonClicked("1");
                break;

            case R.id.imgPrivacySeparatorToggleEnabled:
                privacySeparatorPresenter.onSaveButtonClicked("0");
                break;
        }
    }

    /**
     * Opens a new DeviceSettingFragment rather than popping the back stack.
     */
    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());

    }
}
