/*
 * Routes a reboot-button click by the step number the view reports through getTag. Step 1 moves
 * the view to its second layout. Step 2 sends the reboot only when the device is connected over
 * Wi-Fi, and otherwise shows the app's connection error dialog.
 */
package com.welvador.casa.rebootdevice;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.utils.Logger;

public class RebootDevicePresenterImpl implements RebootDevicePresenter {

    private RebootDeviceView rebootDeviceView;
    private Context context;
    private Logger logger = Logger.withTag("RebootDevicePresenterImpl");

    public RebootDevicePresenterImpl(Context context,RebootDeviceView rebootDeviceView) {
        this.context = context;
        this.rebootDeviceView = rebootDeviceView;
    }

    @Override
    public void onRebootDeviceButtonClicked() {

        // Tag values other than 1 and 2 fall through with no action, and any exception, including
        // one from the helper lookups, is only logged.
        try {
            //If tag is one than show first layout after button click.
            if(rebootDeviceView.getTag() == 1){
                rebootDeviceView.manageFirstButtonClick();
            }else if(rebootDeviceView.getTag() == 2){
                // The Wi-Fi check runs on every second-step click, so the user can retry after
                // reconnecting without going back to step 1.
                if (MyApplication.get(context).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    rebootDeviceView.manageButtonClickedSecondTime();
                }else{
                    MyApplication.get(context).getComponent().getAppHelper().showConnectionErrorDialog(context);
                }


            }
        }catch(Exception e){
            logger.e(e);
        }

    }


}
