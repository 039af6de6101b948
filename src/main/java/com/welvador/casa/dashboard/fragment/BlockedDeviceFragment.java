/*
 * Shows the blocked-devices screen inside the dashboard activity. onCreate caches the hosting
 * activity as the context. onCreateView inflates the layout, sets the toolbar title and back
 * callback through the app helper, pairs a view implementation with a presenter, and asks the
 * presenter for devices. The view is kept in a field so onResume can refresh its expandable list
 * each time the screen comes back, and the toolbar back callback pops the activity's back stack.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.connecteddevice.BlockedDevicePresenter;
import com.welvador.casa.connecteddevice.BlockedDevicePresenterImpl;
import com.welvador.casa.connecteddevice.BlockedDeviceView;
import com.welvador.casa.connecteddevice.BlockedDeviceViewImpl;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class BlockedDeviceFragment extends Fragment implements ToolBarBackBtnCallBack {

    private static final String TAG = "BlockedDeviceFragment";
    private Logger logger;

    private Context mContext;
    private BlockedDeviceView blockedDeviceView;

    public BlockedDeviceFragment() {

        logger = Logger.withTag(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored activity is later cast to DashBoardActivity, so this fragment needs that
        // activity as its host; any other host makes the cast in onCreateView throw.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_blocked_device, container, false);

        MyApplication myApplication = MyApplication.get(mContext);
        AppHelper appHelper = myApplication.getComponent().getAppHelper();
        appHelper.initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.blocked_devices), this);

        BlockedDeviceViewImpl blockedDeviceViewImpl = new BlockedDeviceViewImpl(mContext);
        blockedDeviceView = blockedDeviceViewImpl;
        // The presenter gets the concrete view so it can push results to it; only the view
        // interface is kept in a field.
        BlockedDevicePresenter blockedDevicePresenter = new BlockedDevicePresenterImpl(mContext, blockedDeviceViewImpl);

        // Widgets are bound before the presenter is asked to load devices, so any result it hands
        // back finds them ready.
        blockedDeviceView.initializes(view);

        blockedDevicePresenter.getConnectedDevices();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onCreateView runs before onResume, so the view field is already set when this refresh
        // runs.
        blockedDeviceView.updateExpandleList();
    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }
}
