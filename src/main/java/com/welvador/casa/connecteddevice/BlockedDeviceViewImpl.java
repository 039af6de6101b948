/*
 * Binds the blocked-device screen's list, loading panel, empty-state text and back arrow, and
 * switches their visibility as the presenter reports progress. The presenter calls
 * doBeforeConnectedDevice when a fetch starts and doAfterConnectedDevice when it ends. After that
 * it calls either onNoBlockedDeviceFound or setAdapter. initializes must run before the others,
 * since they use the fields it assigns.
 */
package com.welvador.casa.connecteddevice;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.casaapidetails.holder.ActiveClient;
import com.welvador.casa.connecteddevice.adapter.BlockedDeviceGroupAdapter;
import com.welvador.casa.utils.Logger;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class BlockedDeviceViewImpl implements BlockedDeviceView {
    private Context mContext;
    private RecyclerView rvGroup;

    private AppCompatImageView imgBackArrow;
    private BlockedDeviceGroupAdapter blockedDeviceGroupAdapter;
    private Logger logger=Logger.withTag(BlockedDeviceViewImpl.class.getSimpleName());
    private RelativeLayout rlConnectedDeviceLoadingPanel;
    private TextView tvNoBlockedDeviceAvailable;

    public BlockedDeviceViewImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        try {
            // If initializes has not run, the arrow is null and the resulting exception is logged
            // rather than thrown.
            imgBackArrow.setOnClickListener(listener);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void initializes(View view) {
        try {
            rvGroup = view.findViewById(R.id.rvGroup);
            rlConnectedDeviceLoadingPanel= view.findViewById(R.id.rlConnectedDeviceLoadingPanel);
            tvNoBlockedDeviceAvailable= view.findViewById(R.id.tv_no_blocked_device_found);
            imgBackArrow = view.findViewById(R.id.imgBackArrow);
            // The recycler needs a layout manager before it can lay out rows; this one stacks them
            // in a vertical list.
            rvGroup.setLayoutManager(
                    new LinearLayoutManager(mContext));

        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setAdapter(List<ActiveClient> activeClientList) {
        try {
            // A fresh adapter is built on each call instead of updating the previous one.
            blockedDeviceGroupAdapter = new BlockedDeviceGroupAdapter(mContext, activeClientList);
            rvGroup.setAdapter(blockedDeviceGroupAdapter);
        } catch (Exception e) {
            logger.e(e);
        }
    }
    @Override
    public void onNoBlockedDeviceFound(boolean isFound) {
        // True shows the message and hides the list; false does the reverse.
        if (isFound) {
            tvNoBlockedDeviceAvailable.setVisibility(View.VISIBLE);
            rvGroup.setVisibility(View.GONE);
        }else{
            tvNoBlockedDeviceAvailable.setVisibility(View.GONE);
            rvGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateExpandleList() {
        // Does nothing until setAdapter has run at least once.
        if (blockedDeviceGroupAdapter != null) {
            blockedDeviceGroupAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void doBeforeConnectedDevice() {
        try{
        // Hides the list while the loading panel shows; errors such as views not yet bound are
        // only logged.
        rvGroup.setVisibility(View.GONE);
        rlConnectedDeviceLoadingPanel.setVisibility(View.VISIBLE);}
        catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void doAfterConnectedDevice() {
        try{
            // Shows the list again even when it will be empty; the presenter may call
            // onNoBlockedDeviceFound right afterwards and hide it once more.
            rvGroup.setVisibility(View.VISIBLE);
            rlConnectedDeviceLoadingPanel.setVisibility(View.GONE);}
        catch (Exception e){
            logger.e(e);
        }
    }
}
