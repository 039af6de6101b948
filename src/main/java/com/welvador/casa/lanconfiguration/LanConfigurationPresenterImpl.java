/*
 * Fetches the device's LAN configuration for the view in two stages. An mDNS lookup runs first.
 * The LAN configuration request is sent either once that lookup succeeds, or after it fails and
 * multicast address discovery has been started. The view shows its progress state before the
 * request and gets the data and its content state on success. A login failure or any other failure
 * leaves the screen instead of updating the view.
 */
package com.welvador.casa.lanconfiguration;

import android.content.Context;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoGetAllLanConfigurationCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoGetAllLanConfigurationTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.FemtoGetAllLanConfiguration;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

/**
 * <p>
 * this is implementation class for lan configuration fragment
 */
public class LanConfigurationPresenterImpl implements LanConfigurationPresenter {
    private static final String TAG = "LanConfigurationPresenterImpl";
    private LanConfigurationView lanConfigurationView;
    private Context context;
    private Logger logger = Logger.withTag(TAG);

    /**
     * The context must be a DashBoardActivity, because onFailure casts it to call onBackPressed.
     */
    public LanConfigurationPresenterImpl(Context context, LanConfigurationView lanConfigurationView) {
        this.context = context;
        this.lanConfigurationView = lanConfigurationView;
    }

    /**
     * get Lan configuration data from femtocell api
     */
    private void callForLanConfiguration() {
        // Switches the view to its progress state before the task starts, so the doAfter call in
        // onSuccess is the only path back to the content state.
        lanConfigurationView.doBeforeGettingWanConfiguration();
        new FemtoGetAllLanConfigurationTask(context, new FemtoGetAllLanConfigurationCallback() {
            @Override
            public void onSuccess(FemtoGetAllLanConfiguration femtoGetAllLanConfiguration) {
                lanConfigurationView.setLanConfigurationData(femtoGetAllLanConfiguration);
                lanConfigurationView.doAfterGettingWanConfiguration();
            }

            @Override
            public void onInternalLoginFail() {
                ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_login_again));
                // The view stays in its progress state here, because this path never calls
                // doAfterGettingWanConfiguration.
                MyApplication.get(context).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, context.getString(R.string.network_password_failed), Toast.LENGTH_SHORT).show();
                ((DashBoardActivity) context).onBackPressed();
            }
        }).executeThreadPool();
    }

    @Override
    public void getLanConfiguration() {

        logger.i("___GO FOR MDNS_______");
        //Check Mdns Before Femto Api
        new MdnsAsyncTask(context, new MdnsCallback() {
            @Override
            public void onMdnsSuccess(String response) {
                callForLanConfiguration();
            }

            @Override
            public void onMdnsFailure() {
                logger.i("___GO FOR MULTICAST_______");
                try {
                    MdnsHelper mdnsHelper = new MdnsHelper(context);
                    mdnsHelper.setUpCallForIpV4AndV6(context);
                    Thread.sleep(500);
                    // The 500 ms pause gives the multicast setup time before the request goes out.
                    // If the setup or the sleep throws, the exception is only logged and no LAN
                    // request is made.
                    callForLanConfiguration();
                } catch (Exception e) {
                    logger.e(" error in go for Multicast___________", e);
                }
            }
        }).executeSerially();
    }
}
