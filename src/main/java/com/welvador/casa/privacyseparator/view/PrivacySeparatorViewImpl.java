/*
 * Switches the visible parts of a privacy-separator screen between a loading layout and the
 * content layout, between the save label and its progress spinner, and between two toggle images
 * for the enabled and disabled states. initViews must run first with the inflated root view,
 * because every other method uses the fields it fills and would throw a NullPointerException
 * before that. The before/after method pairs are meant to bracket a status fetch and a save, each
 * swapping the same two views back.
 */
package com.welvador.casa.privacyseparator.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvador.casa.privacyseparator.interfaces.PrivacySeparatorView;

import jp.co.valvilio.mobile.R;

public class  PrivacySeparatorViewImpl implements PrivacySeparatorView {

    private Context mContext;
    private LinearLayout llProgressLoaderLayout,llPrivacySeparatorLayout;
    private AppCompatImageView imgPrivacySeparatorToggleEnabled,imgPrivacySeparatorToggleDisabled;
    private ProgressBar saveButtonProgressBar;
    private AppCompatTextView tvButtonSave;

    public PrivacySeparatorViewImpl(Context context){
        this.mContext = context;
    }

    @Override
    public void doAfterGettingPrivacySeparatorEnableStatus() {
        llProgressLoaderLayout.setVisibility(View.GONE);
        llPrivacySeparatorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void doAfterSaveButton() {
        tvButtonSave.setVisibility(View.VISIBLE);
        saveButtonProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void doBeforeGettingPrivacySeparatorEnableStatus() {
        llProgressLoaderLayout.setVisibility(View.VISIBLE);
        llPrivacySeparatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void doBeforeSaveButton() {
        tvButtonSave.setVisibility(View.GONE);
        saveButtonProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(View view) {
        llProgressLoaderLayout = view.findViewById(R.id.llProgressLoaderLayout);
        llPrivacySeparatorLayout = view.findViewById(R.id.llPrivacySeperatorLayout);
        tvButtonSave = view.findViewById(R.id.tvButtonSave);
        saveButtonProgressBar = view.findViewById(R.id.saveButtonProgressBar);
        imgPrivacySeparatorToggleEnabled = view.findViewById(R.id.imgPrivacySeparatorToggleEnabled);
        imgPrivacySeparatorToggleDisabled = view.findViewById(R.id.imgPrivacySeparatorToggleDisabled);
    }

    @Override
    public void managePrivacySeparatorCheckBox(boolean privacySeparatorEnabledStatus) {
        if (privacySeparatorEnabledStatus) {
            imgPrivacySeparatorToggleEnabled.setVisibility(View.VISIBLE);
            imgPrivacySeparatorToggleDisabled.setVisibility(View.GONE);
        } else {
            imgPrivacySeparatorToggleEnabled.setVisibility(View.GONE);
            imgPrivacySeparatorToggleDisabled.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListeners(View.OnClickListener onClickListener) {
        imgPrivacySeparatorToggleEnabled.setOnClickListener(onClickListener);
        imgPrivacySeparatorToggleDisabled.setOnClickListener(onClickListener);
    }

}
