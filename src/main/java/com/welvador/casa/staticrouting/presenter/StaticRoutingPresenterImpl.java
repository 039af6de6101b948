/*
 * Loads the static route list for one IP type and hands it to a StaticRoutingView.
 * manageAllRouteListCall runs first and checks for a Wi-Fi connection; without one it shows a
 * connection error dialog and goes no further. With one, it runs an mDNS lookup task, and
 * callForGetAllRoute follows in both cases. On failure a multicast IPv4/IPv6 setup runs first,
 * then a 500 ms pause. callForGetAllRoute opens the view's loading state, then starts the route
 * task, whose callbacks close it and then fill the adapter, open the add-device screen, or show a
 * retry toast.
 */
package com.welvador.casa.staticrouting.presenter;

import android.content.Context;
import android.util.Log;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetRouteListCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetAllRouteTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.Route;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingPresenter;
import com.welvador.casa.staticrouting.interfaces.StaticRoutingView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class StaticRoutingPresenterImpl implements StaticRoutingPresenter {
    private static final String TAG = StaticRoutingPresenterImpl.class.getSimpleName();
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private StaticRoutingView staticRoutingView;

    public StaticRoutingPresenterImpl(Context context, StaticRoutingView view) {
        this.mContext = context;
        this.staticRoutingView = view;
    }


    @Override
    public void manageAllRouteListCall(final String ipType) {
        // Only a Wi-Fi connection leads on to the route request; the else branch never touches the
        // view's loading state.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            // The address passed to onMdnsSuccess is not used, because the route task is built
            // only from the context and ipType.
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ip) {
                    callForGetAllRoute(ipType);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // The route request starts half a second after the setup call. If the
                        // setup or the sleep throws, the error is logged and the route request is
                        // skipped, so the view gets no list and no loading state.
                        Thread.sleep(500);
                        callForGetAllRoute(ipType);
                    } catch (Exception e) {
                        logger.e("StaticRoutingPresenterImpl_________", e);
                    }
                }
            }).executeSerially(new String[0]);
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }


    private void callForGetAllRoute(final String ipType) {
        try {
            // The loading state opens here and is closed by doAfterAddNewRoute in each of the
            // callbacks below.
            staticRoutingView.doBeforeAddNewRoute();
            FemtoGetAllRouteTask femtoGetAllRouteTask = new FemtoGetAllRouteTask(mContext, ipType, new FemtoGetRouteListCallback() {
                @Override
                public void onInternalLoginFail() {
                    staticRoutingView.doAfterAddNewRoute();
                    MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
                }

                @Override
                public void onSuccess(List<Route> routeList) {
                    staticRoutingView.doAfterAddNewRoute();
                    staticRoutingView.setRouteAdapter(routeList);
                }

                @Override
                public void onFailure() {
                    staticRoutingView.doAfterAddNewRoute();
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
                }
            });
            // Unlike the mDNS task, which is started with executeSerially, this task is started
            // with executeThreadPool and an empty argument array.
            femtoGetAllRouteTask.executeThreadPool(new String[0]);
        } catch (Exception exception) {
            // doBeforeAddNewRoute has already run when something here throws, so after this log
            // the loading state stays open with no callback to close it.
            Log.e("manageAllRouteListCall___", exception.getMessage(), exception);

        }

    }


}
