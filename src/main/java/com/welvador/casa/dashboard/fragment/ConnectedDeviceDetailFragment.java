/*
 * Shows the details of one connected device with a save action in the options menu. onCreate
 * caches the activity and turns on options-menu callbacks. onCreateView sets the toolbar title and
 * back arrow on the DashBoardActivity, builds a view and a presenter that reference each other,
 * and hands the fragment arguments to the presenter. Clicks on tv_block_device go to the view; the
 * save item and the toolbar navigation arrow go to the presenter. onPrepareOptionsMenu lets the
 * view adjust the menu before it is shown.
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
import com.welvador.casa.connecteddevicedetails.ConnectedDeviceDetailsPresenter;
import com.welvador.casa.connecteddevicedetails.ConnectedDeviceDetailsPresenterImpl;
import com.welvador.casa.connecteddevicedetails.ConnectedDeviceDetailsView;
import com.welvador.casa.connecteddevicedetails.ConnectedDeviceDetailsViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceDetailFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "ConnectedDeviceDetailFragment";
    private Logger logger = Logger.withTag((TAG));
    private ConnectedDeviceDetailsPresenter connectedDeviceDetailsPresenter;
    private ConnectedDeviceDetailsView connectedDeviceDetailsView;
    private Context mContext;

    @Override
    public void onClick(View v) {
        // Only tv_block_device is handled; clicks from any other view id fall through with no
        // effect.
        int id = v.getId();
        switch (id) {
            case R.id.tv_block_device:
                connectedDeviceDetailsView.onBlockUnblockButtonCLick();
                break;
        }

    }

    public ConnectedDeviceDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Without this call Android would not invoke this fragment's onOptionsItemSelected or
        // onPrepareOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected_device_detail, container, false);
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.device_info));

        ((DashBoardActivity) mContext).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        ((DashBoardActivity) mContext).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toolbar is looked up inside the activity's included app bar layout, so the activity
        // layout must contain app_bar_main with a toolbar child; otherwise findViewById returns
        // null and the next line throws.
        View includedLayout = ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main);
        Toolbar topAppBar = includedLayout.findViewById(R.id.toolbar);
        // This sets the navigation listener on the activity's shared toolbar, so while this screen
        // is shown the back arrow goes to the presenter instead of any earlier listener.
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter field is assigned a few lines below, before any click can arrive,
                // so it is set when this runs.
                connectedDeviceDetailsPresenter.onBackArrowClicked();
            }
        });

        ConnectedDeviceDetailsViewImpl connectedDeviceDetailsViewImpl = new ConnectedDeviceDetailsViewImpl(mContext);
        connectedDeviceDetailsView = connectedDeviceDetailsViewImpl;
        // The presenter is built with the concrete view, and the view is given the presenter
        // below, so the two are linked both ways.
        connectedDeviceDetailsPresenter = new ConnectedDeviceDetailsPresenterImpl(mContext, connectedDeviceDetailsViewImpl);

        connectedDeviceDetailsView.initializeViews(view);
        connectedDeviceDetailsView.setListener(this);
        connectedDeviceDetailsView.setPresenter(connectedDeviceDetailsPresenter);
        // getArguments() returns null if the fragment was created without a bundle; the presenter
        // receives whatever is there.
        connectedDeviceDetailsPresenter.getIntent(getArguments());

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Returning true marks the save item as consumed; every other item goes to the
            // superclass.
            case R.id.action_save:
                connectedDeviceDetailsPresenter.onSaveButtonClicked();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The superclass runs first, then the view changes the menu to match its current state.
        connectedDeviceDetailsView.onPreparedOptionMenu(menu);
    }

}
