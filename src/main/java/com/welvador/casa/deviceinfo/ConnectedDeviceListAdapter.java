/*
 * Shows each saved device's SSID as a RecyclerView row and puts a tick on the row whose SSID
 * matches the Wi-Fi the phone is on. That SSID is cached in connectedDeviceSsid and recomputed at
 * construction, on list update and on every row click. A click stores the tapped device as
 * DeviceHelper's connected device and then takes one of three paths. With Wi-Fi and an auth key it
 * calls back into the view. With Wi-Fi but no key it opens the login fragment. Without Wi-Fi it
 * shows a connection-error dialog.
 */
package com.welvador.casa.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.dashboard.fragment.LoginToCasaAgainFragment;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceListAdapter extends RecyclerView.Adapter<ConnectedDeviceListAdapter.ItemViewHolder> {
    private static final String TAG = "ConnectedDeviceListAdapter";
    private Logger logger = Logger.withTag(TAG);
    private List<DeviceDetail> deviceDetailList;
    private Context context;
    private DeviceInfoViewImpl deviceInfoViewImpl;
    /**
     * Holds the current Wi-Fi SSID with quote characters removed, or the literal "<unknown ssid>"
     * when not on Wi-Fi; onBindViewHolder compares each row against it to decide the tick.
     */
    private String connectedDeviceSsid = "";
    /**
     * Replaced on every showConnectionFailedDialog call; the dialog callbacks dismiss through this
     * field, so they act on the most recently created dialog.
     */
    private CommonDialog commonDialog;
    /**
     * One loading dialog, built once from the adapter's context, shared by every reconnect
     * attempt.
     */
    private DialogLoding dialogLoding;

    public ConnectedDeviceListAdapter(Context context, List<DeviceDetail> deviceDetailList, DeviceInfoViewImpl deviceInfoViewImpl) {
        this.context = context;
        this.deviceDetailList = deviceDetailList;
        this.deviceInfoViewImpl = deviceInfoViewImpl;
        dialogLoding = new DialogLoding(context);
        setConnectedDeviceSsid();
    }

    /**
     * Replaces the list reference and refreshes the cached SSID but does not notify the adapter,
     * so the caller must call a notify method for rows to redraw.
     */
    public void updateDeviceList(List<DeviceDetail> deviceDetailList) {
        this.deviceDetailList = deviceDetailList;
        setConnectedDeviceSsid();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_connected_device_new, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (deviceDetailList != null && deviceDetailList.size() != 0) {
            DeviceDetail deviceDetail = deviceDetailList.get(position);
            holder.tvDeviceName.setText(deviceDetail.getSsid());
            // The tick drawable appears only on an exact, case-sensitive SSID match; passing 0
            // otherwise clears a tick left on a recycled view.
            holder.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, connectedDeviceSsid != null && connectedDeviceSsid.equals(deviceDetail.getSsid()) ? R.drawable.ic_right_tick_black : 0, 0);
            holder.tvDeviceName.setCompoundDrawablePadding(16);
            holder.tvDeviceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: the tapped device must be in DeviceHelper before
                    // manageOnAdaptorItemClicked runs, because that method and
                    // showConnectionFailedDialog read the auth key, SSID and password from
                    // DeviceHelper, not from the argument.
                    DeviceHelper.getInstance().setConnectedDevice(deviceDetail);
                    // Only refreshes the cached SSID; ticks on rows already on screen change when
                    // those rows are rebound.
                    setConnectedDeviceSsid();
                    manageOnAdaptorItemClicked(deviceDetail);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check, so the constructor
        // and updateDeviceList must receive a non-null list.
        return deviceDetailList.size();
    }

    //true if exactly one other entry has the same ssid but a different device type
    private boolean isDuplicateSsid(DeviceDetail detail) {
        // Example: entries (A,"2g") and (A,"5g"); checking (A,"2g") counts only the 5g entry,
        // giving 1 and true; adding (A,"x") makes 2 and false.
        int ssidCount = 0;
        for (DeviceDetail deviceList : deviceDetailList) {
            if (deviceList.getSsid().equals(detail.getSsid()) && !deviceList.getType().equalsIgnoreCase(detail.getType())) {
                ssidCount++;
            }
        }

        return ssidCount == 1;
    }

    /**
     * The login-fragment path casts context to DashBoardActivity, so the adapter must be created
     * with that activity; the connected device is non-null here because the click handler has just
     * set it.
     */
    private void manageOnAdaptorItemClicked(DeviceDetail deviceDetail) {
        // check if the device is connected

        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            // check user is logged in
            if (DeviceHelper.getInstance().getConnectedDevice().getDeviceLoginAuthKey() != null) {
                deviceInfoViewImpl.onDeviceListAdapterClick();
            }
            // navigate to login fragment if not logged in
            else {
                ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new LoginToCasaAgainFragment(), LoginToCasaAgainFragment.class.getSimpleName());
            }
        } else {
            // connection failed -->connect to selected device
            showConnectionFailedDialog();
        }
    }

    /**
     * Quote characters are stripped so a reported value such as "\"Home\"" compares equal to a
     * stored SSID Home in onBindViewHolder.
     */
    private void setConnectedDeviceSsid() {
        //get the ssid of the currently connected wifi
        if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            String ssidFromWifiConfig = DeviceHelper.getInstance().getConnectedWifiSsid(context);
            connectedDeviceSsid = ssidFromWifiConfig.replace("\"", "");

        } else {
            connectedDeviceSsid = "<unknown ssid>";
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDeviceName;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }

    /**
     * Does nothing unless a connected device with an SSID is recorded. Above API 28 the message
     * differs and the positive button opens the Wi-Fi settings panel. At 28 or below it reconnects
     * using the stored SSID and password.
     */
    public void showConnectionFailedDialog() {
        String message = null;
        if (DeviceHelper.getInstance().getConnectedDevice() != null && DeviceHelper.getInstance().getConnectedDevice().getSsid() != null) {
            if (android.os.Build.VERSION.SDK_INT > 28) {//android 10
                message = this.context.getString(R.string.connection_error_dialog_title_for_android_10_txt_1) + " " + DeviceHelper.getInstance().getConnectedDevice().getSsid() + this.context.getString(R.string.connection_error_dialog_title_for_android_10_txt_2);
            } else {
                message = this.context.getString(R.string.txt_connection_error_note_first) + DeviceHelper.getInstance().getConnectedDevice().getSsid() + this.context.getString(R.string.txt_connection_error_note_second);
            }
            commonDialog = new CommonDialog(context, this.context.getString(R.string.txt_Connection_error), message,
                    android.os.Build.VERSION.SDK_INT > 28 ? context.getString(R.string.wifi_setting) : context.getString(R.string.try_again),
                    this.context.getString(R.string.cancel), false, new ICommonDialogCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    if (android.os.Build.VERSION.SDK_INT > 28) {//android 10
                        commonDialog.dismissDialog();
                        // Settings.Panel.ACTION_WIFI exists from API 29, matching the guard;
                        // startActivityForResult with request code 108 needs context to be an
                        // Activity, whose onActivityResult receives the result.
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                        ((Activity) context).startActivityForResult(panelIntent, 108);
                    } else {
                        dialogLoding.showDialog();
                        // The SSID and password come from the device recorded in DeviceHelper when
                        // the row was tapped.
                        String ssid = DeviceHelper.getInstance().getConnectedDevice().getSsid();
                        String password = DeviceHelper.getInstance().getConnectedDevice().getPassword();
                        if (ssid == null || password == null) {
                            return;
                        }

                        //checking for hotspot
                        if (!MyApplication.get(context).getComponent().getAppHelper().isHotSpotEnable(context)) {
                            commonDialog.dismissDialog();
                            // ConnectWifi runs on a thread pool via executeThreadPool; on success
                            // the view is notified the same way as a tap on an already logged-in
                            // device, and on failure a try-again toast is shown.
                            new ConnectWifi(context, ssid, password, new WifiConnectionCallBacks() {
                                @Override
                                public void connectionFailed() {
                                    dialogLoding.hideDialog();
                                    ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.try_again));
                                    commonDialog.dismissDialog();
                                }

                                @Override
                                public void connectionSuccess() {
                                    commonDialog.dismissDialog();
                                    dialogLoding.hideDialog();
                                    ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.device_connected_successfully));
                                    deviceInfoViewImpl.onDeviceListAdapterClick();

                                }
                            }).executeThreadPool();
                        } else {
                            dialogLoding.hideDialog();
                            Toast.makeText(context, context.getResources().getString(R.string.please_disable_hotspot), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onNegativeButtonClick() {
                    commonDialog.dismissDialog();

                }
            });
            // Not cancelable, so back press or outside touch cannot close it; only its two buttons
            // do.
            commonDialog.setCancelable(false);
            commonDialog.show();
        }

    }
}
