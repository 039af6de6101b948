/*
 * Deletes the currently connected device after the user confirms, then moves the dashboard to
 * another device or to the home screen. A click first checks that the phone is on Wi-Fi. If it is,
 * a confirmation dialog opens; otherwise the shared connection-error dialog shows. Confirming
 * shows the loading dialog and runs the deletion. The deletion removes the device from the Room
 * database, shows a toast, and makes the first remaining device for the logged-in user the new
 * connected device. The connected device held by the DeviceHelper singleton is the state read and
 * replaced along the way.
 */
package com.welvador.casa.deletedevice;

import android.content.Context;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

import org.json.JSONArray;

public class DeleteDevicePresenterImpl implements DeleteDevicePresenter {

    private static final String TAG = "DeleteDevicePresenterImpl";
    private final Logger logger = Logger.withTag(TAG);
    /**
     * Must be a DashBoardActivity, because the deletion casts it to open the next fragment. That
     * cast runs inside the dialog callback, outside the try in onDeleteDeviceButtonClicked.
     */
    private Context context;
    private DeleteDeviceView deleteDeviceView;
    private CommonDialog dialogDeleteDevice;
    private DialogLoding dialogLoding;
    private AppHelper appHelper;
    private PreferenceHelper preferenceHelper;

    public DeleteDevicePresenterImpl(Context context, DeleteDeviceView deleteDeviceView) {
        this.context = context;
        this.deleteDeviceView = deleteDeviceView;
        // Created once and reused, so operationDeleteDevice hides the same instance that the
        // dialog callback showed.
        dialogLoding = new DialogLoding(context);
        appHelper = new AppHelper(context);
        preferenceHelper = new PreferenceHelper(context);
    }

    /**
     * Runs only when a connected device exists and has a login auth key; otherwise it just logs.
     * The loading dialog is hidden on both paths.
     */
    private void operationDeleteDevice() {

        JSONArray easyIdToDeleteJsonArray = new JSONArray();

        if (DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey() != null) {
            easyIdToDeleteJsonArray.put(DeviceHelper.getInstance().getConnectedDevice().getSerialNumber());
            // The record removed is the one still held as connected; the replacement is set only
            // afterwards, so this call must stay before setConnectedDevice.
            MyApplication.get(context).getComponent().getRoomDbHelper().deleteSelectedDevice(context, DeviceHelper.getInstance().getConnectedDevice());
            dialogLoding.hideDialog();

            ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.device_deleted));
            // With no router left, HomeFragment opens.
            List<DeviceDetail> connectedDeviceList = appHelper.getConnectedDevicesListWithEasyId(preferenceHelper.getLoginUserEasyId());
            // Picks index 0 as the new connected device. With devices A and B remaining, A becomes
            // connected, its trimmed SSID is saved as the last Casa, and DeviceInfoFragment opens.
            if (connectedDeviceList != null && !connectedDeviceList.isEmpty()) {
                logger.i("DeleteDevicePresenterImplconnectedDeviceList size______" + connectedDeviceList.size());
                if (connectedDeviceList.size() > 0) {
                    logger.i("DeleteDevicePresenterImpl connected device details______" + "\n easy id: " + connectedDeviceList.get(0).getEasyId() + "\n Ssid: " + connectedDeviceList.get(0).getSsid());
                    DeviceHelper.getInstance().setConnectedDevice(connectedDeviceList.get(0));
                    preferenceHelper.setLastSavedCasa(connectedDeviceList.get(0).getSsid().trim());
                    ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                }
            } else {
                logger.i("DeleteDevicePresenterImpl___no device available____");
                ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            }
        } else {
            logger.i("DeleteDevicePresenterImpl_____Null Connected device");
            dialogLoding.hideDialog();
        }
    }

    private void showDialogForWifiNotConnected() {
        // Built anew on each call and kept in the field so the callbacks can dismiss it. The
        // positive path shows the loading dialog before deleting, so operationDeleteDevice can
        // hide it on either branch.
        dialogDeleteDevice = new CommonDialog(context, context.getString(R.string.delete_device_question_mark), context.getString(R.string.are_you_sure_want_to_delete_this_device), context.getString(R.string.delete_device_dialog_txt), context.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                dialogDeleteDevice.dismissDialog();
                dialogLoding.showDialog();
                operationDeleteDevice();
            }

            @Override
            public void onNegativeButtonClick() {
                dialogDeleteDevice.dismissDialog();
            }
        });
        dialogDeleteDevice.setCancelable(false);
        dialogDeleteDevice.setCanceledOnTouchOutside(true);
        dialogDeleteDevice.show();
    }

    @Override
    public void onDeleteDeviceButtonClicked() {
        // Any exception from the Wi-Fi check or from building the dialog is only logged, and the
        // screen stays unchanged.
        try {
            // The confirmation is offered only while the phone is on Wi-Fi; otherwise the user
            // gets the shared connection error instead.
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                showDialogForWifiNotConnected();
            } else {
                MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
