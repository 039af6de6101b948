/*
 * Decides what the factory reset button does by reading the step the view stores in its tag. Step
 * 1 moves the screen to the admin login form. Step 2 needs a Wi-Fi connection and a typed password
 * equal to the connected device's admin password before the view is asked to confirm the reset.
 */
package com.welvador.casa.factoryreset;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.ToastUtil;

import jp.co.valvilio.mobile.R;

public class FactoryResetPresenterImpl implements FactoryResetPresenter {
    private FactoryResetView factoryResetView;
    private Context context;

    public FactoryResetPresenterImpl(Context context, FactoryResetView factoryResetView) {
        this.context = context;
        this.factoryResetView = factoryResetView;
    }


    /**
     * used to handle device next button clicked process
     */
    @Override
    public void onFactoryResetButtonClicked() {
        // Tag 0 matches neither branch, so clicks made before the terms box is checked do nothing.
        if (factoryResetView.getTag() == 1) {
            factoryResetView.manageButtonClickedFirstTime();
        } else if (factoryResetView.getTag() == 2) {
            if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                // getInputText returns an empty array when either field is blank, so the length >
                // 1 checks skip both branches and no toast appears. A wrong non-blank password
                // shows the invalid-password toast.
                if (factoryResetView.getInputText() != null && factoryResetView.getInputText().length > 1 && factoryResetView.getInputText()[1] != null && factoryResetView.getInputText()[1].equals(DeviceHelper.getInstance().getConnectedDevice().getAdminPassword())) {
                    factoryResetView.manageButtonClickedSecondTime();
                } else if (factoryResetView.getInputText() != null && factoryResetView.getInputText().length > 1 && factoryResetView.getInputText()[1] != null && factoryResetView.getInputText()[1].length() > 0)
                    ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.invalid_password));

            } else {
                MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);

            }
        }

    }
}
