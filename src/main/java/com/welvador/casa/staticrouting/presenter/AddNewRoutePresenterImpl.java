/*
 * Sends a new static route to the device once it can be reached over Wi-Fi.
 * onAddNewRouteButtonClicked checks the Wi-Fi connection and runs an mDNS lookup. When the lookup
 * succeeds, or after a multicast fallback when it fails, it calls callForAddNewRoute; without
 * Wi-Fi it shows a connection error dialog instead. callForAddNewRoute reads the IP type and five
 * inputs from the view and runs FemtoAddNewRouteTask. On success it opens StaticRoutingFragment
 * with a "from" argument of "Ipv4" or "Ipv6". The context must be a DashBoardActivity for that
 * navigation cast.
 */
package com.welvador.casa.staticrouting.presenter;

import android.content.Context;
import android.os.Bundle;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AddNewRouteTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoAddNewRouteTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.StaticRoutingFragment;
import com.welvador.casa.staticrouting.interfaces.AddNewRoutePresenter;
import com.welvador.casa.staticrouting.interfaces.AddNewRouteView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class AddNewRoutePresenterImpl implements AddNewRoutePresenter {

    private static final String TAG = "AddNewRoutePresenterImpl";
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private AddNewRouteView addNewRouteView;

    public AddNewRoutePresenterImpl(Context mContext, AddNewRouteView addNewRouteView) {

        this.mContext = mContext;
        this.addNewRouteView = addNewRouteView;
    }

    @Override
    public void onAddNewRouteButtonClicked() {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ip) {
                    // The resolved ip is not used; a successful lookup only lets the request go
                    // ahead.
                    callForAddNewRoute();
                }

                @Override
                public void onMdnsFailure() {
                    // mDNS lookup failed: fall back to multicast discovery before retrying
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        // Multicast setup is started, then the callback's thread sleeps 500 ms
                        // before sending; any exception, including an interrupted sleep, is only
                        // logged and the route is not sent.
                        new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForAddNewRoute();
                    } catch (Exception e) {
                        logger.e("AddNewRoutePresenterImpl_________", e);
                    }
                }
            }).executeSerially();
        } else {

            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    private void callForAddNewRoute() {
        // A missing IP type or an input array without exactly five entries returns before
        // doBeforeAddRoute, so no progress state is started and nothing is shown to the user.
        if(addNewRouteView.getIpType()==null || addNewRouteView.getInputText().length!=5){
            return;
        }
        addNewRouteView.doBeforeAddRoute();
        // The inputs are passed as [0], [1], [2], [4], [3], so the fifth field comes before the
        // fourth in the task's argument list.
        new FemtoAddNewRouteTask(mContext, addNewRouteView.getIpType(), addNewRouteView.getInputText()[0],
                addNewRouteView.getInputText()[1], addNewRouteView.getInputText()[2],
                addNewRouteView.getInputText()[4], addNewRouteView.getInputText()[3], new AddNewRouteTaskCallback() {
            @Override
            public void onSuccess() {
                addNewRouteView.doAfterAddRoute();
                // The toast text is picked by IP type, and any type other than "Ipv4" gets the
                // Ipv6 message.
                ToastUtil.getInstance(mContext).showCasaCustomToast(addNewRouteView.getIpType().equalsIgnoreCase("Ipv4") ?
                        mContext.getString(R.string.ipv4_created) : mContext.getString(R.string.ipv6_created));
                Bundle bundle = new Bundle();
                // "from" is normalized to exactly "Ipv4" or "Ipv6", so for example "IPV4" becomes
                // "Ipv4".
                bundle.putString("from", addNewRouteView.getIpType().equalsIgnoreCase("Ipv4") ?
                        "Ipv4" : "Ipv6");
                StaticRoutingFragment staticRoutingFragment = new StaticRoutingFragment();
                staticRoutingFragment.setArguments(bundle);
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(staticRoutingFragment,
                        StaticRoutingFragment.class.getSimpleName());
            }

            @Override
            public void onFailure() {
                // On failure the user stays on this screen with a try-again toast.
                addNewRouteView.doAfterAddRoute();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                // A failed internal login sends the user to the add-device flow, with false as its
                // flag.
                addNewRouteView.doAfterAddRoute();
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext,
                        false);
            }
        }).executeSerially();
    }
}
