/*
 * Loads the router's blocked clients and hands them to the blocked-device view.
 * getConnectedDevices runs an mDNS lookup, but only while the device is on Wi-Fi. Either mDNS
 * callback leads to the same fetch of blocked clients: success goes there directly, and failure
 * goes there after a multicast setup. That fetch shows the loading panel first. On success it
 * either parses the JSON part of the response into a list for the view, or tells the view that no
 * blocked device exists.
 */
package com.welvador.casa.connecteddevice;

import android.content.Context;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetBlockedClients;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.ActiveClient;
import com.welvador.casa.casaapidetails.holder.FemtoActiveClient;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.mobile.R;

public class BlockedDevicePresenterImpl implements BlockedDevicePresenter, MdnsCallback {
    private static final String TAG=BlockedDevicePresenterImpl.class.getSimpleName();
    private MdnsHelper mdnsHelper;

    private Logger logger = Logger.withTag(BlockedDevicePresenterImpl.class.getSimpleName());
    private Context mContext;
    /**
     * Reused across fetches: it is cleared before each parse and passed to the view's adapter by
     * reference.
     */
    private List<ActiveClient> activeClientList = new ArrayList<>();
    private BlockedDeviceView blockedDeviceView;

    public BlockedDevicePresenterImpl(Context mContext, BlockedDeviceView blockedDeviceView) {
        this.mContext = mContext;
        this.blockedDeviceView = blockedDeviceView;
        mdnsHelper=new MdnsHelper(mContext);
    }

    @Override
    public void getConnectedDevices() {
        // Off Wi-Fi nothing happens, so no loading panel appears and the view keeps its current
        // state.
        if(MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            MdnsAsyncTask mdnsAsyncTask = new MdnsAsyncTask(mContext, this);
            mdnsAsyncTask.executeSerially(new String[]{});
        }

    }
    /*
    On mDNS failure, set up the multicast call for IPv4 and IPv6,
    then fetch the blocked clients
     */
    @Override
    public void onMdnsFailure() {
        logger.i("___GO FOR MULTICAST_______");
        try {
            new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
            // Pauses 500 ms on the callback's thread between the multicast setup and the fetch; if
            // either step throws, the error is only logged.
            Thread.sleep(500);
            operationOnSuccess();
        }catch (Exception e){
            logger.e(" error in go for Multicast___________",e);
        }
    }

    @Override
    public void onMdnsSuccess(String response) {
        logger.i("___GO FOR MDNS_______");
        operationOnSuccess();
    }

    private void operationOnSuccess() {
        // Shows the loading panel, and every callback below hides it again as its first step.
        blockedDeviceView.doBeforeConnectedDevice();
        FemtoGetBlockedClients mFemtoBlockedClients = new FemtoGetBlockedClients(mContext, new AsyncTaskCallback() {
            @Override
            public void onFailure() {
                blockedDeviceView.doAfterConnectedDevice();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                blockedDeviceView.doAfterConnectedDevice();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                AppHelper appHelper = MyApplication.get(mContext).getComponent().getAppHelper();
                appHelper.openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    blockedDeviceView.doAfterConnectedDevice();
                    Gson gson = new Gson();
                    // A response of two spaces, or either plain-text message (compared ignoring
                    // case), means there are no blocked clients to list.
                    if (response.equalsIgnoreCase("  ") || response.equalsIgnoreCase("No blocked clients") || response.equalsIgnoreCase("No clients connected")) {
                        blockedDeviceView.onNoBlockedDeviceFound(true);

                    } else {
                        blockedDeviceView.onNoBlockedDeviceFound(false);
                        // The regex " {2}" splits on two spaces and only the first piece goes to
                        // Gson; for example, "A  B" yields "A" and "B", and only "A" is parsed.
                        String[] splitStrings = response.split(" {2}");
                        FemtoActiveClient femtoActiveClient = gson.fromJson(splitStrings[0], FemtoActiveClient.class);
                        activeClientList.clear();
                        // A null parse result or an empty blocked list still reaches setAdapter
                        // below, which then shows an empty list rather than the no-blocked text.
                        if (femtoActiveClient != null && femtoActiveClient.getBlockedClients().size() > 0) {
                            for (ActiveClient activeClient : femtoActiveClient.getBlockedClients()) {
                                // This appends to activeClientList, which is cleared above, so
                                // entries from earlier calls do not remain.
                                activeClientList.add(activeClient);
                            }
                        }

                        blockedDeviceView.setAdapter(activeClientList);
                    }
                } catch (Exception e) {
                    // Parse or view errors are only logged; by this point the loading panel is
                    // already hidden.
                    logger.e(e);
                }
            }
        });
        mFemtoBlockedClients.executeSerially(new String[]{});

    }
}
