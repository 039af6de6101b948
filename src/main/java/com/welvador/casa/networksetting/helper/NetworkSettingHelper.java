/*
 * Switches a connected device between bridge, NAT, DS-Lite and PPPoE modes and reports the result
 * to a NetworkSettingView. Each public entry point first checks for a Wi-Fi connection and shows a
 * connection error dialog if there is none. When connected, it runs an MdnsAsyncTask. On success
 * it goes straight to the matching private mode call; on failure it first sets up IPv4 and IPv6
 * calls through MdnsHelper, waits 500 ms, then makes the same call. Each mode call brackets its
 * Femto task with doBeforeChangeMode and doAfterChangeMode and works through the Context held by a
 * shared singleton.
 */
package com.welvador.casa.networksetting.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoSetBridgeModeTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoSetDsLiteTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoSetNATAsyncTask;
import com.welvador.casa.casaapidetails.asynctask.FemtoSetPPPOETask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.networksetting.NetworkSettingView;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;

import jp.co.valvilio.mobile.R;

public class NetworkSettingHelper {

    /**
     * Used both as the Logger tag and as the prefix of the error lines logged in the multicast
     * fallback paths.
     */
    private static final String TAG = "NetworkSettingHelper";

    private Logger logger = Logger.withTag(TAG);

    /**
     * Serves the application component lookups, strings and toasts, and is cast to
     * DashBoardActivity in every success callback.
     */
    private Context mContext;

    /**
     * The one shared helper; getInstance replaces it whenever a different Context is passed.
     */
    private static NetworkSettingHelper instance;

    private NetworkSettingHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The instance keeps its caller's Context and is made again when a call passes another one
     * (a new DashBoardActivity). Every success path casts that Context to DashBoardActivity.
     */
    public static NetworkSettingHelper getInstance(Context context) {
        // This is a reference comparison, so any distinct Context object, even an equivalent one,
        // causes a new helper to be built.
        if (instance == null || instance.mContext != context) {
            instance = new NetworkSettingHelper(context);
        }
        return instance;
    }

