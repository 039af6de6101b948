/*
 * Hosts the set-network-password screen inside the dashboard activity by wiring a view and
 * presenter pair over the inflated layout. onCreate captures the host activity as the context and
 * enables the options menu. onCreateView then builds the view, hands it to the presenter, binds
 * the widgets, registers this fragment as click listener and fills in the current network name and
 * password. Clicks on the show-password and edit icons go to the view, while the save layout and
 * the save menu action both end in the same presenter call.
 */
package com.welvador.casa.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.setnetworkpassword.SetNetworkPasswordPresenter;
import com.welvador.casa.setnetworkpassword.SetNetworkPasswordPresenterImpl;
import com.welvador.casa.setnetworkpassword.SetNetworkPasswordView;
import com.welvador.casa.setnetworkpassword.SetNetworkPasswordViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class SetNetworkPasswordFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = SetNetworkPasswordFragment.class.getSimpleName();
    /**
     * Set in onCreate from getActivity and cast to DashBoardActivity at every use, so this
     * fragment must only be hosted by that activity.
     */
    private Context mContext;
    private SetNetworkPasswordPresenter setNetworkPasswordPresenter;
    private SetNetworkPasswordView setNetworkPasswordView;
    private Logger logger = Logger.withTag(TAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_set_network_password, container, false);

        // The view is created first because the presenter's constructor receives it, cast to its
        // implementation class. initializeViews must then run before setListener and
        // setNetworkNameAndPassword, which work on the bound widgets.
        setNetworkPasswordView = new SetNetworkPasswordViewImpl(mContext);
        setNetworkPasswordPresenter = new SetNetworkPasswordPresenterImpl(mContext, (SetNetworkPasswordViewImpl) setNetworkPasswordView);
        setNetworkPasswordView.initializeViews(view);
        setNetworkPasswordView.setListener(this);
        setNetworkPasswordView.setNetworkNameAndPassword();

        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.set_network_password));

        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        ((DashBoardActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Toolbar toolbar = (Toolbar) ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main).findViewById(R.id.toolbar);
        // Replaces the toolbar's navigation handler, so the back arrow calls the view's
        // finishActivity instead of the default up action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkPasswordView.finishActivity();
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShowPasswordSetNetworkPassword:
                setNetworkPasswordView.managePassword();
                break;

            case R.id.rlSaveSetNetworkPassword:
                setNetworkPasswordPresenter.onSaveButtonClicked();
                break;

            case R.id.imgEditNetworkPassword:
                setNetworkPasswordView.onEditPasswordIconClicked();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                setNetworkPasswordPresenter.onSaveButtonClicked();
                return true;
            default:
                break;
        }
        // Items other than save are not consumed and super is not called, so the host activity may
        // still handle them.
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Delegates menu setup to the view, so setNetworkPasswordView must already have been
        // assigned in onCreateView when the menu is prepared.
        setNetworkPasswordView.onPrepareOptionsMenu(menu);
    }
}
