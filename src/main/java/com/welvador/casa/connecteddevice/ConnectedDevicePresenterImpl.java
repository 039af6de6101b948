/*
 * Fetches the router's active clients and gives them to the connected-device view.
 * getConnectedDevices shows the loading state, then runs the fetch task. Each callback hides the
 * loading state first. Failures show a toast, and a login failure also opens the add-device
 * screen. On success, the JSON part of the response is parsed into a list, which is sent to the
 * view along with the raw response.
 */
package com.welvador.casa.connecteddevice;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetActiveClients;
import com.welvador.casa.casaapidetails.holder.ActiveClient;
import com.welvador.casa.casaapidetails.holder.FemtoActiveClient;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.R;

public class ConnectedDevicePresenterImpl implements ConnectedDevicePresenter {
    public Logger logger = Logger.withTag(ConnectedDevicePresenterImpl.class.getSimpleName());
    private Context mContext;
    /**
     * Public and reused; it is cleared only when a response other than two spaces is parsed, so a
     * two-space response passes the previous entries to setAdapter.
     */
    public List<ActiveClient> activeClientList = new ArrayList<>();
    private ConnectedDeviceView connectedDeviceView;

    public ConnectedDevicePresenterImpl(Context mContext, ConnectedDeviceView connectedDeviceView) {
        this.mContext = mContext;
        this.connectedDeviceView = connectedDeviceView;
    }

    @Override
    public void getConnectedDevices() {
        try {
            connectedDeviceView.doBeforeConnectedDevice();
            FemtoGetActiveClients mFemtoActiveClients = new FemtoGetActiveClients(mContext, new AsyncTaskCallback() {
                @Override
                public void onFailure() {
                    connectedDeviceView.doAfterConnectedDevice();
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
                }

                @Override
                public void onInternalLoginFail() {
                    connectedDeviceView.doAfterConnectedDevice();
                    ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                    AppHelper appHelper= MyApplication.get(mContext).getComponent().getAppHelper();
                    appHelper.openAddDeviceActivityInCaseOfInternalLoginFail(mContext,false);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        connectedDeviceView.doAfterConnectedDevice();
                        Gson gson = new Gson();
                        // A response of exactly two spaces skips parsing but still reaches
                        // setAdapter and setResponse below.
                        if (!response.equalsIgnoreCase("  ")) {
                            // Splitting on two spaces keeps only the text before the first such
                            // gap; for example, "X  Y" parses just "X".
                            String[] splitStrings = response.split(" {2}");
                            FemtoActiveClient femtoActiveClient = gson.fromJson(splitStrings[0], FemtoActiveClient.class);
                            activeClientList.clear();
                            if (femtoActiveClient != null && femtoActiveClient.getActiveClients().size() > 0) {
                                for (ActiveClient activeClient : femtoActiveClient.getActiveClients()) {
                                    // The list is cleared first, so repeated calls show only the
                                    // latest entries.
                                    activeClientList.add(activeClient);
                                }
                            }
                        }
                        connectedDeviceView.setAdapter(activeClientList);
                        connectedDeviceView.setResponse(response);
                    } catch (Exception e) {
                        logger.e(e);
                        // The raw response still reaches the view when parsing or setAdapter
                        // throws.
                        connectedDeviceView.setResponse(response);
                    }
                }
            });
            mFemtoActiveClients.executeSerially(new String[]{});
        } catch (Exception e) {
            // Catches errors from building or starting the task; the callbacks handle their own
            // errors.
            logger.e("getConnectedDevices_____", e);
        }
    }
}
