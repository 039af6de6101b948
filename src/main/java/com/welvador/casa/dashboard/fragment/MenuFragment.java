/*
 * Shows the app menu and routes taps: logout goes to the menu presenter, while software update and
 * the setup guide open fragments through the hosting DashBoardActivity's presenter. MenuViewImpl
 * does the view setup and gets this fragment as its click listener, so clicks arrive in onClick.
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
import com.welvador.casa.menu.MenuPresenter;
import com.welvador.casa.menu.MenuPresenterImpl;
import com.welvador.casa.menu.MenuView;
import com.welvador.casa.menu.MenuViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class MenuFragment extends Fragment implements View.OnClickListener {

    private Context mContext;
    /**
     * TAG is static, so it is set before this instance field even though it is declared below it.
     */
    private Logger logger = Logger.withTag(TAG);
    private MenuPresenter menuPresenter;
    private static final String TAG = "MenuFragment";

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.neoLogout:
                menuPresenter.onLogoutButtonClicked();
                break;
            case R.id.llSoftwareUpdate:
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new SoftwareUpgradeFragment(), SoftwareUpgradeFragment.class.getSimpleName());
                break;
            case R.id.llSetupGuide:
                Fragment chooseDeviceForSetUpGuideFragment = new ChooseDeviceForSetUpGuideFragment();
                Bundle bundle = new Bundle();
                // Passes isFromMenu=true as an argument so the setup-guide fragment can tell it
                // was opened from the menu.
                bundle.putBoolean("isFromMenu", true);
                chooseDeviceForSetUpGuideFragment.setArguments(bundle);
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(chooseDeviceForSetUpGuideFragment, ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here because onCreateView passes mContext to both the menu view and the
        // presenter.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_menu, container, false);
        MenuView menuView = new MenuViewImpl(mContext, view);
        // A new presenter is made on every view creation, replacing the previous one used by
        // onClick.
        menuPresenter = new MenuPresenterImpl(mContext);
        menuView.initViews();
        menuView.setListener(this);
        return view;
    }

}