    /**
     * Ends in callForSetBridgeMode whether discovery succeeds directly or through the multicast
     * fallback.
     */
    public void executeBridgeMode(final NetworkSettingView view) {
        // Without Wi-Fi neither discovery nor any Femto task runs; the user only sees the error
        // dialog.
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        // Fallback setup runs on the callback's thread, and the 500 ms sleep
                        // blocks that thread before the mode call is made.
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForSetBridgeMode(view);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }

                }

                @Override
                public void onMdnsSuccess(String localIpV4Address) {
                    // The discovered address is not passed on; the mode task is built from
                    // mContext alone.
                    callForSetBridgeMode(view);
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * Same discovery and fallback sequence as executeBridgeMode, ending in callForSetNetMode.
     */
    public void executeNatApiCall(final NetworkSettingView view) {

        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForSetNetMode(view);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }

                }

                @Override
                public void onMdnsSuccess(String localIpV4Address) {
                    callForSetNetMode(view);
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * Same sequence, ending in callForSetDsliteMode, but the whole body sits inside a try/catch.
     */
    public void manageDsLiteApiCall(final NetworkSettingView view) {
        try {
            if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                logger.i("___GO FOR MDNS_______");
                new MdnsAsyncTask(mContext, new MdnsCallback() {
                    @Override
                    public void onMdnsFailure() {
                        logger.i("___GO FOR MULTICAST_______");
                        try {
                            MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                            mdnsHelper.setUpCallForIpV4AndV6(mContext);
                            Thread.sleep(500);
                            callForSetDsliteMode(view);
                        } catch (Exception e) {
                            logger.e(TAG + "_________", e);
                        }

                    }

                    @Override
                    public void onMdnsSuccess(String localIpV4Address) {
                        callForSetDsliteMode(view);
                    }
                }).executeSerially();
            } else {
                MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
            }
        } catch (Exception e) {
            // An exception thrown while checking the connection or starting discovery is logged at
            // info level and otherwise swallowed, so the caller sees no error.
            Log.i("NetworkSettingHelper___", e.getMessage(), e);
        }
    }

    /**
     * Same sequence, ending in callForSetPpoeMode.
     */
    public void managePPOEApiCall(final NetworkSettingView view) {
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        Thread.sleep(500);
                        callForSetPpoeMode(view);
                    } catch (Exception e) {
                        logger.e(TAG + "_________", e);
                    }

                }

                @Override
                public void onMdnsSuccess(String localIpV4Address) {
                    callForSetPpoeMode(view);
                }
            }).executeSerially();
        } else {
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }
    }

    /**
     * doBeforeChangeMode runs before the task starts, and each of the three callbacks calls
     * doAfterChangeMode, so every start is paired with exactly one end.
     */
    private void callForSetNetMode(final NetworkSettingView view) {
        view.doBeforeChangeMode();
        new FemtoSetNATAsyncTask(mContext, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String mdnsAuthTuple) {
                view.doAfterChangeMode();
                // NAT, DS-Lite and PPPoE success all clear the stored bridge-mode flag; only
                // bridge success sets it.
                MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(false);
                Toast.makeText(mContext, mContext.getString(R.string.change_success), Toast.LENGTH_SHORT).show();
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
            }

            @Override
            public void onFailure() {
                view.doAfterChangeMode();
                // Failure leaves the current screen and the stored flag unchanged and just asks
                // the user to try again.
                Toast.makeText(mContext, mContext.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInternalLoginFail() {
                view.doAfterChangeMode();
                // No toast is shown on this path; control moves to the add-device flow with false
                // as the flag.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeSerially();
    }

    /**
     * The only mode call that stores true for bridge mode on success.
     */
    private void callForSetBridgeMode(final NetworkSettingView view) {
        view.doBeforeChangeMode();
        new FemtoSetBridgeModeTask(mContext, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String mdnsAuthTuple) {
                view.doAfterChangeMode();
                MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(true);
                Toast.makeText(mContext, mContext.getString(R.string.change_success), Toast.LENGTH_SHORT).show();
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
            }

            @Override
            public void onFailure() {
                view.doAfterChangeMode();
                Toast.makeText(mContext, mContext.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInternalLoginFail() {
                view.doAfterChangeMode();
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeSerially();
    }

    /**
     * Runs the task if a server name is present or the device is a Casa6 device. For example, with
     * a null server name on a non-Casa6 device, the long empty-field toast is shown and the view
     * is never put into its changing state. Unlike the NAT and bridge calls, the task is started
     * with executeThreadPool.
     */
    private void callForSetDsliteMode(final NetworkSettingView view) {
        if ((view.getServerName() != null) || MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) {
            view.doBeforeChangeMode();
            // isCasa6Device is checked again here: a Casa6 device always gets the fixed host
            // string, even if the user typed a name, while other devices get the view's server
            // name.
            new FemtoSetDsLiteTask(mContext, (MyApplication.get(mContext).getComponent().getAppHelper().isCasa6Device()) ?
                    "dgw.xpass.jp" : view.getServerName(), new AsyncTaskCallback() {
                @Override
                public void onSuccess(String mdnsAuthTuple) {
                    view.doAfterChangeMode();
                    MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(false);
                    // DS-Lite success shows its own message rather than the generic change_success
                    // text.
                    Toast.makeText(mContext, mContext.getString(R.string.dslite_success), Toast.LENGTH_SHORT).show();
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                }

                @Override
                public void onFailure() {
                    view.doAfterChangeMode();
                    Toast.makeText(mContext, mContext.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onInternalLoginFail() {
                    view.doAfterChangeMode();
                    MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
                }
            }).executeThreadPool();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
        }
    }

    private void callForSetPpoeMode(final NetworkSettingView view) {
        // Both credentials, index 0 and 1, must be filled (an empty array otherwise); else no task
        // is started and the empty-field toast is shown. The array is read again for each use.
        if (view.getPPPOEInputText().length == 2) {
            // The view enters its changing state only after the input check passes, so rejected
            // input leaves it untouched.
            view.doBeforeChangeMode();
            // Element 0 and element 1 are passed in that order as the task's two credential
            // arguments, and the task is started with executeThreadPool like DS-Lite.
            new FemtoSetPPPOETask(mContext, view.getPPPOEInputText()[0], view.getPPPOEInputText()[1], new AsyncTaskCallback() {
                @Override
                public void onSuccess(String mdnsAuthTuple) {
                    view.doAfterChangeMode();
                    MyApplication.get(mContext).getComponent().getPreferenceHelper().setBridgeModeEnable(false);
                    // PPPoE success shows its own message, then opens DeviceInfoFragment through
                    // the dashboard presenter, like the other modes.
                    Toast.makeText(mContext, mContext.getString(R.string.pppoe_success), Toast.LENGTH_SHORT).show();
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                }

                @Override
                public void onFailure() {
                    view.doAfterChangeMode();
                    Toast.makeText(mContext, mContext.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onInternalLoginFail() {
                    view.doAfterChangeMode();
                    MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
                }
            }).executeThreadPool();
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.txt_empty_field), Toast.LENGTH_LONG).show();
        }
    }
}
