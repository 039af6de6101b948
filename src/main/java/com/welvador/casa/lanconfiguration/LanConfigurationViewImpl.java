/*
 * Binds the LAN configuration screen. It looks up a progress layout, a content layout and five
 * text fields from a parent view, fills the fields from a FemtoGetAllLanConfiguration result, and
 * switches between the progress and content states. initializeViews has to run first. Every other
 * method wraps its work in a try block, so a call made before that, or with missing data, only
 * logs the exception instead of crashing.
 */
package com.welvador.casa.lanconfiguration;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welvador.casa.casaapidetails.holder.FemtoGetAllLanConfiguration;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

/**
 * <p>
 * bind lan configuration views
 */
public class LanConfigurationViewImpl implements LanConfigurationView {
    private static final String TAG = "LanConfigurationViewImpl";
    private LinearLayout llWanConfigurationLayout, llProgressBarLayout;
    private AppCompatTextView tvName, tvIpAddress, tvNetmask, tvProtocol, tvMacAddr;
    private Context context;
    private Logger logger = Logger.withTag(TAG);

    public LanConfigurationViewImpl(Context context) {
        this.context = context;
    }

    @Override
    public void initializeViews(View parentView) {
        try {
            // Each view is cast to its expected widget type. If an id resolves to another type,
            // this block throws, and every field after the failing one stays null.
            llWanConfigurationLayout = (LinearLayout) parentView.findViewById(R.id.llWanConfigurationLayout);
            llProgressBarLayout = (LinearLayout) parentView.findViewById(R.id.llProgressBarLayout);
            tvName = (AppCompatTextView) parentView.findViewById(R.id.tvName);
            tvIpAddress = (AppCompatTextView) parentView.findViewById(R.id.tvIpAddress);
            tvNetmask = (AppCompatTextView) parentView.findViewById(R.id.tvNetmask);
            tvProtocol = (AppCompatTextView) parentView.findViewById(R.id.tvProtocol);
            tvMacAddr = (AppCompatTextView) parentView.findViewById(R.id.tvmacAddr);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {

    }

    @Override
    public void setLanConfigurationData(FemtoGetAllLanConfiguration femtoGetAllLanConfiguration) {
        try {
            tvName.setText(femtoGetAllLanConfiguration.getResult().getIfname());
            tvNetmask.setText(femtoGetAllLanConfiguration.getResult().getNetmask());
            // A protocol equal to "Static" or to the localized protocol_static text, ignoring case
            // in both checks, is shown as the localized text. Any other value is upper-cased, so
            // "dhcp" displays as "DHCP".
            if ("Static".equalsIgnoreCase(femtoGetAllLanConfiguration.getResult().getProto()) || context.getResources().getString(R.string.protocol_static).equalsIgnoreCase(femtoGetAllLanConfiguration.getResult().getProto())) {
                tvProtocol.setText(context.getResources().getString(R.string.protocol_static));
            } else {
                // If getProto returns null this line throws, and the IP and MAC fields below are
                // left unset because the catch ends the method.
                tvProtocol.setText(femtoGetAllLanConfiguration.getResult().getProto().toUpperCase());
            }
            tvIpAddress.setText(femtoGetAllLanConfiguration.getResult().getIpaddr());
            tvMacAddr.setText(femtoGetAllLanConfiguration.getResult().getMacaddr());
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void doBeforeGettingWanConfiguration() {
        try {
            llProgressBarLayout.setVisibility(View.VISIBLE);
            llWanConfigurationLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void doAfterGettingWanConfiguration() {
        try {
            llProgressBarLayout.setVisibility(View.GONE);
            llWanConfigurationLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            logger.e(e);
        }
    }
}
