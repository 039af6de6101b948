/*
 * Presents a page with one button that asks the presenter to reboot the device. onCreateView
 * installs the toolbar with this fragment as its back callback, builds the view and presenter,
 * binds the views and registers this fragment as the click listener. Toolbar back is handed to the
 * view.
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
import com.welvador.casa.rebootdevice.RebootDevicePresenter;
import com.welvador.casa.rebootdevice.RebootDevicePresenterImpl;
import com.welvador.casa.rebootdevice.RebootDeviceView;
import com.welvador.casa.rebootdevice.RebootDeviceViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class RebootDeviceFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {

    private static final String TAG = "RebootDeviceFragment";
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private RebootDeviceView rebootDeviceView;
    private RebootDevicePresenter rebootDevicePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reboot_device, container, false);
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.txt_reboot_device_head), this);
        rebootDeviceView = new RebootDeviceViewImpl(mContext, view);
        // The cast holds because rebootDeviceView was just created as a RebootDeviceViewImpl.
        rebootDevicePresenter = new RebootDevicePresenterImpl(mContext, (RebootDeviceViewImpl) rebootDeviceView);
        // Binds the layout before setListeners registers this fragment on it.
        rebootDeviceView.initializeViews();
        rebootDeviceView.setListeners(this);
        return view;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the reboot button text id is acted on; taps on other ids do nothing.
        switch (v.getId()) {
            case R.id.tvRebootDeviceButtonText:
                rebootDevicePresenter.onRebootDeviceButtonClicked();
                break;
        }
    }

    /**
     * Back is delegated to the view, whereas the parental control and privacy separator screens
     * open a fixed fragment here.
     */
    @Override
    public void onToolBarBackBtnClick() {
        rebootDeviceView.onToolBarBackBtnClick();
    }
}
