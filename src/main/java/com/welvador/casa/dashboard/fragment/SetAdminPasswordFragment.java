/*
 * Lets the user set the admin password on a screen shown without the dashboard toolbar.
 * onCreateView hides the toolbar, creates a ResetAdminPasswordViewImpl and a presenter that holds
 * it, binds the layout and registers this fragment for clicks. onClick sends password-visibility
 * taps to the view, and save and back taps to the presenter.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.resetadminpassword.presenter.ResetAdminPasswordPresenterImpl;
import com.welvador.casa.resetadminpassword.view.ResetAdminPasswordViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

/**
 * This fragment is to show Set Admin Password View
 */

public class SetAdminPasswordFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "SetAdminPasswordFragment";
    private Context mContext;
    private ResetAdminPasswordViewImpl resetAdminPasswordView;
    private ResetAdminPasswordPresenterImpl resetAdminPasswordPresenterImpl;
    @SuppressWarnings({"unused"})
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Makes the framework call onPrepareOptionsMenu below.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_login, container, false);
        ((DashBoardActivity) mContext).hideToolBar();

        resetAdminPasswordView = new ResetAdminPasswordViewImpl(mContext);
        // The presenter receives the view instance created just above, so the presenter and this
        // fragment share one view object.
        resetAdminPasswordPresenterImpl = new ResetAdminPasswordPresenterImpl(mContext, resetAdminPasswordView);
        resetAdminPasswordView.initViews(view);
        resetAdminPasswordView.setListener(this);

        return view;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The show-password checkbox goes to the view, while save and the back arrow go to the
        // presenter; other ids are ignored.
        switch (v.getId()) {
            case R.id.cb_show_pass:
                resetAdminPasswordView.editPassword();
                break;
            case R.id.tv_save:
                resetAdminPasswordPresenterImpl.onSaveButtonClick();
                break;

            case R.id.ivBackDeviceInfo:
                resetAdminPasswordPresenterImpl.onBackArrowPressed();
                break;

        }
    }


    /**
     * Only defers to the default preparation; no items are added or shown.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

}
