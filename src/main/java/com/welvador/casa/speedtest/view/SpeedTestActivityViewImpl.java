/*
 * Drives the speed-test activity's own controls. addSpeedTestFragment installs a new
 * SpeedTestFragment through the helper and keeps it, and initializeView wires the cross button to
 * openBackButtonDialog. Closing asks for confirmation only while the fragment's presenter reports
 * a running test and the result screen's static flag is clear. Confirming stops the test through
 * PassiveExposeApi and finishes the activity; in the other case the activity finishes at once. The
 * context must be a SpeedTestActivity, because it is cast to get the fragment manager and to
 * finish.
 */
package com.welvador.casa.speedtest.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.speedtest.fragment.SpeedTestFragment;
import com.welvador.casa.speedtest.fragment.SpeedTestResultFragment;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;
import com.welvador.expose.PassiveExposeApi;

import jp.co.valvilio.mobile.R;

public class SpeedTestActivityViewImpl implements SpeedTestActivityView {

    private Context mContext;
    private Logger logger = Logger.withTag("SpeedTestActivityViewImpl");
    public SpeedTestFragment speedTestFragment;
    public CommonDialog commonDialog;

    public SpeedTestActivityViewImpl(Context context) {
        mContext = context;
    }

    @Override
    public SpeedTestFragment addSpeedTestFragment(Context context) {
        // This overwrites the constructor's context, so later dialogs and finish calls use the one
        // passed here.
        mContext = context;
        FragmentManager fragmentManager = ((SpeedTestActivity)context).getSupportFragmentManager();
        SpeedTestFragment speedTestFragment = new SpeedTestFragment();
        SpeedTestHelper.getInstance(mContext).replaceFragment(fragmentManager,speedTestFragment);
        this.speedTestFragment = speedTestFragment;
        return speedTestFragment;
    }

    @Override
    public void initializeView(View view) {
        try{
            ImageView crossButton = view.findViewById(R.id.cross_button);
            crossButton.setOnClickListener(v -> {
                // Taps made before addSpeedTestFragment has stored a fragment are ignored.
                if(speedTestFragment != null){
                    openBackButtonDialog(speedTestFragment);
                }
            });
        }catch (Exception e){
            logger.e(e);
        }
    }

    @Override
    public void openBackButtonDialog(SpeedTestFragment speedTestFragment) {
        try{
            // Once the result fragment is visible, closing skips the dialog even if the presenter
            // still reports a running test.
            if(speedTestFragment.getSpeedTestFragmentPresenter().isSpeedTestRunning() && !SpeedTestResultFragment.isIsResultFragmentVisible()){
                commonDialog = new CommonDialog(mContext, mContext.getString(R.string.stop_internet_speed_test), mContext.getString(R.string.are_you_sure_you_want_to_stop_running), mContext.getString(R.string.stop), mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
                    @Override
                    public void onPositiveButtonClick() {
                        if(speedTestFragment != null){
                            try {
                                PassiveExposeApi.init().stopSpeedTest(mContext);
                                speedTestFragment.getSpeedTestFragmentPresenter().setSpeedTestRunning(false);
                            } catch (Exception exception) {
                                // A failure while stopping is rethrown unchecked from the dialog
                                // callback, so the activity is not finished in that case.
                                throw new RuntimeException(exception);
                            }
                            ((SpeedTestActivity)mContext).finish();
                        }
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        commonDialog.dismissDialog();
                    }
                });
                // The dialog is non-cancelable, so the user has to pick stop or cancel to dismiss
                // it.
                commonDialog.setCancelable(false);
                commonDialog.show();
            }else {
                // The static flag is reset before finishing, so the next check of it starts from a
                // clear value.
                SpeedTestResultFragment.setIsResultFragmentVisible(false);
                ((SpeedTestActivity)mContext).finish();
            }
        }catch (Exception e){
            logger.e(e);
        }
    }
}
