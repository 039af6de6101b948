/*
 * Shows the software-upgrade device list inside DashBoardActivity and takes over back presses for
 * it. onCreate registers this fragment with the activity's presenter as its back-press listener.
 * onCreateView builds the view, binds it to the inflated layout and loads the list with an empty
 * string argument. When the presenter reports a back press naming this fragment's class, the view
 * decides how to handle it.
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
import androidx.fragment.app.FragmentActivity;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.softwareupdate.SoftwareUpgradeView;
import com.welvador.casa.softwareupdate.SoftwareUpgradeViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

/**
 * This class is used for showing SoftwareUpgradeFragment
 */
public class SoftwareUpgradeFragment extends Fragment implements DashBoardActivityPresenterImpl.ListenOnBackPressed {

    private static final String TAG = SoftwareUpgradeFragment.class.getSimpleName();
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);

    private SoftwareUpgradeView softwareUpgradeView;

    public SoftwareUpgradeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity fragmentActivity = getActivity();
        mContext = fragmentActivity;

        if (fragmentActivity != null) {
            DashBoardActivity dashBoardActivity = (DashBoardActivity) fragmentActivity;
            // The cast assumes the host is DashBoardActivity. The presenter later calls
            // onBackPressedCallback with a fragment name.
            dashBoardActivity.getDashBoardActivityPresenter().setOnBackPressedListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.software_update_device_list_fragment, container, false);
        softwareUpgradeView = new SoftwareUpgradeViewImpl(mContext);
        softwareUpgradeView.initView(rootView);

        softwareUpgradeView.setListForUpgradeVersion("");

        return rootView;
    }

    @Override
    public void onBackPressedCallback(String fragmentName) {
        // Only a name equal to this class's simple name, ignoring case, is acted on.
        // softwareUpgradeView is assigned in onCreateView, so the callback needs the view to exist
        // first.
        if (fragmentName.equalsIgnoreCase(SoftwareUpgradeFragment.class.getSimpleName())) {
            softwareUpgradeView.manageOnBackPressed();
        }

    }
}
