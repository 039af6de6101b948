/*
 * Deletes or updates an existing static route on the device. Before each request it runs the Wi-Fi
 * check and the mDNS lookup, with a multicast fallback when the lookup fails. A delete identifies
 * the route by its section name and uses the IP type only for the toast and the "from" argument.
 * An edit takes the type and section name from the view's selected Route, plus five inputs. Every
 * edit outcome, and every delete task outcome, calls the matching doAfter hook. On success the
 * hosting DashBoardActivity opens StaticRoutingFragment. The lookups run with executeSerially and
 * the route tasks with executeThreadPool.
 */
package com.welvador.casa.staticrouting.presenter;

import android.content.Context;
import android.os.Bundle;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoDeleteRouteCallback;
import com.welvador.casa.callbacks.FemtoEditRouteTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoDeleteRouteTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoEditRouteTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.StaticRoutingFragment;
import com.welvador.casa.staticrouting.interfaces.EditRoutePresenter;
import com.welvador.casa.staticrouting.interfaces.EditRouteView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class EditRoutePresenterImpl implements EditRoutePresenter {

    private static final String TAG = "EditRoutePresenterImpl";
    private Context mContext;
    private Logger logger = Logger.withTag(TAG);
    private EditRouteView editRouteView;

    public EditRoutePresenterImpl(Context mContext, EditRouteView editRouteView) {

        this.mContext = mContext;
        this.editRouteView = editRouteView;
    }

    @Override
    public void manageDeleteRouteApiCall(Context context, String mSectionName, String mIpType) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            // The lookup uses the stored mContext, while the delete task later gets the context
            // passed to this method.
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ip) {
                    // The resolved ip is ignored; only the section name and IP type captured from
                    // the caller are sent on.
                    callForDeleteRoute(context, mSectionName, mIpType);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        // Multicast setup is started, then the thread sleeps 500 ms before
                        // deleting; any exception is only logged and no delete is sent.
                        new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForDeleteRoute(context, mSectionName, mIpType);
                    } catch (Exception e) {
                        logger.e("EditRoutePresenterImpl_________", e);
                    }
                }
            }).executeSerially();
        }
    }

    /**
     * doBeforeDeleteRoute runs first, and each of the three task callbacks closes it with
     * doAfterDeleteRoute.
     */
    private void callForDeleteRoute(final Context context, final String mSectionName, final String mIpType) {
        editRouteView.doBeforeDeleteRoute();
        new FemtoDeleteRouteTask(context, mSectionName, new FemtoDeleteRouteCallback() {
            @Override
            public void onSuccess() {
                editRouteView.doAfterDeleteRoute();
                // mIpType must not be null here, since equalsIgnoreCase is called on it; any value
                // other than "Ipv4" gets the Ipv6 text.
                ToastUtil.getInstance(mContext).showCasaCustomToast(mIpType.equalsIgnoreCase("Ipv4") ?
                        mContext.getString(R.string.ipv4_deleted) : mContext.getString(R.string.ipv6_deleted));
                Bundle bundle = new Bundle();
                // The result is exactly "Ipv4" or "Ipv6", whatever the case of mIpType.
                bundle.putString("from", mIpType.equalsIgnoreCase("Ipv4") ?
                        "Ipv4" : "Ipv6");
                StaticRoutingFragment staticRoutingFragment = new StaticRoutingFragment();
                staticRoutingFragment.setArguments(bundle);
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(staticRoutingFragment,
                        StaticRoutingFragment.class.getSimpleName());

            }

            @Override
            public void onFailure() {
                // On failure the user stays on the edit screen with a try-again toast.
                editRouteView.doAfterDeleteRoute();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                // A failed internal login sends the user to the add-device flow, with false as its
                // flag.
                editRouteView.doAfterDeleteRoute();
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext,
                        false);
            }
        }).executeThreadPool();
    }


    @Override
    public void manageEditRouteApiCall() {
        // Without Wi-Fi no lookup runs and only the connection error dialog is shown.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ip) {
                    callForEditRoute();
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        // Multicast setup is started, then the thread sleeps 500 ms before
                        // editing; any exception is only logged and callForEditRoute is not
                        // reached.
                        new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForEditRoute();
                    } catch (Exception e) {
                        logger.e("EditRoutePresenterImpl_________", e);
                    }
                }
            }).executeSerially();
        } else {

            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    private void callForEditRoute() {
        // The progress state starts before any check, so every exit below must call
        // doAfterEditRoute to close it.
        editRouteView.doBeforeEditRoute();
        // Wi-Fi is checked again here, after the lookup has finished; if it is gone, the progress
        // state is closed and the connection error dialog is shown.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // A route with no IP type, or an input array without exactly five entries, ends the
            // edit quietly after closing the progress state.
            if(editRouteView.getSelectedRoute().getRouteIpType()==null || editRouteView.getInputText().length!=5){
                editRouteView.doAfterEditRoute();
                return;
            }
            // The IP type and section name come from the selected Route, not the inputs, and the
            // inputs are passed as [0], [1], [2], [4], [3].
            new FemtoEditRouteTask(mContext, editRouteView.getSelectedRoute().getRouteIpType(),
                    editRouteView.getSelectedRoute().getRouteSectionName(), editRouteView.getInputText()[0],
                    editRouteView.getInputText()[1], editRouteView.getInputText()[2],
                    editRouteView.getInputText()[4], editRouteView.getInputText()[3], new FemtoEditRouteTaskCallback() {
                @Override
                public void onSuccess() {
                    editRouteView.doAfterEditRoute();
                    // The toast is picked by the selected route's IP type, and any type other than
                    // "Ipv4" gets the Ipv6 message.
                    ToastUtil.getInstance(mContext).showCasaCustomToast(editRouteView.getSelectedRoute().getRouteIpType().equalsIgnoreCase("Ipv4") ?
                            mContext.getString(R.string.ipv4_updated) : mContext.getString(R.string.ipv6_updated));

                    Bundle bundle = new Bundle();
                    // "from" is exactly "Ipv4" or "Ipv6", so the reopened list gets a normalized
                    // type.
                    bundle.putString("from", editRouteView.getSelectedRoute().getRouteIpType().equalsIgnoreCase("Ipv4") ?
                            "Ipv4" : "Ipv6");
                    StaticRoutingFragment staticRoutingFragment = new StaticRoutingFragment();
                    staticRoutingFragment.setArguments(bundle);
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(staticRoutingFragment,
                            StaticRoutingFragment.class.getSimpleName());
                }

                @Override
                public void onFailure() {
                    // On failure the user stays on the edit screen with a try-again toast.
                    editRouteView.doAfterEditRoute();
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
                }

                @Override
                public void onInternalLoginFailed() {
                    editRouteView.doAfterEditRoute();
                    // Unlike the delete flow, a failed internal login here first shows a
                    // please-login toast before the add-device flow opens.
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                    MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext,
                            false);
                }
            }).executeThreadPool();
        } else {
            // Reached when Wi-Fi was lost during the lookup; the progress state is closed before
            // the error dialog opens.
            editRouteView.doAfterEditRoute();
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }
}
