/*
 * Performs the admin login for the device stored as connected in DeviceHelper. onLoginButtonClick
 * reads username and password from the view and starts a FemtoLoginTask on a thread pool. It also
 * schedules a 25-second timeout on a Handler. On success the credentials and auth key are written
 * into DeviceHelper's connected device, along with the returned SSID list and its matching
 * wifi0/wifi1 entries. That device is then persisted through the Room helper and the last-saved
 * preference, and the device-info fragment opens. Navigation casts the context to
 * DashBoardActivity, so the presenter must be built with that activity.
 */
package com.welvador.casa.deviceinfo;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.FemtoAdminLoginCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoLoginTask;
import com.welvador.casa.casaapidetails.holder.FemtoAllSsidResponse;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.DialogLoding;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class DeviceInfoLoginPresenterImpl implements DeviceInfoLoginPresenter {

    private Context mContext;
    private PreferenceHelper preferenceHelper;
    private DeviceInfoLoginView deviceInfoLoginView;
    /**
     * Created with the no-argument constructor, so it binds to the constructing thread's Looper
     * and the timeout runnable runs on that thread.
     */
    private Handler handler = new Handler();
    private DialogLoding dialogLoding;

    public DeviceInfoLoginPresenterImpl(Context context, DeviceInfoLoginView deviceInfoLoginView) {
        this.mContext = context;
        this.deviceInfoLoginView = deviceInfoLoginView;
        preferenceHelper = new PreferenceHelper(context);
        dialogLoding = new DialogLoding(context);
    }

    @Override
    public void onBackArrowPressed() {
        MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
        ((DashBoardActivity) mContext).onBackPressed();
    }

    @Override
    public void onLoginButtonClick() {
        // Shown first; the short-input return and each login callback hide it again.
        dialogLoding.showDialog();
        try {
            // Index 0 is the username and index 1 is the password, as manageOnLoginSuccess stores
            // them. A blank field gives an empty array.
            if (deviceInfoLoginView.getInputText().length < 2) {
                dialogLoding.hideDialog();
                return;
            }
            // doAfterLogin runs from the success and failure callbacks and also from the timeout,
            // so it can run more than once per attempt.
            deviceInfoLoginView.doBeforeLogin();
            FemtoLoginTask femtoLoginTask = new FemtoLoginTask(mContext, null, deviceInfoLoginView.getInputText()[0], deviceInfoLoginView.getInputText()[1], new FemtoAdminLoginCallback() {
                @Override
                public void onLoginSuccess(String authKey, FemtoAllSsidResponse allSsidResponse, String s1) {
                    dialogLoding.hideDialog();
                    manageOnLoginSuccess(authKey, allSsidResponse);
                }

                @Override
                public void onLoginFailure() {
                    dialogLoding.hideDialog();

                    //store the connected device detail in database on login fail
                    MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());
                    deviceInfoLoginView.doAfterLogin();
                    Toast.makeText(mContext, mContext.getString(R.string.txt_login_failed), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdminLoginWithNullResponse(String msg) {
                    dialogLoding.hideDialog();
                    // A non-empty message is appended after a space to the retry text.
                    if(TextUtils.isEmpty(msg))
                        Toast.makeText(mContext,mContext.getString(R.string.please_try_again),Toast.LENGTH_LONG).show();
                    else
                    Toast.makeText(mContext,mContext.getString(R.string.please_try_again)+" "+msg,Toast.LENGTH_LONG).show();
                }
            });
            femtoLoginTask.executeThreadPool();
            // After 25 * 1000 ms the task is cancelled if still active, and doAfterLogin runs
            // whether or not the login already finished; the runnable is never removed.
            handler.postDelayed(() -> {
                if (femtoLoginTask.isActive()) {
                    femtoLoginTask.cancel();
                }
                deviceInfoLoginView.doAfterLogin();
            }, 25 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the input again from the view, so the fields must still hold the submitted values.
     * Credentials and SSID data are filled in first, then the preference and database are updated,
     * so the stored record includes them; navigation comes last.
     */
    private void manageOnLoginSuccess(String s, FemtoAllSsidResponse allSsidResponse) {

        //set username password in device helper
        DeviceHelper.getInstance().getConnectedDevice().setAdminUsername(deviceInfoLoginView.getInputText()[0]);
        DeviceHelper.getInstance().getConnectedDevice().setAdminPassword(deviceInfoLoginView.getInputText()[1]);
        DeviceHelper.getInstance().getConnectedDevice().setDeviceLoginAuthKey(s);


        // A null response or empty result list skips SSID storage; the login still counts as a
        // success.
        if (allSsidResponse != null) {
            List<SsidListResult> ssidListResultList = allSsidResponse.getResult();
            if (ssidListResultList != null && ssidListResultList.size() > 0) {
                //store ssid fetched from casa in device helper
                DeviceHelper.getInstance().getConnectedDevice().setAllSsidResponse(ssidListResultList);

                // check and get the default ssid from casa and store all the essential information relate
                // to ssid
                setDefaultSsidInfoInDb(ssidListResultList, DeviceHelper.getInstance().getConnectedDevice().getSsid());
            }

        }
        //save last saved casa
        preferenceHelper.setLastSavedCasa(DeviceHelper.getInstance().getConnectedDevice().getSsid());

        //store the updated data in database
        MyApplication.get(mContext).getComponent().getRoomDbHelper().updateDeviceDetail(mContext, DeviceHelper.getInstance().getConnectedDevice());

        deviceInfoLoginView.doAfterLogin();
        ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.txt_login_success));
        // navigate to fragment on success full login
        (((DashBoardActivity) mContext).getDashBoardActivityPresenter()).openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
    }


    //find the connected ssid in the list and store its section name, password and type in the connected device
    @Override
    public void setDefaultSsidInfoInDb(List<SsidListResult> ssidListResultList, String connectedSsid) {
        // Matching is case-insensitive. Example with connectedSsid "Home": {ssid "Home", device
        // "wifi0", key "k"} sets section name, password "k" and type, then continue skips the
        // wifi1 check. {ssid "home", device "wifi1"} sets the five-point-zero section name without
        // needing a key. If several wifi0 entries match, the last one wins.
        for (SsidListResult result : ssidListResultList) {
            if (result != null && result.getSsid()!=null && result.getSsid().equalsIgnoreCase(connectedSsid)) {
                //default ssid

                if (result.getName() != null && result.getKey() != null && result.getDevice() != null && result.getDeviceType() != null
                        && result.getDevice().equalsIgnoreCase("wifi0")) {
                    //2 ghz wifi section name
                    DeviceHelper.getInstance().getConnectedDevice().setSectionName(result.getName());
                    DeviceHelper.getInstance().getConnectedDevice().setPassword(result.getKey());
                    DeviceHelper.getInstance().getConnectedDevice().setType(result.getDeviceType());
                    continue;
                }
                if (result.getName() != null && result.getDevice() != null && result.getDeviceType() != null
                        && result.getDevice().equalsIgnoreCase("wifi1")) {
                    DeviceHelper.getInstance().getConnectedDevice().setSectionNameFivePointZero(result.getName());
                }
            }
        }
    }


}
