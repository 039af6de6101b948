/*
 * Shows a RecyclerView list of Wi-Fi networks (SSIDs) where each row opens a detail screen and can
 * switch the network on or off on the connected device. Each row pairs its entry with another
 * entry of the same SSID found in mainSsidResultList, whose device is "wifi1"; exactly two matches
 * is treated as one network on both bands. A switch request goes through an mDNS lookup, with a
 * multicast fallback, before FemtoEnableDisableSsidTask sends it, and the row's icons are then
 * updated in place. The adapter keeps one loading dialog for its whole life and one shared
 * CommonDialog field, which is overwritten by each confirmation or error dialog.
 */
package com.welvador.casa.shareqr.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.AsyncTaskCallback;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.FemtoEnableDisableSsidTask;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.EditSsidFragment;
import com.welvador.casa.dashboard.fragment.NetworkDetailFragment;
import com.welvador.casa.shareqr.view.ShareQRCodeViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.ToastUtil;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class SsidListAdapter extends RecyclerView.Adapter<SsidListAdapter.SsidListViewHolder> {
    private Context context;
    /**
     * ssidArrayList supplies the rows and the item count, while mainSsidResultList is read by the
     * same position in onBindViewHolder and is scanned for band partners, so it must be at least
     * as long as ssidArrayList.
     */
    private List<SsidListResult> ssidArrayList, mainSsidResultList;
    private ShareQRCodeViewImpl shareQRCodeView;
    /**
     * Holds whichever dialog was built most recently, either the disable confirmation or the
     * connection error, and stays null until one of them is shown.
     */
    private CommonDialog commonDialog;
    private Logger logger = Logger.withTag("SsidListAdapter");
    /**
     * Created once in the constructor and reused for every enable or disable request made from
     * this adapter.
     */
    private DialogLoding dialogLoding;
    private int count = 0;

    public SsidListAdapter(Context context, List<SsidListResult> ssidArrayList, List<SsidListResult> mainSsidResultList,
                           ShareQRCodeViewImpl shareQRCodeView) {
        this.ssidArrayList = ssidArrayList;
        this.mainSsidResultList = mainSsidResultList;
        this.context = context;
        this.shareQRCodeView = shareQRCodeView;
        dialogLoding = new DialogLoding(context);

    }

    /**
     * Looks up each row view once, when the holder is created, so binding a row only sets values
     * on views it already holds.
     */
    public class SsidListViewHolder extends RecyclerView.ViewHolder {
        public TextView ssidType;
        public LinearLayout ssidTile;
        public TextView ssidName;
        public ImageView enableIcon;
        public ImageView disableIcon;
        public ImageView wifiIcon;
        public AppCompatTextView dotLabel;
        public AppCompatTextView ssidBand;


        public SsidListViewHolder(View view) {
            super(view);
            ssidTile = (LinearLayout) view.findViewById(R.id.llSsidTile);
            ssidType = (TextView) view.findViewById(R.id.tvSsidType);
            ssidName = (TextView) view.findViewById(R.id.ssid_name);
            enableIcon = (ImageView) view.findViewById(R.id.iv_enable);
            disableIcon = (ImageView) view.findViewById(R.id.iv_disable);
            wifiIcon = (ImageView) view.findViewById(R.id.iv_wifi);
            dotLabel = (AppCompatTextView) view.findViewById(R.id.dot);
            ssidBand = (AppCompatTextView) view.findViewById(R.id.tvSsidBand);
        }
    }

    @NonNull
    @Override
    public SsidListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops any layout params set on the root of the XML, so the
        // row's width and height are set by hand below.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_ssid_list, null);
        // Rows fill the list width and wrap their content height, whatever the XML root declares.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        itemView.setLayoutParams(layoutParams);
        return new SsidListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SsidListViewHolder holder, int position) {
        SsidListResult ssidListResult = ssidArrayList.get(position);
        SsidListResult ssidResultOne = mainSsidResultList.get(position);
        // A row whose entry or SSID is null keeps the text, icons and listeners left over from the
        // last row bound to that holder.
        if (ssidListResult != null && ssidListResult.getSsid() != null) {
            String ssidType = "";
            // Only the "default" network gets a suffix, so getSsidType always returns the Main
            // string here. For example, SSID "Office" shows as "Office(" + Main + ")".
            if (!TextUtils.isEmpty(ssidListResult.getDeviceType()) && ssidListResult.getDeviceType().equals("default")) {
                ssidType = "(" + getSsidType(holder, ssidListResult) + ")";
            }
            holder.ssidName.setText(ssidListResult.getSsid() + ssidType);
            // A default network gets neither the enable icon nor the disable icon, so it cannot be
            // switched off from this list. Both states set the same hint text.
            if (isSsidEnable(ssidListResult)) {
                holder.enableIcon.setVisibility(isDefaultSsid(ssidListResult) ? View.GONE : View.VISIBLE);
                holder.disableIcon.setVisibility(View.GONE);
                holder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(context, isStealthSsid(ssidListResult) ?
                        R.drawable.ic_stealth_wifi : R.drawable.ic_wifi_small));
                holder.ssidType.setText(context.getString(R.string.tap_to_share_wi_fi));
            } else {
                holder.enableIcon.setVisibility(View.GONE);
                holder.disableIcon.setVisibility(isDefaultSsid(ssidListResult) ? View.GONE : View.VISIBLE);
                holder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_disable_wifi));
                holder.ssidType.setText(context.getString(R.string.tap_to_share_wi_fi));
            }
            // The band label is set only when the entry names a device. With no device, the label
            // keeps whatever text the recycled holder had.
            if (ssidListResult.getDevice() != null) {
                holder.ssidBand.setText(MyApplication.get(context).getComponent().getAppHelper()
                        .getBandAccordingToDeviceType(ssidListResult.getDevice()));
            }

            // A tap on the tile or on the name opens the read-only detail screen. Both calls pass
            // false, so the edit screen is never opened from this list.
            holder.ssidTile.setOnClickListener(v -> {
                operationOnNetworkList(ssidListResult, false);
            });

            holder.ssidName.setOnClickListener(v -> {
                operationOnNetworkList(ssidListResult, false);
            });
            // The enable icon shows only for networks that are on, so tapping it asks the user to
            // confirm turning the network off, which sends action "1".
            holder.enableIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SsidListResult ssidListResultTwo = null;
                    int duplicate = 0;
                    // Counts every entry sharing this SSID and keeps the one on device "wifi1" as
                    // the second record. With "Home" on wifi0 and on wifi1, duplicate is 2 and the
                    // wifi1 entry is passed along. Three matches give false, and no wifi1 match
                    // gives null.
                    for (SsidListResult ssidResult : mainSsidResultList) {
                        if (ssidResult.getSsid() != null && ssidResult.getSsid().equals(ssidListResult.getSsid())) {
                            duplicate++;
                            if (ssidResult.getDevice() != null && ssidResult.getDevice().equals("wifi1")) {
                                ssidListResultTwo = ssidResult;
                            }
                        }
                    }
                    if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                        showEnableDisableDialog(context.getString(R.string.disable_this_network),
                                context.getString(R.string.are_you_sure_want_to_disable_this_network),
                                context.getString(R.string.disable),
                                ssidListResult, ssidListResultTwo,
                                duplicate == 2, holder, "disable");
                    } else {
                        showConnectionErrorDialog();
                    }
                }
            });

            // The disable icon shows only for networks that are off. Tapping it sends action "0"
            // straight away with no confirmation, and passes the current commonDialog field, which
            // may still be null.
            holder.disableIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SsidListResult ssidListResultTwo = null;
                    int duplicate = 0;
                    for (SsidListResult ssidResult : mainSsidResultList) {
                        if (ssidResult.getSsid() != null && ssidResult.getSsid().equals(ssidListResult.getSsid())) {
                            duplicate++;
                            if (ssidResult.getDevice() != null && ssidResult.getDevice().equals("wifi1")) {
                                ssidListResultTwo = ssidResult;
                            }
                        }
                    }

                    if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                        enableDisableCasaAPiCall(commonDialog, "0",
                                ssidListResult, ssidListResultTwo,
                                duplicate == 2, holder);
                    } else {
                        showConnectionErrorDialog();
                    }
                }
            });
        }

    }

    /**
     * The dialog's callback acts only when action is "disable". The dialog stays open while the
     * request runs, and callEnableDisableSsid dismisses it once the request succeeds.
     */
    public void showEnableDisableDialog(String title, String massage, String positiveName, SsidListResult ssidListResultOne,
                                        SsidListResult ssidListResultTwo, boolean is24And5ChannalInsameSSID,
                                        SsidListViewHolder holder, String action) {

        // Any exception from building or showing the dialog is logged, and no dialog appears.
        try {
            commonDialog = new CommonDialog(context, title
                    , massage, positiveName
                    , context.getString(R.string.cancel)
                    , false, new ICommonDialogCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    if (action.equals("disable")) {
                        enableDisableCasaAPiCall(commonDialog, "1",
                                ssidListResultOne, ssidListResultTwo,
                                is24And5ChannalInsameSSID, holder);

                    }
                }

                @Override
                public void onNegativeButtonClick() {
                    commonDialog.dismissDialog();
                }
            });
            commonDialog.setCancelable(false);
            commonDialog.show();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Nothing happens when the first entry has no name, because that name is the target the task
     * sends the change to. Wi-Fi is checked again here because the request starts after a dialog
     * may have waited.
     */
    private void enableDisableCasaAPiCall(CommonDialog commonDialog, String action,
                                          SsidListResult ssidListResultOne, SsidListResult ssidListResultTwo,
                                          boolean is24And5ChannalInsameSSID, SsidListViewHolder holder) {
        if (ssidListResultOne.getName() != null) {
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                logger.i("___GO FOR MDNS_______");
                // Runs an mDNS lookup first. Both outcomes reach callEnableDisableSsid, but the
                // failure path sets up multicast for IPv4 and IPv6 before it makes the call.
                new MdnsAsyncTask(context, new MdnsCallback() {
                    @Override
                    public void onMdnsFailure() {
                        logger.i("___GO FOR MULTICAST_______");
                        try {
                            MdnsHelper mdnsHelper = new MdnsHelper(context);
                            mdnsHelper.setUpCallForIpV4AndV6(context);
                            // Give the multicast setup a moment before calling the device
                            Thread.sleep(500);
                            // An exception in the multicast setup or in the pause is only logged,
                            // so the request is then never sent and no loading dialog appears.
                            callEnableDisableSsid(commonDialog, action, ssidListResultOne, ssidListResultTwo, is24And5ChannalInsameSSID,
                                    holder);
                        } catch (Exception e) {
                            logger.e(" error in go for Multicast___________", e);
                        }
                    }

                    @Override
                    public void onMdnsSuccess(String msg) {
                        callEnableDisableSsid(commonDialog, action, ssidListResultOne, ssidListResultTwo, is24And5ChannalInsameSSID,
                                holder);
                    }
                }).executeSerially();
            } else {
                MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
            }
        }
    }

    /**
     * Opens the loading dialog before sending, and each of the three callbacks hides it again.
     */
    private void callEnableDisableSsid(CommonDialog commonDialog, String action,
                                       SsidListResult ssidListResultOne, SsidListResult ssidListResultTwo,
                                       boolean is24And5ChannalInsameSSID, SsidListViewHolder holder) {
        dialogLoding.showDialog();
        new FemtoEnableDisableSsidTask(context, ssidListResultOne.getName(),
                ssidListResultOne, ssidListResultTwo,
                is24And5ChannalInsameSSID,
                action,
                new AsyncTaskCallback() {
                    @Override
                    public void onFailure() {
                        dialogLoding.hideDialog();
                        ToastUtil.getInstance(context)
                                .showCasaCustomToast(context.getString(R.string.try_again));

                    }

                    @Override
                    public void onSuccess(String msg) {
                        dialogLoding.hideDialog();
                        // Action "1" means the network was turned off, so its confirmation dialog
                        // is closed. The row is redrawn in the off state in place, and the lists
                        // are not rebound.
                        if (action.equalsIgnoreCase("1")) {
                            commonDialog.dismissDialog();
                            holder.enableIcon.setVisibility(View.GONE);
                            holder.disableIcon.setVisibility(View.VISIBLE);
                            holder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_disable_wifi));
                            holder.ssidType.setText(context.getString(R.string.tap_to_share_wi_fi));
                            ToastUtil.getInstance(context)
                                    .showCasaCustomToast(context.getString(R.string.network_disabled));
                        } else {
                            // Action "0" means the network was turned on, so the row is redrawn
                            // with the enable icon, and with the stealth icon when the entry is
                            // hidden.
                            holder.enableIcon.setVisibility(View.VISIBLE);
                            holder.disableIcon.setVisibility(View.GONE);
                            holder.wifiIcon.setImageDrawable(ContextCompat.getDrawable(context, isStealthSsid(ssidListResultOne) ?
                                    R.drawable.ic_stealth_wifi : R.drawable.ic_wifi_small));
                            holder.ssidType.setText(context.getString(R.string.tap_to_share_wi_fi));
                            ToastUtil.getInstance(context)
                                    .showCasaCustomToast(context.getString(R.string.guest_network_enabled));
                        }

                    }

                    @Override
                    public void onInternalLoginFail() {
                        dialogLoding.hideDialog();
                        if (commonDialog != null) {
                            commonDialog.dismissDialog();
                        }
                        ToastUtil.getInstance(context)
                                .showCasaCustomToast(context.getString(R.string.please_login_again));
                        ((Activity) context).finish();
                        MyApplication.get(context).getComponent().getAppHelper()
                                .openAddDeviceActivityInCaseOfInternalLoginFail(context, false);
                    }
                }).executeSerially();
    }

    /**
     * Maps "default" to the Main label, any case of "managed" to the Managed label, and a null
     * type to the lowercased Normal label. Any other type is returned unchanged.
     */
    private String getSsidType(@NonNull SsidListViewHolder holder, SsidListResult ssidListResult) {
        if (ssidListResult.getDeviceType() != null) {
            Log.i("devicetype", "_________" + ssidListResult.getDeviceType());
            if (ssidListResult.getDeviceType().equals("default"))
                return context.getString(R.string.Main);
            else if (ssidListResult.getDeviceType().equalsIgnoreCase("Managed"))
                return context.getString(R.string.Managed);
            else
                return ssidListResult.getDeviceType();
        } else {
            return context.getString(R.string.Normal).toLowerCase();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from ssidArrayList alone, so mainSsidResultList must cover every
        // position it reports.
        return ssidArrayList.size();
    }

    /**
     * Replaces only the row list. mainSsidResultList is kept as it was, and the list shows the new
     * rows only after the caller notifies the adapter.
     */
    public void updateSsidList(List<SsidListResult> ssidArrayList) {
        this.ssidArrayList = ssidArrayList;
    }

    private boolean isSsidEnable(SsidListResult mFemtoMainSsidResult) {
        // A missing disabled flag counts as on. "0" in any case means on, and any other value
        // means off.
        return mFemtoMainSsidResult.getDisabled() == null || mFemtoMainSsidResult.getDisabled().equalsIgnoreCase("0");
    }

    private boolean isDefaultSsid(SsidListResult mFemtoMainSsidResult) {
        return mFemtoMainSsidResult.getDeviceType() != null &&
                mFemtoMainSsidResult.getDeviceType().equals("default");
    }

    private boolean isStealthSsid(SsidListResult mFemtoMainSsidResult) {
        // Only a hidden value of "1" marks a stealth network, which changes the Wi-Fi icon shown
        // for an enabled row.
        return mFemtoMainSsidResult.getHidden() != null && mFemtoMainSsidResult.getHidden().equalsIgnoreCase("1");
    }

    /**
     * Counts the rows in ssidArrayList whose SSID equals this entry's SSID, and returns true only
     * when there are exactly two.
     */
    private boolean isDuplicateSsid(SsidListResult ssidListResult) {
        int count = 0;
        for (SsidListResult result : ssidArrayList) {
            if (result.getSsid().equals(ssidListResult.getSsid())) {
                count++;
            }
        }
        if (count == 2) {
            return true;
        }
        return false;

    }

    /**
     * The parameter is the tapped entry. The local ssidListResult ends up as its "wifi1" partner
     * from mainSsidResultList, which can be the tapped entry itself when that entry is on wifi1.
     */
    private void operationOnNetworkList(SsidListResult ssidListResultTwo, boolean editSsid) {
        try {
            SsidListResult ssidListResult = null;
            int duplicate = 0;
            for (SsidListResult ssidResult : mainSsidResultList) {
                if (ssidResult.getSsid() != null && ssidResult.getSsid().equals(ssidListResultTwo.getSsid())) {
                    duplicate++;
                    if (ssidResult.getDevice() != null && ssidResult.getDevice().equals("wifi1")) {
                        ssidListResult = ssidResult;
                    }
                }
            }
            // Gson writes a null object as the text "null", so jsonTwo is "null" when no wifi1
            // partner exists, and jsonOne is never null.
            Gson gson = new Gson();
            String jsonOne = gson.toJson(ssidListResultTwo);
            String jsonTwo = gson.toJson(ssidListResult);
            logger.i("one__json___" + jsonTwo);
            logger.i("two__json___" + jsonOne);
            if (jsonOne != null) {
                Bundle bundle = new Bundle();
                // The keys cross over: "ssidSelectedJson" carries the tapped entry and
                // "ssidSelectedJsonOne" carries the wifi1 partner. BOTH_2_4_AND_5 is true only for
                // exactly two matches.
                bundle.putString("ssidSelectedJsonOne", jsonTwo);
                bundle.putString("ssidSelectedJson", jsonOne);
                bundle.putBoolean("BOTH_2_4_AND_5", duplicate == 2);
                // Either screen is opened through the dashboard presenter, so the context must be
                // a DashBoardActivity. Any other context throws, and the catch below only logs the
                // error.
                if (editSsid) {
                    Fragment networkDetailFragment = new EditSsidFragment();
                    networkDetailFragment.setArguments(bundle);
                    ((DashBoardActivity) context).getDashBoardActivityPresenter()
                            .openFragment(networkDetailFragment, EditSsidFragment.class.getSimpleName());
                } else {
                    Fragment networkDetailFragment = new NetworkDetailFragment();
                    networkDetailFragment.setArguments(bundle);
                    ((DashBoardActivity) context).getDashBoardActivityPresenter()
                            .openFragment(networkDetailFragment, NetworkDetailFragment.class.getSimpleName());
                }
            }
        } catch (Exception ex) {
            logger.e(ex);
        }
    }

    /**
     * Places the SSID of the currently connected device between two message strings. Both buttons
     * only close the dialog, and the dialog replaces the shared commonDialog field.
     */
    private void showConnectionErrorDialog() {
        String message = context.getResources().getString(R.string.txt_connection_error_note_first)
                + DeviceHelper.getInstance().getConnectedDevice().getSsid()
                + context.getString(R.string.txt_connection_error_note_second);
        commonDialog = new CommonDialog(context, context.getString(R.string.txt_Connection_error)
                , message
                , context.getString(R.string.ok)
                , context.getString(R.string.cancel)
                , false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                commonDialog.dismissDialog();
            }

            @Override
            public void onNegativeButtonClick() {
                commonDialog.dismissDialog();
            }
        });
        commonDialog.setCancelable(false);
        commonDialog.show();
    }
}
