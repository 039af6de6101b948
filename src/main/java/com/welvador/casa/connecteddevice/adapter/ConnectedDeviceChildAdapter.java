/*
 * Lists the MAC entries of one connected SSID group and opens a detail screen when a device name
 * is tapped. Each row shows the name-map entry for the bare MAC, with every "*" removed, or else
 * the bare MAC itself. The tap builds a ConnectedDeviceDetailFragment whose arguments carry the
 * raw and bare MAC, the SSID, the device type and a display name. It then opens the fragment
 * through the DashBoardActivity presenter.
 */
package com.welvador.casa.connecteddevice.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.dashboard.fragment.ConnectedDeviceDetailFragment;
import com.welvador.casa.utils.DeviceHelper;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * ConnectedDeviceChildAdapter
 * <p>
 * Adapter to show connected device child list
 */
public class ConnectedDeviceChildAdapter extends RecyclerView.Adapter<ConnectedDeviceChildAdapter.ConnectedDeviceChildViewHolder> {

    private Context mContext;
    private List<String> connectedChildList;
    private CustomDialog customDialog;
    private String ssid;
    private String deviceType;

    /**
     * The list reference is kept as given; ssid and type are forwarded unchanged into each detail
     * screen's arguments.
     */
    public ConnectedDeviceChildAdapter(Context context, List<String> list, String ssid, String type) {
        this.mContext = context;
        connectedChildList = list;
        this.ssid = ssid;
        this.deviceType = type;
    }


    @NonNull
    @Override
    public ConnectedDeviceChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ssid_group_child, null);
        // set the view's size, margins, paddings and layout parameters
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        // A null parent at inflation leaves the view without layout params, so they are set here
        // explicitly.
        view.setLayoutParams(params);
        return new ConnectedDeviceChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectedDeviceChildViewHolder holder, int position) {
        String mac;
        mac = connectedChildList.get(position);
        // Strips every "*" to get the name-map key, e.g. "aa:bb*" becomes "aa:bb".
        if (mac.contains("*")) {
            mac = mac.replace("*", "");
        }
        // deviceMac keeps the raw entry, "*" included, for the "actual_mac" argument.
        String deviceMac = connectedChildList.get(position);
        if (DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap() != null && !DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().isEmpty() &&
                DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().containsKey(mac)) {
            holder.tvDeviceName.setText(DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().get(mac));
        } else {
            // Unlike the blocked list, a row with no known name shows its bare MAC rather than the
            // unknown-device label.
            holder.tvDeviceName.setText(mac);
        }
        // The lambda can only capture effectively final locals, and mac is reassigned above, so a
        // final copy is taken.
        String finalMac = mac;
        holder.tvDeviceName.setOnClickListener(v -> {
            Fragment mConnectDetailFragment = new ConnectedDeviceDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("actual_mac", deviceMac);
            bundle.putString("mac", finalMac);
            bundle.putString("ssid", ssid);
            bundle.putString("device_type", deviceType);
            // The name is looked up again at tap time, so a name added after binding is still
            // passed. With no match the argument is the unknown-device label, even though the row
            // itself shows the MAC.
            if (DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap() != null && !DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().isEmpty() &&
                    DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().containsKey(finalMac)) {
                bundle.putString("device_name", DeviceHelper.getInstance().getConnectedDevice().getDeviceNameMap().get(finalMac));
            } else {
                bundle.putString("device_name", mContext.getString(R.string.unknown_device));
            }
            // openFragment is reached through a cast, so mContext must be a DashBoardActivity.
            mConnectDetailFragment.setArguments(bundle);
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(mConnectDetailFragment, ConnectedDeviceDetailFragment.class.getSimpleName());
        });
    }

    @Override
    public int getItemCount() {
        return connectedChildList.size();
    }


    public class ConnectedDeviceChildViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvDeviceName;

        public ConnectedDeviceChildViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.deviceName);

        }

    }

}
