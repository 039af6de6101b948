/*
 * Shows the screen where a network name and password are entered, and forwards the connect action
 * to a presenter. onCreate keeps the host activity as the context and takes the argument bundle.
 * onCreateView builds the view, then the presenter around it, wires this fragment as the click
 * listener and sets up the host's toolbar. The host must be a DashBoardActivity, since the toolbar
 * setup and onDestroy cast the context to it.
 */
package com.welvador.casa.dashboard.changennetworkpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;

import jp.co.valvilio.mobile.R;

public class ChangeNetworkPassFragment extends Fragment implements View.OnClickListener {

    private ChangeNetworkPassPresenter changeNetworkPassPresenter;
    private ChangeNetworkPassView changeNetworkPassView;
    private Context mContext;
    /**
     * Starts empty so the view can read its keys even when no arguments were passed; onCreate
     * swaps in the arguments when they are present.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button layout and its text share one action, so a tap on either starts the
            // connection.
            case R.id.rl_connect_to_casa:
            case R.id.tv_connect_to_casa:
                changeNetworkPassPresenter.onLoginButtonClick();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            bundle = getArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_network_password, container, false);
        changeNetworkPassView = new ChangeNetworkPassViewImpl(mContext, bundle);
        changeNetworkPassPresenter = new ChangeNetworkPassPresenterImpl(mContext, changeNetworkPassView);
        // Must run before setListener, which attaches to widgets that initializeViews looks up.
        changeNetworkPassView.initializeViews(view);
        changeNetworkPassView.setListener(this);
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.connect_to_casa));
        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        ((DashBoardActivity)mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Toolbar toolBar = ((DashBoardActivity)mContext).findViewById(R.id.app_bar_main).findViewById(R.id.toolbar);
        // The back arrow opens ScannedBarcodeActivity instead of returning to the previous
        // fragment.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.get(getFragmentContext()).getComponent().getAppHelper().openActivity(getFragmentContext(), ScannedBarcodeActivity.class);
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private Context getFragmentContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the host toolbar is shown again.
        super.onDestroy();
        ((DashBoardActivity) mContext).showToolBar();
    }
}
