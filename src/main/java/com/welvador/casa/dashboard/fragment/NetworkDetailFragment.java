/*
 * Shows the details of a selected Wi-Fi network on the dashboard and opens an edit screen for it.
 * The fragment arguments carry one or two networks as JSON plus a both-bands flag, and
 * setSelectedSsidData parses them into fields. onCreateView hands those fields to a presenter and
 * view pair that it wires to each other. The edit menu action serialises the same fields into a
 * new EditSsidFragment. The host must be a DashBoardActivity, since every use of the stored
 * context casts to it.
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

import com.google.gson.Gson;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.shareqr.presenter.NetworkDetailsPresenterImpl;
import com.welvador.casa.shareqr.view.NetworkDetailViewImpl;
import com.welvador.casa.utils.Logger;

import java.util.Objects;

import jp.co.valvilio.mobile.R;

public class NetworkDetailFragment extends Fragment {

    /**
     * Initialised from TAG even though TAG is declared below; this works because TAG is a static
     * compile-time constant, set before any instance field.
     */
    @SuppressWarnings({"unused"})
    private Logger logger = Logger.withTag(TAG);
    private static final String TAG = "NetworkDetailFragment";
    private Context mContext;
    /**
     * Edit menu item, looked up and made visible each time the menu is prepared.
     */
    private MenuItem itemEdit;
    private SsidListResult ssidSelected;

    /**
     * Read from the BOTH_2_4_AND_5 argument; false when that argument is absent.
     */
    private boolean isBoth2p4and5Band;
    /**
     * Second network, from the ssidSelectedJsonOne argument; stays null when that argument is
     * missing.
     */
    private SsidListResult ssidSelectedOne;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is the host activity; the later casts to DashBoardActivity rely on that.
        mContext = getActivity();
        // Needed so the framework calls onPrepareOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NetworkDetailsPresenterImpl presenter;
        NetworkDetailViewImpl view;
        View fragmentView = inflater.inflate(R.layout.fragment_network_details, container, false);
        // Must run before the presenter and view are built, because they receive ssidSelected,
        // ssidSelectedOne and the band flag at construction.
        setSelectedSsidData();
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.network_details));
        // requireNonNull throws at once if the activity has no support action bar.
        Objects.requireNonNull(((DashBoardActivity) mContext).getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        View bottomSheetLayout = ((DashBoardActivity) mContext).findViewById(R.id.app_bar_main);
        Toolbar toolbar = bottomSheetLayout.findViewById(R.id.toolbar);
        // Replaces the toolbar's navigation action so that the up arrow pops this fragment off the
        // activity back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            }
        });
        // Presenter and view refer to each other: the presenter is created first, the view is
        // given it, and setView closes the loop after the view is initialised on the inflated
        // layout.
        presenter = new NetworkDetailsPresenterImpl(mContext, ssidSelected, ssidSelectedOne, isBoth2p4and5Band);
        view = new NetworkDetailViewImpl(mContext, presenter, ssidSelected, isBoth2p4and5Band, ssidSelectedOne);
        view.initView(fragmentView, ssidSelected,ssidSelectedOne);
        presenter.setView(view);
        return fragmentView;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            Bundle bundle = new Bundle();
            // Keys and types match those read in setSelectedSsidData, so the edit screen receives
            // the same data; a null network is written as the JSON text "null", which Gson parses
            // back to null.
            bundle.putString("ssidSelectedJsonOne", new Gson().toJson(ssidSelectedOne));
            bundle.putString("ssidSelectedJson", new Gson().toJson(ssidSelected));
            bundle.putBoolean("BOTH_2_4_AND_5", isBoth2p4and5Band);

            Fragment fragment = new EditSsidFragment();
            fragment.setArguments(bundle);
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(
                    fragment,
                    EditSsidFragment.class.getSimpleName()
            );
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        itemEdit = menu.findItem(R.id.action_edit);
        itemEdit.setVisible(true);
    }

    /**
     * Does nothing without arguments, which leaves the fields at null and false. Example:
     * arguments holding only ssidSelectedJson fill ssidSelected, leave ssidSelectedOne null, and
     * getBoolean returns false for the missing flag.
     */
    public void setSelectedSsidData() {
        Bundle bundleGetSsidData = getArguments();
        if (bundleGetSsidData != null) {
            Gson gson = new Gson();
            String ssidJson = bundleGetSsidData.getString("ssidSelectedJson");
            String ssidJsonOne = bundleGetSsidData.getString("ssidSelectedJsonOne");
            isBoth2p4and5Band = bundleGetSsidData.getBoolean("BOTH_2_4_AND_5");
            if (ssidJson != null)
                ssidSelected = gson.fromJson(ssidJson, SsidListResult.class);
            if(ssidJsonOne != null)
                ssidSelectedOne = gson.fromJson(ssidJsonOne,SsidListResult.class);
        }
    }
}
