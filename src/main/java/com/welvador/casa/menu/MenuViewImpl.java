/*
 * Binds the settings menu layout by setting the version text and toolbar title, hiding the
 * add-device icon, and showing a badge with the count of serial numbers listed for software
 * upgrade. initViews must run before setListener, because the clickable fields are only assigned
 * there. Clicks on logout, software update and setup guide all go to one shared listener, and
 * update messages are shown as a toast.
 */
package com.welvador.casa.menu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.speedtest.helper.SpeedTestDeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.NeomorphFrameLayout;
import com.welvador.casa.utils.ToastUtil;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class MenuViewImpl implements MenuView {
    private NeomorphFrameLayout neoLogout;
    private Context mContext;
    private View view;
    private LinearLayout llSoftwareUpdate, llSetupGuide;
    private Logger logger = Logger.withTag(MenuViewImpl.class.getSimpleName());

    public MenuViewImpl(Context context, View view) {
        mContext = context;
        this.view = view;
    }

    @Override
    public void initViews() {
        neoLogout = view.findViewById(R.id.neoLogout);
        TextView tvVersionName = view.findViewById(R.id.tvVersionName);
        llSoftwareUpdate = view.findViewById(R.id.llSoftwareUpdate);
        llSetupGuide = view.findViewById(R.id.llSetupGuide);
        TextView  toolbar_title = view.findViewById(R.id.toolbar_title);
        ImageView ivAddMoreDevice = view.findViewById(R.id.ivAddMoreDevice);
        TextView tvUpgradeCounter = view.findViewById(R.id.tvUpgradeCounter);
        tvVersionName.setText(SpeedTestDeviceHelper.getInstance(mContext).getVersionName());
        toolbar_title.setText(mContext.getResources().getString(R.string.Settings));
        ivAddMoreDevice.setVisibility(View.INVISIBLE);
        try {
            // Any exception while reading the stored list is logged and leaves the badge in its
            // layout-default state.
            List serialNumberDataClassList = MyApplication.get(mContext).getComponent().getPreferenceHelper().getSerailNumberListForSoftwareUpgrade();
            if (serialNumberDataClassList != null && !serialNumberDataClassList.isEmpty()) {
                tvUpgradeCounter.setVisibility(View.VISIBLE);
                // The number of digits is tested, not the value: size 42 gives "42", which has two
                // digits and is shown as is, while size 100 gives "100", which has three digits
                // and is capped.
                if (String.valueOf(serialNumberDataClassList.size()).length() > 2) {
                    tvUpgradeCounter.setText("99+");/*counts of three or more digits are capped*/
                } else {
                    tvUpgradeCounter.setText(serialNumberDataClassList.size() + "");
                }
            } else {
                // A null or empty list hides the badge and frees its space.
                tvUpgradeCounter.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        // One listener serves all three views, so it has to tell them apart by the clicked view.
        neoLogout.setOnClickListener(onClickListener);
        llSoftwareUpdate.setOnClickListener(onClickListener);
        llSetupGuide.setOnClickListener(onClickListener);
    }

    @Override
    public void softwareUpdateData(String softwareUpdateData) {
        ToastUtil.getInstance(mContext).showCasaCustomToast(softwareUpdateData);
    }


}
