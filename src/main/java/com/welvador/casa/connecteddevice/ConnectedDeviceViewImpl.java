/*
 * Implements the connected-device screen by keeping the views found in initializes and driving
 * them from the other calls. initializes must run first, because every other method uses fields it
 * sets. Most methods wrap their work in try/catch, so a missing view is logged rather than thrown,
 * but updateExpandleList and setResponse do not catch. doBeforeConnectedDevice and
 * doAfterConnectedDevice swap visibility between the loading panel and the group list. setAdapter
 * builds a fresh group adapter on each call, and updateExpandleList later refreshes that adapter.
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
import com.welvador.casa.connecteddevice.adapter.ConnectedDeviceGroupAdapter;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.Logger;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * implementation of ConnectedDeviceView interface
 */
public class ConnectedDeviceViewImpl implements ConnectedDeviceView {

    /**
     * Null until setAdapter runs; updateExpandleList skips the refresh while it is null.
     */
    private ConnectedDeviceGroupAdapter connectedDeviceGroupAdapter;
    private RecyclerView rvGroup;
    private RelativeLayout rlConnectedDeviceLoadingPanel;
    private AppCompatImageView imgBackArrow;
    private Context mContext;
    private TextView tvClearRes;
    private TextView tvCopyResponse;
    private TextView tvResponse;
    private Logger logger = Logger.withTag(ConnectedDeviceViewImpl.class.getSimpleName());

    public ConnectedDeviceViewImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void doAfterConnectedDevice() {
        // The exact mirror of doBeforeConnectedDevice: the list becomes visible and the loading
        // panel is removed from layout.
        try {
            rvGroup.setVisibility(View.VISIBLE);
            rlConnectedDeviceLoadingPanel.setVisibility(View.GONE);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void doBeforeConnectedDevice() {
        try {
            rvGroup.setVisibility(View.GONE);
            rlConnectedDeviceLoadingPanel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void initializes(View view) {
        try {
            rvGroup = view.findViewById(R.id.rvGroup);
            rlConnectedDeviceLoadingPanel = view.findViewById(R.id.rlConnectedDeviceLoadingPanel);
            imgBackArrow = view.findViewById(R.id.imgBackArrow);
            // The RecyclerView cannot lay out rows without a layout manager;
            // LinearLayoutManager(mContext) gives a vertical list.
            rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
            tvResponse = view.findViewById(R.id.tv_response);
            tvClearRes = view.findViewById(R.id.tv_clear_res);
            tvCopyResponse = view.findViewById(R.id.tv_copy_res);
            tvClearRes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing only empties the visible text; nothing else about the last response
                    // is kept or reset.
                    tvResponse.setText("");
                }
            });
            tvCopyResponse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads tvResponse when the click happens, so whatever text is showing at that
                    // moment is what gets copied.
                    new AppHelper(mContext).copyUsingClipboard(tvResponse);

                }
            });


        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setAdapter(List<ActiveClient> activeClients) {
        try {
            // Each call replaces the previous adapter with one bound to the new list, so earlier
            // adapters stop being refreshed.
            connectedDeviceGroupAdapter = new ConnectedDeviceGroupAdapter(mContext, activeClients);
            rvGroup.setAdapter(connectedDeviceGroupAdapter);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        try {
            imgBackArrow.setOnClickListener(onClickListener);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void updateExpandleList() {
        // notifyDataSetChanged rebinds every row from the list the adapter already holds, so it
        // only reflects changes made to the list last passed to setAdapter.
        if (connectedDeviceGroupAdapter != null) {
            connectedDeviceGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setResponse(String res) {
        // Unlike most methods here there is no try/catch, so calling this before initializes
        // throws.
        tvResponse.setText(res);
    }

}
