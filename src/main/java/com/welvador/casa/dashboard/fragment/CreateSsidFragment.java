/*
 * Hosts the create-SSID screen, wiring a presenter and a view over a data-bound layout. onCreate
 * registers the fragment as the activity presenter's back-press listener. onCreateView hides the
 * activity toolbar, reads the SSID_NAME_LIST argument, then builds the presenter and view, links
 * them and initialises the view. Back presses go to the view only while this fragment is current,
 * and onDestroy shows the toolbar again.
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
import com.welvador.casa.dashboard.presenter.DashBoardActivityPresenterImpl;
import com.welvador.casa.shareqr.presenter.CreateSsidPresenterImpl;
import com.welvador.casa.shareqr.view.CreateSsidViewImpl;
import com.welvador.casa.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.databinding.FragmentCreateSsidBinding;

public class CreateSsidFragment extends Fragment implements DashBoardActivityPresenterImpl.ListenOnBackPressed {
    private static final String TAG = CreateSsidFragment.class.getSimpleName();

    private FragmentCreateSsidBinding fragmentCreateSsidBinding;
    private CreateSsidViewImpl createSsidViewImpl;

    private Context mContext;
    private Logger logger = Logger.withTag(TAG);

    private List<String> ssidNameList = new ArrayList<>();

    @Override
    public void onBackPressedCallback(String currentFragmentName) {
        // The listener gets the current fragment's name; this matches it against the class's
        // simple name, ignoring case, and ignores other fragments.
        if (currentFragmentName.equalsIgnoreCase(CreateSsidFragment.class.getSimpleName()))
            createSsidViewImpl.manageOnBackPressedCreate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registration is skipped when the fragment is not yet attached and getActivity returns
        // null.
        if (mContext != null)
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().setOnBackPressedListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentCreateSsidBinding = FragmentCreateSsidBinding.inflate(inflater, container, false);
        // hide toolbar for this fragment
        ((DashBoardActivity) mContext).hideToolBar();

        if (getArguments() != null)
            ssidNameList = getArguments().getStringArrayList("SSID_NAME_LIST");

        CreateSsidPresenterImpl createSsidPresenter = new CreateSsidPresenterImpl(mContext, fragmentCreateSsidBinding);
        createSsidViewImpl = new CreateSsidViewImpl(mContext, createSsidPresenter, ssidNameList, fragmentCreateSsidBinding);
        // Presenter and view reference each other, so setView closes the link before
        // initViewCreate runs.
        createSsidPresenter.setView(createSsidViewImpl);
        createSsidViewImpl.initViewCreate(fragmentCreateSsidBinding.getRoot());

        return fragmentCreateSsidBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The toolbar hidden in onCreateView is restored here, when the fragment is destroyed, not
        // when its view is.
        super.onDestroy();
        // show toolbar again
        ((DashBoardActivity) mContext).showToolBar();
    }
}
