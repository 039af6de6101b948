/*
 * Feeds the chooser grid from a list of device entries and shows only each entry's name. Tapping a
 * name builds the setup guide fragment with that name as the "device_name" argument. It then
 * replaces the current fragment through the dashboard presenter. The constructor stores the
 * caller's list reference, so changes to that list appear once the grid redraws.
 */
package com.welvador.casa.choosedeviceforsetupguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.choosedeviceforsetupguide.holder.ChooseDeviceForSetupGuideHolder;
import com.welvador.casa.dashboard.fragment.SetUpGuideFragment;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class ChooseDeviceForSetupGuideAdapter extends BaseAdapter {

    private Context mContext;
    private List<ChooseDeviceForSetupGuideHolder> chooseDeviceForSetupGuideHolderList;
    public ChooseDeviceForSetupGuideAdapter(Context mContext, List<ChooseDeviceForSetupGuideHolder> chooseDeviceForSetupGuideHolderList) {
        this.mContext=mContext;
        this.chooseDeviceForSetupGuideHolderList=chooseDeviceForSetupGuideHolderList;
    }

    @Override
    public int getCount() {
        return chooseDeviceForSetupGuideHolderList.size();
    }

    @Override
    public Object getItem(int i) {
        return chooseDeviceForSetupGuideHolderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, because entries carry no identifier of their own.
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when the grid passes one in, and otherwise inflates a new row
        // without a parent.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_choose_device_for_setup_guide, null);
        }

        AppCompatTextView tvDeviceName = view.findViewById(R.id.tvDeviceName);
        tvDeviceName.setText(chooseDeviceForSetupGuideHolderList.get(i).getDeviceName());
        // The listener is set again on every bind, so a recycled row always opens the guide for
        // its current position i rather than an earlier one.
        tvDeviceName.setOnClickListener(view1 -> {
            SetUpGuideFragment setUpGuideFragment=new SetUpGuideFragment();
            Bundle bundle=new Bundle();
            bundle.putString("device_name",chooseDeviceForSetupGuideHolderList.get(i).getDeviceName());
            setUpGuideFragment.setArguments(bundle);
            ((DashBoardActivity)mContext).getDashBoardActivityPresenter().replaceFragment(setUpGuideFragment,SetUpGuideFragment.class.getSimpleName());
        });
        
        return view;
    }
}
