/*
 * Hosts the static route screen, with IPv4 and IPv6 route lists and an add action in the options
 * menu. onCreate enables the menu and keeps the argument bundle. onCreateView shows the toolbar,
 * builds the view and presenter, gives the view the presenter, binds the widgets, registers this
 * fragment for clicks, and then sets a titled toolbar whose back button opens
 * DeviceSettingFragment. The argument bundle also holds one-shot state: its "from" entry picks
 * which route list to reopen when the menu is next prepared.
 */
package com.welvador.casa.dashboard.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingPresenter;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingView;
import com.welvador.casa.staticrouting.presenter.StaticRoutingPresenterImpl;
import com.welvador.casa.staticrouting.view.StaticRoutingViewImpl;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

/**
 * This class is used for showing StaticRoutingFragment
 */
public class StaticRoutingFragment extends Fragment implements View.OnClickListener, ToolBarBackBtnCallBack {
    private static final String TAG = StaticRoutingFragment.class.getSimpleName();
    private StaticRoutingView staticRoutingView;
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private StaticRoutingPresenter staticRoutingPresenter;
    /**
     * Holds the Bundle from getArguments, possibly null. onPrepareOptionsMenu reads and removes
     * its "from" entry.
     */
    private Bundle bundle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        setHasOptionsMenu(true);
        bundle = this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_static_routing, container, false);
        ((DashBoardActivity) mContext).showToolBar();
        staticRoutingView = new StaticRoutingViewImpl(mContext);
        staticRoutingPresenter = new StaticRoutingPresenterImpl(mContext, (StaticRoutingViewImpl) staticRoutingView);
        // The view receives the presenter before initViews and setListeners run, so the presenter
        // is already in place when the widgets are bound.
        staticRoutingView.setStaticRoutingPresenter((StaticRoutingPresenterImpl) staticRoutingPresenter);
        staticRoutingView.initViews(view);
        staticRoutingView.setListeners(this);

        MyApplication.get(mContext).getComponent().getAppHelper().initToolBar((DashBoardActivity) mContext, mContext.getResources().getString(R.string.static_route), this);

        return view;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // The IPv4 and IPv6 layouts each switch the view to the matching route list.
        switch (view.getId()) {
            case R.id.llIpv4:
                staticRoutingView.manageOnIpv4Click();
                break;
            case R.id.llIpv6:
                staticRoutingView.manageOnIpv6Click();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Adding a route is handled by the view. Any other item returns false, so it is
                // left for the activity or other fragments to handle.
                staticRoutingView.onNeoAddNewRouteButtonClicked();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        staticRoutingView.onPrepareOptionMenu(menu);
        // Back from adding or editing a route, the list of that route's type opens again, once.
        String from = bundle != null ? bundle.getString("from") : null;
        if (from != null) {
            bundle.remove("from");
            // Any value other than Ipv4, compared ignoring case, opens the IPv6 list: "ipv4" gives
            // IPv4, while "Ipv6" or any other text gives IPv6.
            if (from.equalsIgnoreCase("Ipv4")) staticRoutingView.manageOnIpv4Click();
            else staticRoutingView.manageOnIpv6Click();
        }
    }

    @Override
    public void onToolBarBackBtnClick() {
        ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
    }
}
