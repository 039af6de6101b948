/*
 * Lists the MAC entries of one SSID group and lets the user unblock a device through a
 * confirmation dialog. Each row shows its entry with every "*" stripped and a name taken from the
 * DeviceHelper name map; whether the raw entry holds "*" chooses which icons are visible. An
 * unblock tap flows through showBlockUnblockAccessDialog, blockUnblockCasaApiCall and
 * callForBlockUnblockDevice. The request first runs an MdnsAsyncTask, or a multicast setup when
 * that fails, and then sends a FemtoBlockUnblockDeviceTask. customDialog and dialogLoding are
 * shared by all rows of the adapter.
 */
package com.welvador.casa.connecteddevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoBlockUnblockDeviceTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * BlockedDeviceChildAdapter
 * <p>
 * Adapter to show blocked device child list
 */
public class BlockedDeviceChildAdapter extends RecyclerView.Adapter<BlockedDeviceChildAdapter.ConnectedDeviceChildViewHolder> {

    private static final String TAG = "BlockedDeviceChildAdapter";

    private Context mContext;
    private List<String> connectedChildList;
    /**
     * Holds the most recently shown confirmation; its button callbacks read this field when
     * clicked, not the instance that created them.
     */
    private CommonDialog customDialog;
    /**
     * ssid and deviceType are not shown; they only feed getSectionNameBySsid, whose section name
     * is what the request receives.
     */
    private String ssid;
    private String deviceType;

    private Logger logger = Logger.withTag(TAG);

    /**
     * Created once in the constructor and shown and hidden around every request from any row.
     */
    private DialogLoding dialogLoding;


    /**
     * list holds raw MAC entries that may contain "*"; the adapter keeps this reference rather
     * than a copy.
     */
    public BlockedDeviceChildAdapter(Context context, List<String> list, String ssid, String type) {
        this.mContext = context;
        connectedChildList = list;
        this.ssid = ssid;
        this.deviceType = type;
        dialogLoding = new DialogLoding(context);
    }


