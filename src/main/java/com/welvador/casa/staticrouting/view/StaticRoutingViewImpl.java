/*
 * Drives the static routing screen: it binds the layout views, lets the user pick IPv4 or IPv6
 * routes, shows either a route list or an empty state, and opens the add-route fragment. A click
 * on either type option leads to manageOnIpv4Click or manageOnIpv6Click, which store the chosen
 * type and ask the presenter for routes. The presenter answers through setRouteAdapter. The
 * context must be a DashBoardActivity, and onPrepareOptionMenu, initViews and
 * setStaticRoutingPresenter must all have run before a type is picked, because those calls fill
 * the fields the click handlers use.
 */
package com.welvador.casa.staticrouting.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.dashboard.fragment.AddNewRouteFragment;
import com.welvador.casa.staticrouting.adapter.RouteListAdapter;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingPresenter;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingView;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class StaticRoutingViewImpl implements StaticRoutingView {
    private LinearLayout llIpv4, llIpv6;
    private RecyclerView rvRoute;
    private LinearLayout llEmptyRouteListLayout, llRouteListLayout, llRouteTypeSelectionLayout;
    private AppCompatTextView tvRouteListTitle;
    private AppCompatTextView tvEmptyListTitle;
    private AppCompatTextView tvEmptyListSubTitle;
    private ProgressBar addNewRouteProgressBar;
    private DialogLoding dialogLoding;
    /**
     * Cast to DashBoardActivity for the toolbar title and for fragment navigation, so any other
     * Context type fails with ClassCastException on those calls.
     */
    private Context mContext;
    /**
     * Holds "Ipv4" or "Ipv6" once a type option has been picked with Wi-Fi connected; it stays
     * null before that and is passed on as is to the add-route fragment.
     */
    private String ipType;
    /**
     * Add action from the options menu; it is null until onPrepareOptionMenu has run.
     */
    private MenuItem itemAdd;
    private StaticRoutingPresenter staticRoutingPresenter;

    public StaticRoutingViewImpl(Context context) {
        mContext = context;
    }

    /**
     * Hides the loading dialog and brings back the route list that doBeforeAddNewRoute hid; both
     * methods depend on initViews having created dialogLoding.
     */
    @Override
    public void doAfterAddNewRoute() {
        dialogLoding.hideDialog();
        llRouteListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void doBeforeAddNewRoute() {
        dialogLoding.showDialog();
        llRouteListLayout.setVisibility(View.GONE);
    }

    /**
     * Method for initializing views
     *
     * @param staticRouteView root view of the static routing screen
     */
    @Override
    public void initViews(View staticRouteView) {
        llEmptyRouteListLayout = staticRouteView.findViewById(R.id.llEmptyRouteListLayout);
        llRouteListLayout = staticRouteView.findViewById(R.id.llRouteListLayout);
        llRouteTypeSelectionLayout = staticRouteView.findViewById(R.id.llRouteTypeSelectionLayout);
        addNewRouteProgressBar = staticRouteView.findViewById(R.id.editRouteProgressBar);
        // The loading dialog is built here, so doBeforeAddNewRoute and doAfterAddNewRoute can only
        // run after initViews.
        dialogLoding = new DialogLoding(mContext);
        llIpv4 = staticRouteView.findViewById(R.id.llIpv4);
        llIpv6 = staticRouteView.findViewById(R.id.llIpv6);
        rvRoute = staticRouteView.findViewById(R.id.rvRoute);
        tvRouteListTitle = staticRouteView.findViewById(R.id.tvRouteListTitle);
        tvEmptyListTitle = staticRouteView.findViewById(R.id.tvEmptyListTitle);
        tvEmptyListSubTitle = staticRouteView.findViewById(R.id.tvEmptyListSubTitle);
        // The screen opens on the IPv4/IPv6 choice with the add action hidden; the menu item is
        // only hidden if onPrepareOptionMenu has already run.
        llRouteTypeSelectionLayout.setVisibility(View.VISIBLE);
        if (itemAdd != null) {
            itemAdd.setVisible(false);
        }
        // The list needs a layout manager before setRouteAdapter assigns an adapter, or the
        // RecyclerView lays out nothing.
        rvRoute.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Method to manage on Ipv4 click
     */
    @Override
    public void manageOnIpv4Click() {
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.ipv4));
        // The route fetch only starts with Wi-Fi connected; otherwise the toolbar title still
        // changes, the type selection stays visible and a connection error dialog is shown
        // instead.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // The same string goes to the presenter here and later to AddNewRouteFragment as its
            // "ipType" argument.
            ipType = "Ipv4";
            llRouteTypeSelectionLayout.setVisibility(View.GONE);
            tvRouteListTitle.setVisibility(View.GONE);
            itemAdd.setVisible(true);
            tvRouteListTitle.setText(mContext.getString(R.string.tap_on_plus_icon_to_create_new_one));
            tvEmptyListTitle.setText(mContext.getString(R.string.tap_on_plus_icon_to_create_new_one));
            tvEmptyListSubTitle.setText(mContext.getString(R.string.empty_route_set));
            // The presenter replies through setRouteAdapter, which chooses between the list and
            // the empty state.
            staticRoutingPresenter.manageAllRouteListCall(ipType);
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * Method to manage on Ipv6 click
     */
    @Override
    public void manageOnIpv6Click() {
        ((DashBoardActivity) mContext).setToolbarTitle(mContext.getResources().getString(R.string.ipv6));
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // Same flow as the IPv4 handler, differing only in the toolbar title and the stored
            // type.
            ipType = "Ipv6";
            llRouteTypeSelectionLayout.setVisibility(View.GONE);
            tvRouteListTitle.setVisibility(View.GONE);
            itemAdd.setVisible(true);
            tvRouteListTitle.setText(mContext.getString(R.string.tap_on_plus_icon_to_create_new_one));
            tvEmptyListTitle.setText(mContext.getString(R.string.tap_on_plus_icon_to_create_new_one));
            tvEmptyListSubTitle.setText(mContext.getString(R.string.empty_route_set));
            staticRoutingPresenter.manageAllRouteListCall(ipType);
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * Method for adding new route
     */
    @Override
    public void onNeoAddNewRouteButtonClicked() {
        // The add-route fragment gets the current ipType under the key "ipType" and is opened
        // through the dashboard presenter, tagged with its simple class name.
        Fragment newRouteFragment = new AddNewRouteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ipType", ipType);
        newRouteFragment.setArguments(bundle);
        (((DashBoardActivity) mContext).getDashBoardActivityPresenter()).openFragment(newRouteFragment, AddNewRouteFragment.class.getSimpleName());
    }

    /**
     * Method to set listeners
     *
     * @param onClickListener listener for the Ipv4 and Ipv6 options
     */
    @Override
    public void setListeners(View.OnClickListener onClickListener) {
        // Both options share one listener, which receives the clicked view to tell them apart.
        llIpv4.setOnClickListener(onClickListener);
        llIpv6.setOnClickListener(onClickListener);
    }

    @Override
    public void setRouteAdapter(List<Route> routeList) {
        // routeList must not be null. A non-empty list swaps the adapter and switches to the
        // route list layout. An empty list switches to the empty-state layout and still shows
        // the add action.
        if (!routeList.isEmpty()) {
            // A fresh adapter is built for every non-empty result and replaces the previous one
            // instead of updating it.
            RouteListAdapter routeListAdapter = new RouteListAdapter(mContext, routeList);
            rvRoute.setAdapter(routeListAdapter);
            llEmptyRouteListLayout.setVisibility(View.GONE);
            llRouteListLayout.setVisibility(View.VISIBLE);
        } else {
            llEmptyRouteListLayout.setVisibility(View.VISIBLE);
            llRouteListLayout.setVisibility(View.GONE);
            // Hiding the type selection keeps the empty state from showing beside the IPv4/IPv6
            // choice.
            llRouteTypeSelectionLayout.setVisibility(View.GONE);
            itemAdd.setVisible(true);
        }
    }

    @Override
    public void onPrepareOptionMenu(Menu menu) {
        // Keeps the menu item so that later calls can toggle it; if action_add is not in the
        // inflated menu, this field stays null.
        itemAdd = menu.findItem(R.id.action_add);
    }

    @Override
    public void setStaticRoutingPresenter(StaticRoutingPresenter staticRoutingPresenter) {
        this.staticRoutingPresenter = staticRoutingPresenter;
    }
}
