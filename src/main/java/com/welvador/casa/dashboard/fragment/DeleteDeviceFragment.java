/*
 * Shows the delete-device screen. onCreateView sets up the toolbar through AppHelper with the
 * delete-device title and this fragment as back handler. It then builds DeleteDeviceViewImpl over
 * the inflated layout, a presenter bound to that view, and registers the fragment as click
 * listener. Tapping tv_delete_device hands off to the presenter, and the toolbar back button pops
 * the activity's fragment back stack.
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

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.deletedevice.DeleteDevicePresenterImpl;
import com.welvador.casa.deletedevice.DeleteDeviceView;
import com.welvador.casa.deletedevice.DeleteDeviceViewImpl;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;

import jp.co.valvilio.mobile.R;

public class DeleteDeviceFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {
    private static final String TAG = DeleteDeviceFragment.class.getSimpleName();

    // context
    private Context mContext;

    // presenter
    private DeleteDevicePresenterImpl deleteDevicePresenter;

    // view
    private DeleteDeviceView deleteDeviceView;

    // preference helper
    private PreferenceHelper preferenceHelper;

    // user for debug logs and user friendly message logs on console
    private Logger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        preferenceHelper = new PreferenceHelper(mContext);
        logger = Logger.withTag(TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_device, container, false);
        // Passing this fragment makes onToolBarBackBtnClick the handler for the toolbar's back
        // button.
        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.delete_device), this);
        deleteDeviceView = new DeleteDeviceViewImpl(mContext, view);
        deleteDevicePresenter = new DeleteDevicePresenterImpl(mContext, deleteDeviceView);
        // Views are initialised before listeners are set, so setListeners can attach this
        // fragment's onClick to the views found there.
        deleteDeviceView.initializeViews();
        deleteDeviceView.setListeners(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Only the delete button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.tv_delete_device) {
            deleteDevicePresenter.onDeleteDeviceButtonClicked();
        }
    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
    }
}