    @NonNull
    @Override
    public ConnectedDeviceChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_device_child_adapter, null);
        // set the view's size, margins, paddings and layout parameters
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the layout root's params, so match-parent width and
        // wrap-content height are set by hand here.
        view.setLayoutParams(params);
        return new ConnectedDeviceChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectedDeviceChildViewHolder holder, int position) {
        String mac;
        mac = connectedChildList.get(position);
        // Removes every "*" so the text and the name-map key are the bare MAC, e.g. "aa:bb*"
        // becomes "aa:bb".
        if (mac.contains("*")) {
            mac = mac.replace("*", "");
        }
        holder.tvMacAdd.setText(mac);
        // deviceMac keeps the raw entry so the "*" marker can still choose the icons below.
        String deviceMac = connectedChildList.get(position);
        // Only the final row hides its divider.
        if (position == connectedChildList.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        }
        // A null map, an empty map or a missing key all fall back to the unknown-device label.
        if (DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap() != null && !DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().isEmpty() &&
                DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().containsKey(mac)) {
            holder.tvDeviceName.setText(DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().get(mac));
        } else {
            holder.tvDeviceName.setText(mContext.getString(R.string.unknown_device));
        }
        // A "*" in the raw entry shows the block/unblock and outline icons and hides the blocked
        // icon; without it only the blocked icon shows.
        if (deviceMac.contains("*")) {
            holder.imgBlocked.setVisibility(View.GONE);
            holder.imgBlockUnblock.setVisibility(View.VISIBLE);
            holder.imgBlockOutline.setVisibility(View.VISIBLE);
        } else {
            holder.imgBlocked.setVisibility(View.VISIBLE);
            holder.imgBlockUnblock.setVisibility(View.GONE);
            holder.imgBlockOutline.setVisibility(View.GONE);
        }

        // Passes the raw entry, "*" included, as the MAC, along with action type 1, which the
        // dialog maps to the "disable" command.
        holder.tvUnblock.setOnClickListener(v -> {
            showBlockUnblockAccessDialog(mContext.getString(R.string.unblock_this_device_question_mark), mContext.getString(R.string.this_device_will_be_able_access_all_of_your_casa_network),
                    mContext.getString(R.string.unblock_text), connectedChildList.get(position), ssid, deviceType, holder, 1);
        });

    }

    @Override
    public int getItemCount() {
        return connectedChildList.size();
    }


    /**
     * Looks up each row's views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    public class ConnectedDeviceChildViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvMacAdd, tvDeviceName;
        public LinearLayout layoutChildTile;
        public View viewDivider;
        public AppCompatTextView tvUnblock;
        public AppCompatImageView imgBlocked, imgBlockUnblock, imgBlockOutline;

        public ConnectedDeviceChildViewHolder(@NonNull View itemView) {
            super(itemView);
            tvUnblock = itemView.findViewById(R.id.tv_unblock);
            tvMacAdd = itemView.findViewById(R.id.tvmacAdd);
            tvDeviceName = itemView.findViewById(R.id.deviceName);
            layoutChildTile = itemView.findViewById(R.id.llChildTile);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            imgBlocked = itemView.findViewById(R.id.imgBlocked);
            imgBlockUnblock = itemView.findViewById(R.id.imgBlockUnblock);
            imgBlockOutline = itemView.findViewById(R.id.imgBlockOutLine);

        }

    }

    /**
     * Show block unblock dialog
     */
    public void showBlockUnblockAccessDialog(String title, String message, String positiveBtnText, String macAdd, String ssid, String deviceType,
                                             ConnectedDeviceChildViewHolder holder, int actionType) {
        // A positive click sends "deny" for actionType 0 and "disable" for any other value. It
        // does not close the confirmation itself; the request callbacks or the no-Wi-Fi branch
        // dismiss it.
        customDialog = new CommonDialog(mContext, title, message, positiveBtnText,
                mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (actionType == 0) {
                    blockUnblockCasaApiCall(customDialog, "deny", macAdd, ssid, deviceType, holder);
                } else {
                    blockUnblockCasaApiCall(customDialog, "disable", macAdd, ssid, deviceType, holder);
                }

            }

            @Override
            public void onNegativeButtonClick() {
                customDialog.dismissDialog();
            }
        });
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Shows the loading dialog, resolves the section name for the SSID and band, and sends the
     * command only while the phone is on Wi-Fi.
     */
    private void blockUnblockCasaApiCall(CommonDialog dialog, String actionType, String macAdd,
                                         String ssid, String deviceType, ConnectedDeviceChildViewHolder holder) {
        // The loading dialog is hidden again in the request callbacks in
        // callForBlockUnblockDevice, or below when there is no Wi-Fi.
        dialogLoding.showDialog();
        String sectionName = MyApplication.get(mContext).getComponent().getAppHelper().getSectionNameBySsid(ssid, deviceType);
        if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
            logger.i("___GO FOR MDNS_______");
            // On mDNS success the request goes out directly; on failure an IPv4/IPv6 multicast
            // setup runs first.
            new MdnsAsyncTask(mContext, new MdnsCallback() {
                @Override
                public void onMdnsSuccess(String ipAddress) {
                    callForBlockUnblockDevice(dialog, actionType, macAdd, sectionName);
                }

                @Override
                public void onMdnsFailure() {
                    logger.i("___GO FOR MULTICAST_______");
                    try {
                        MdnsHelper mdnsHelper = new MdnsHelper(mContext);
                        mdnsHelper.setUpCallForIpV4AndV6(mContext);
                        // Waits a fixed 500 ms between the multicast setup and sending the
                        // request.
                        Thread.sleep(500);
                        callForBlockUnblockDevice(dialog, actionType, macAdd, sectionName);
                    } catch (Exception e) {
                        // Any exception from the setup, the sleep or the request call is logged
                        // and not shown to the user.
                        logger.e("BlockedDeviceChildAdapter_________", e);
                    }

                }
            }).executeSerially();
        } else {
            // Without Wi-Fi nothing is sent; both dialogs close before the connection error is
            // shown.
            dialogLoding.hideDialog();
            dialog.dismissDialog();
            MyApplication.get(mContext).getComponent().getAppHelper().showConnectionErrorDialog(mContext);
        }

    }

    /**
     * Every outcome closes both the confirmation and the loading dialog and then shows a toast;
     * only success also leaves the screen.
     */
    private void callForBlockUnblockDevice(CommonDialog dialog, String actionType, String macAdd, String sectionName) {
        new FemtoBlockUnblockDeviceTask(mContext, sectionName, actionType, macAdd, new AsyncTaskCallback() {
            @Override
            public void onSuccess(String res) {
                dialog.dismissDialog();
                dialogLoding.hideDialog();
                // The success message is the unblocked text. The back-stack pop casts mContext, so
                // it must be a DashBoardActivity or a ClassCastException is thrown.
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.device_is_unblocked));
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
            }

            @Override
            public void onFailure() {
                dialogLoding.hideDialog();
                dialog.dismissDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.try_again));
            }

            @Override
            public void onInternalLoginFail() {
                dialogLoding.hideDialog();
                dialog.dismissDialog();
                ToastUtil.getInstance(mContext).showCasaCustomToast(mContext.getString(R.string.please_login_again));
                // On an internal login failure the user is sent to the add-device screen instead
                // of being offered a retry.
                MyApplication.get(mContext).getComponent().getAppHelper().openAddDeviceActivityInCaseOfInternalLoginFail(mContext, false);
            }
        }).executeSerially();
    }
}
