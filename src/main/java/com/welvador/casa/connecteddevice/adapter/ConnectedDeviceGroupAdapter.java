/*
 * Shows one expandable card per Wi-Fi network group in a RecyclerView, and each card lists its
 * connected devices through a nested ConnectedDeviceChildAdapter. At bind time the group's SSID is
 * compared with the phone's current Wi-Fi SSID to mark the matching network, and the band field
 * picks the 5 GHz or 2.4 GHz label. Tapping a card toggles the nested list, divider and arrow
 * together. The caller's list is kept by reference, not copied.
 */
package com.welvador.casa.connecteddevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.casaapidetails.holder.ActiveClient;
import com.welvador.casa.utils.DeviceHelper;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class ConnectedDeviceGroupAdapter extends RecyclerView.Adapter<ConnectedDeviceGroupAdapter.ConnectedDeviceGroupViewHolder> {

    private Context mContext;

    private List<ActiveClient> connectedSsidList;

    public ConnectedDeviceGroupAdapter(Context mContext, List<ActiveClient> connectedSsidList) {
        this.mContext = mContext;
        this.connectedSsidList = connectedSsidList;
    }

    @NonNull
    @Override
    public ConnectedDeviceGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.card_ssid_group,
                parent, false);

        // Replaces the inflated params with full width and height -2, which is
        // RecyclerView.LayoutParams.WRAP_CONTENT, so each card is as tall as its content whether
        // expanded or collapsed.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, -2);
        view.setLayoutParams(layoutParams);

        return new ConnectedDeviceGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConnectedDeviceGroupViewHolder holder, int position) {
        // Double quotes are stripped so the phone's SSID can match the group's plain SSID; it is
        // read again on every bind.
        String currentSsid = DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replace("\"", "");
        // With no current SSID, the SSID label shows the group's plain SSID for this row.
        if (!TextUtils.isEmpty(currentSsid)) {
            System.out.print("________" + currentSsid + "___" + connectedSsidList.get(position).getSsid());
            // A case-insensitive match marks the network the phone is on: group "Home" with phone
            // SSID "home" shows Home followed by the R.string.Main label in parentheses.
            if (connectedSsidList.get(position).getSsid().equalsIgnoreCase(currentSsid)) {
                holder.ssidText.setText(connectedSsidList.get(position).getSsid() + " (" + mContext.getResources().getString(R.string.Main) + ")");
            } else {
                holder.ssidText.setText(connectedSsidList.get(position).getSsid());
            }
        } else {
            holder.ssidText.setText(connectedSsidList.get(position).getSsid());
        }
        // Only a device value equal to "5g", in any case, gets the 5 GHz label; every other value,
        // including an empty one, gets the 2.4 GHz label.
        if (connectedSsidList.get(position).getDevice().equalsIgnoreCase("5g")) {
            holder.bandText.setText(mContext.getString(R.string.band_value_5));
        } else {
            holder.bandText.setText(mContext.getString(R.string.band_value_2_4));

        }

        // A new child adapter is built on each bind from the group's MAC list and SSID, with the
        // device type the app helper derives from the group's band value.
        ConnectedDeviceChildAdapter adapter = new ConnectedDeviceChildAdapter(mContext, connectedSsidList.get(position).getMacList(),
                connectedSsidList.get(position).getSsid(),
                MyApplication.get(mContext).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(connectedSsidList.get(position).getDevice()));

        holder.childRecycler.setAdapter(adapter);

        // The expanded state lives only in the views' visibility; bind does not reset it, so a
        // reused holder keeps whichever visibility it last had.
        holder.cardLayout.setOnClickListener(v -> {
            if (holder.childRecycler.getVisibility() == View.GONE) {
                holder.childRecycler.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.arrowImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_icon_up_arrow));
            } else {
                holder.childRecycler.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.GONE);
                holder.arrowImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_icon_down_arrow));
            }
        });

    }

    @Override
    public int getItemCount() {
        return connectedSsidList.size();
    }


    /**
     * Inner rather than static, so its constructor can use the adapter's mContext for the nested
     * list's LinearLayoutManager.
     */
    public class ConnectedDeviceGroupViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView ssidText, bandText;

        public RecyclerView childRecycler;

        public LinearLayout cardLayout;

        public View dividerView;

        public AppCompatImageView arrowImage;

        public ConnectedDeviceGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ssidText = itemView.findViewById(R.id.tvSsid);
            childRecycler = itemView.findViewById(R.id.rvChild);
            cardLayout = itemView.findViewById(R.id.neoCard);
            childRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            dividerView = itemView.findViewById(R.id.viewDivider);
            arrowImage = itemView.findViewById(R.id.imgArrow);
            bandText = itemView.findViewById(R.id.tvBand);
        }
    }
}
