/*
 * Shows one row per SoftwareSerialVersionModel in a RecyclerView. Each bind looks the serial
 * number up in the local database through the application component to show the device's SSID. It
 * shows an update badge for entries that came from a notification and hands row taps to the
 * ISoftwareUpgradeDevice listener. The list is kept by reference, not copied, so later edits the
 * caller makes to it show up in getItemCount and binding, but nothing here tells the RecyclerView
 * that the list changed.
 */
package com.welvador.casa.softwareupgrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.softwareupdate.ISoftwareUpgradeDevice;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class SoftwareUpgradeDeviceListAdapter extends RecyclerView.Adapter<SoftwareUpgradeDeviceListAdapter.SoftwareListViewHolder> {

    public Context context;
    public List<SoftwareSerialVersionModel> versionModels;
    public ISoftwareUpgradeDevice listener;

    public SoftwareUpgradeDeviceListAdapter(Context context, List<SoftwareSerialVersionModel> versionModels, ISoftwareUpgradeDevice listener) {
        this.context = context;
        this.versionModels = versionModels;
        this.listener = listener;
    }

    @Override
    @NonNull
    public SoftwareListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout parameters from the row XML root are not applied;
        // the next two lines give the row full width and content height instead.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.software_update_list_adapter, null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new SoftwareListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SoftwareListViewHolder softwareListViewHolder, int i) {

        // Queried on every bind; a null result means no stored device matches this serial number.
        DeviceDetail deviceDetails = MyApplication.get(context).getComponent().getRoomDbHelper().getDeviceDetails(context, versionModels.get(i).getSerialNumber());

        if (deviceDetails != null) {
            softwareListViewHolder.deviceName.setText(deviceDetails.getSsid());
        } else {
            // With no stored device, the raw serial number becomes the row label.
            softwareListViewHolder.deviceName.setText(versionModels.get(i).getSerialNumber());
        }

        // Both branches are needed because holders are recycled, and a badge left visible from an
        // earlier row would otherwise stay on this one.
        if (versionModels.get(i).isFromNotification()) {
            softwareListViewHolder.updateBadge.setVisibility(View.VISIBLE);
        } else {
            softwareListViewHolder.updateBadge.setVisibility(View.GONE);
        }

        // Passes the bound position with the entry's notification flag and updated version, so the
        // listener does not need the list itself.
        softwareListViewHolder.container.setOnClickListener(view -> listener.onSoftwareUpdateDeviceListClick(i, versionModels.get(i).isFromNotification(), versionModels.get(i).getUpdatedVersion()));
    }

    @Override
    public int getItemCount() {
        return versionModels.size();
    }


    /**
     * Looks up the three row views once per holder, so binding does not search the view tree
     * again.
     */
    public class SoftwareListViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceName, updateBadge;
        public LinearLayout container;

        public SoftwareListViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.tvDeviceName);
            container = itemView.findViewById(R.id.llSoftwareUpdateDevice);
            updateBadge = itemView.findViewById(R.id.tvUpdateAvailable);
        }


    }

}
