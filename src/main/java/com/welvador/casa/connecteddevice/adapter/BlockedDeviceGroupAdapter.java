/*
 * Shows one collapsible card per ActiveClient, with its SSID and band, and nests a
 * BlockedDeviceChildAdapter listing that group's MACs. Each bind builds a fresh child adapter from
 * the client's SSID, its MAC list and a device type derived from its band through AppHelper.
 * Tapping the card toggles the child list, its divider and the arrow icon together. The child
 * list's current visibility serves as the expanded state.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.casaapidetails.holder.ActiveClient;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * BlockedDeviceGroupAdapter
 * <p>
 * Adapter used to show blocked device list group wise
 */
public class BlockedDeviceGroupAdapter extends RecyclerView.Adapter<BlockedDeviceGroupAdapter.ConnectedDeviceGroupViewHolder> {

    private Context mContext;
    /**
     * Kept as the caller's list reference; getItemCount and binding read it directly.
     */
    private List<ActiveClient> connectedSsidList;


    public BlockedDeviceGroupAdapter(Context context, List<ActiveClient> list) {
        this.mContext = context;
        this.connectedSsidList = list;
    }


    @NonNull
    @Override
    public ConnectedDeviceGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_device_adapter, parent, false);
        // Width and height are forced to match-parent and wrap-content, replacing the params that
        // inflating against parent supplied.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ConnectedDeviceGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConnectedDeviceGroupViewHolder holder, int position) {
        holder.tvSsid.setText(connectedSsidList.get(position).getSsid());
        // Only a device value equal to "5g" with case ignored picks band_value_5; any other value,
        // e.g. "2.4g", picks band_value_2_4.
        if (connectedSsidList.get(position).getDevice().equalsIgnoreCase("5g")) {
            holder.tvBand.setText(mContext.getString(R.string.band_value_5));
        } else {
            holder.tvBand.setText(mContext.getString(R.string.band_value_2_4));
        }

        // A new child adapter on every bind, so a recycled card always lists the MACs of the group
        // now at this position.
        BlockedDeviceChildAdapter connectedDeviceChildAdapter = new BlockedDeviceChildAdapter(mContext,
                connectedSsidList.get(position).getMacList(), connectedSsidList.get(position).getSsid(),
                MyApplication.get(mContext).getComponent().getAppHelper().getDeviceTypeAccordingToBandType(connectedSsidList.get(position).getDevice()));

        holder.rvChild.setAdapter(connectedDeviceChildAdapter);

        holder.neoCard.setOnClickListener(v -> {
            // The expanded state is read from rvChild's visibility rather than stored per group;
            // GONE means collapsed, so a tap expands it.
            if (holder.rvChild.getVisibility() == View.GONE) {
                holder.rvChild.setVisibility(View.VISIBLE);
                holder.viewDivider.setVisibility(View.VISIBLE);
                holder.imgArrow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_icon_up_arrow));
            } else {
                holder.rvChild.setVisibility(View.GONE);
                holder.viewDivider.setVisibility(View.GONE);
                holder.imgArrow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_icon_down_arrow));
            }
        });

    }

    @Override
    public int getItemCount() {
        return connectedSsidList.size();
    }

    /**
     * Gives rvChild its vertical layout manager once per holder, so each bind only has to swap the
     * adapter.
     */
    public class ConnectedDeviceGroupViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvSsid, tvBand;
        public RecyclerView rvChild;
        public LinearLayout neoCard;
        public View viewDivider;
        public AppCompatImageView imgArrow;

        public ConnectedDeviceGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSsid = itemView.findViewById(R.id.tvSsid);
            rvChild = itemView.findViewById(R.id.rvChild);
            neoCard = itemView.findViewById(R.id.neoCard);
            rvChild.setLayoutManager(new LinearLayoutManager(mContext));
            viewDivider = itemView.findViewById(R.id.viewDivider);
            imgArrow = itemView.findViewById(R.id.imgArrow);
            tvBand = itemView.findViewById(R.id.tvBand);
        }
    }
}
