/*
 * Loads the WAN configuration and routes the outcome to the view, a toast or another screen.
 * getWanConfiguration first runs a serial mDNS lookup. On success or failure,
 * callForWanConfiguration then runs the fetch task on the thread pool; on failure a multicast
 * setup and a 500 ms pause come first. The view gets doBeforeGettingWanConfiguration before each
 * fetch and doAfterGettingWanConfiguration after a successful one only.
 */
package com.welvador.casa.wanconfiguration;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetAllWanConfigurationCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetAllWanConfigurationTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.FemtoGetAllWanConfiguration;
import com.welvador.casa.dashboard.fragment.DeviceSettingFragment;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class WanConfigurationPresenterImpl implements WanConfigurationPresenter {

    private static final String TAG = "WanConfigurationPresenterImpl";
    /**
     * Must be a DashBoardActivity for the failure path, which casts it to open the device settings
     * fragment.
     */
    private Context context;
    private WanConfigurationView wanConfigurationView;
    private Logger logger = Logger.withTag(TAG);

    public WanConfigurationPresenterImpl(Context context, WanConfigurationView wanConfigurationView) {
        this.context = context;
        this.wanConfigurationView = wanConfigurationView;
    }

    @Override
    public void getWanConfiguration() {
        logger.i("___GO FOR MDNS_______");
        new MdnsAsyncTask(context, new MdnsCallback() {
            @Override
            public void onMdnsFailure() {
                logger.i("___GO FOR MULTICAST_______");
                try {
                    // Sets up IPv4 and IPv6 multicast, then waits half a second before fetching;
                    // any exception here is logged and the fetch is skipped.
                    new MdnsHelper(context).setUpCallForIpV4AndV6(context);
                    Thread.sleep(500);
                    callForWanConfiguration();
                } catch (Exception e) {
                    logger.e(TAG + "_________", e);
                }
            }

            @Override
            public void onMdnsSuccess(String ipAddress) {
                // The resolved address is not passed on; the fetch task receives only the context
                // and the callback.
                callForWanConfiguration();
            }
        }).executeSerially();
    }

    @Override
    public void onSaveButtonClicked() {
        // Only opens the edit dialog on the view; nothing is saved here.
        wanConfigurationView.showEditWanConfigurationDailog();
    }

    private void callForWanConfiguration() {
        wanConfigurationView.doBeforeGettingWanConfiguration();
        new FemtoGetAllWanConfigurationTask(context, new FemtoGetAllWanConfigurationCallback() {
            @Override
            public void onSuccess(FemtoGetAllWanConfiguration femtoGetAllWanConfiguration) {
                wanConfigurationView.setWanConfigurationData(femtoGetAllWanConfiguration);
                wanConfigurationView.doAfterGettingWanConfiguration();
            }

            @Override
            public void onFailure() {
                // After a failed fetch, doAfterGettingWanConfiguration is not called; the user is
                // sent to the device settings fragment instead.
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.network_password_failed));
                ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
            }

            @Override
            public void onInternalLoginFail() {
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                // The false flag is passed unchanged to the app helper's add-device navigation.
                MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context,false);
            }
        }).executeThreadPool();
    }

}
