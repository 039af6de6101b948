/*
 * Shows the saved network name and password and lets the user connect to the device with them.
 * onCreate registers the fragment with DashBoardActivity so that activity results are forwarded
 * here. onCreateView builds a CheckNetworkCredentialViewImpl and a presenter around it. onClick
 * splits taps between the view, for back and password display, and the presenter, for connecting.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.checknetworkcredential.CheckNetworkCredentialPresenter;
import com.welvador.casa.checknetworkcredential.CheckNetworkCredentialPresenterImpl;
import com.welvador.casa.checknetworkcredential.CheckNetworkCredentialView;
import com.welvador.casa.checknetworkcredential.CheckNetworkCredentialViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class NetworkInfoFragment extends Fragment implements View.OnClickListener, DashBoardActivity.ListenFromActivity {

    private static final String TAG = "NetworkInfoFragment";
    
    private Context mContext;
    private CheckNetworkCredentialPresenter checkNetworkCredentialPresenter;
    private CheckNetworkCredentialView checkNetworkCredentialView;
    @SuppressWarnings({"unused"})
    private Logger logger = Logger.withTag(TAG);

    /**
     * Permission results are ignored.
     */
    @Override
    public void onRequestPermissionResultCalled(int requestCode, @NonNull String[] p, @NonNull int[] gR) {

    }

    /**
     * Only request code 108 on API levels above P (Android 10 and later) reaches the presenter;
     * other codes and older versions are ignored. This relies on onCreateView having run, since
     * the presenter is assigned there.
     */
    @Override
    public void onActivityResulCalled(int requestCode, int resultCode, @Nullable Intent data) {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            switch (requestCode) {
                case 108:
                    checkNetworkCredentialPresenter.manageOnActivityResultForAndroid10();
                    break;
            }
        }

    }

    /**
     * Required by the listener interface; it performs no work.
     */
    @Override
    public void doSomethingInFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // getActivity returns null when the fragment is not attached, and registration is skipped
        // then.
        if (mContext != null) {
            ((DashBoardActivity) mContext).setActivityListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_network_info, container, false);
        checkNetworkCredentialView = new CheckNetworkCredentialViewImpl(mContext);
        // The presenter takes the concrete view class, so the interface field is cast; the cast
        // holds because the field was just assigned a CheckNetworkCredentialViewImpl.
        checkNetworkCredentialPresenter = new CheckNetworkCredentialPresenterImpl(mContext, (CheckNetworkCredentialViewImpl) checkNetworkCredentialView);
        // Views are bound from the inflated layout first, then the click listeners and the name
        // and password text are applied.
        checkNetworkCredentialView.initializeViews(fragmentView);
        checkNetworkCredentialView.setClickListeners(this);
        checkNetworkCredentialView.setNetworkNameAndPassword();
        return fragmentView;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.ivBackArrow:
                checkNetworkCredentialView.onBackArrowClicked();
                break;

            case R.id.imgEditPassword:
                checkNetworkCredentialView.onEditPasswordIconClicked();
                break;

            case R.id.imgShowHidePassword:
                checkNetworkCredentialView.onShowHidePasswordIconClicked();
                break;

            case R.id.rlConnectToCasa:
                checkNetworkCredentialPresenter.onConnectToCasaButtonClicked();
                break;
        }
    }
}
