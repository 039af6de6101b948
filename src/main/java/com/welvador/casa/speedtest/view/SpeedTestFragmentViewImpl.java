/*
 * Drives the speed-test screen's widgets as the presenter reports progress. initializeView must
 * run first: it looks up every widget and stores the network name, type and subtype, and until
 * then the view fields are null. Download and upload readings come in through the two gauge update
 * methods while each phase runs. resetValuesForGuage then lowers the needle in steps and writes
 * the phase's final figure into its result row. The perform and stop methods switch icons, colours
 * and blinking animations for each phase. The completion and failure paths hand off to the
 * presenter, or end the activity after the user confirms.
 */
package com.welvador.casa.speedtest.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.speedtest.beans.TestType;
import com.welvador.casa.speedtest.fragment.SpeedTestResultFragment;
import com.welvador.casa.speedtest.gauge.CustomGauge;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.speedtest.presenter.SpeedTestFragmentPresenterImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;
import com.welvador.expose.PassiveExposeApi;

import java.text.DecimalFormat;

import jp.co.valvilio.mobile.R;

public class SpeedTestFragmentViewImpl implements SpeedTestFragmentView {

    /**
     * Used as a prefix in every log line so entries from this class can be found.
     */
    private static final String TAG = "SpeedTestFragmentViewImpl";
    private Context mContext;
    /**
     * Alpha animations live in fields so the stop methods and onDestroy can cancel the exact
     * instance that was started.
     */
    private Animation animLatecny;
    private boolean isReverseForLatency;
    private Animation animDl;
    private Animation animUl;
    /**
     * Formats readings with exactly two decimals, so 12.3 shows as "12.30" and 45.678 as "45.68";
     * the update methods re-create it if it is ever null.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private TextView tvLatencyValue;
    private TextView tvLatencyText;
    private TextView tvLatencyUnit;
    private TextView blinkTextViewConnecting;
    private Animation animCheckConnection;
    private TextView tvDlUlValueView;
    private TextView tvUnitDlUl;
    private TextView tvDlText;
    private TextView tvDlValue;
    private TextView tvDlUnit;
    private TextView tvUlText;
    private TextView tvUlValue;
    private TextView tvUlUnit;
    private TextView tvJitterValue;
    private TextView tvJitterUnit;
    private TextView tvJitterTitle;
    private TextView tvTitleDlUl;
    private CustomGauge customGauge;
    private ImageView imageViewJitter;
    private ImageView imageViewJitterBlue;
    private ImageView imageViewDownload;
    private ImageView imageViewDownloadBlue;
    private ImageView imageViewUpload;
    private ImageView imageViewUploadBlue;

    private LinearLayout llDownload;
    private LinearLayout llUpload;
    private SpeedTestFragmentPresenterImpl speedTestFragmentPresenterImpl;

    private CommonDialog speedTestFailedDialog;
    /**
     * Filled by initializeView and passed unchanged to the presenter when the test completes; each
     * stays null if initialization fails before reaching it.
     */
    private String networkName = null;
    private String networkType = null;
    private String networkSubType = null;

    /**
     * Only stores the context and presenter; no view is touched until initializeView is called
     * with the inflated layout.
     */
    public SpeedTestFragmentViewImpl(Context mContext, SpeedTestFragmentPresenterImpl fragmentPresenterImpl) {
        this.mContext = mContext;
        this.speedTestFragmentPresenterImpl = fragmentPresenterImpl;
    }
    private Logger logger = Logger.withTag(SpeedTestFragmentPresenterImpl.class.getSimpleName());

    @SuppressLint("SetTextI18n")
    @Override
    public void initializeView(View view) {
        // Any exception here is only logged, so fields assigned after the failing step stay null
        // and later methods rely on their own null checks or catches.
        try {
            llDownload = view.findViewById(R.id.llDownload);
            llUpload = view.findViewById(R.id.llUpload);
            imageViewJitter = (ImageView) view.findViewById(R.id.jitterGray);
            imageViewJitterBlue = (ImageView) view.findViewById(R.id.jitterBlue);
            customGauge = (CustomGauge) view.findViewById(R.id.gauge);
            tvLatencyValue = (TextView) view.findViewById(R.id.tv_latencyValue);
            tvLatencyText = (TextView) view.findViewById(R.id.tv_latencyText);
            tvLatencyUnit = (TextView) view.findViewById(R.id.tv_latencyUnit);
            blinkTextViewConnecting = (TextView) view.findViewById(R.id.blinkTextView);
            imageViewDownload = (ImageView) view.findViewById(R.id.downloadGrey);
            imageViewDownloadBlue = (ImageView) view.findViewById(R.id.downloadBlue);
            imageViewUpload = (ImageView) view.findViewById(R.id.uploadGrey);
            imageViewUploadBlue = (ImageView) view.findViewById(R.id.uploadBlue);
            tvDlUlValueView = (TextView) view.findViewById(R.id.dlUlValue);
            tvUnitDlUl = (TextView) view.findViewById(R.id.unitDlUl);
            tvTitleDlUl = (TextView) view.findViewById(R.id.titleDlUl);
            tvDlText = (TextView) view.findViewById(R.id.tv_dlTitle);
            tvDlValue = (TextView) view.findViewById(R.id.tv_dlValue);
            tvDlUnit = (TextView) view.findViewById(R.id.tv_dlUnit);
            tvUlText = (TextView) view.findViewById(R.id.tv_ulTitle);
            tvUlValue = (TextView) view.findViewById(R.id.tv_ulValue);
            tvUlUnit = (TextView) view.findViewById(R.id.tv_ulUnit);
            tvJitterValue = (TextView) view.findViewById(R.id.tv_jitterValue);
            tvJitterUnit = (TextView) view.findViewById(R.id.tv_jitterUnit);
            tvJitterTitle = (TextView) view.findViewById(R.id.tv_jitterTitle);

            // The connecting label starts visible; performCheckConnectionUIOperations makes it
            // blink and stopAnimationForCheckConnectionTest hides it.
            blinkTextViewConnecting.setVisibility(View.VISIBLE);
            TextView tvNetworkName = (TextView) view.findViewById(R.id.tvNetworkName);
            // The connected device's SSID is shown first, but the branch below replaces it either
            // with the Wi-Fi SSID or with a dash.
            tvNetworkName.setText(DeviceHelper.getInstance().getConnectedDevice().getSsid());

            networkName = DeviceHelper.getInstance().getConnectedWifiSsid(mContext);
            // getNetworkType is read as an array whose element 0 is kept as the type and element 1
            // as the subtype; an array shorter than two throws and is logged.
            networkType = MyApplication.get(mContext).getComponent().getSonarBlockerHelper().getNetworkType()[0];
            networkSubType = MyApplication.get(mContext).getComponent().getSonarBlockerHelper().getNetworkType()[1];

            // The upload value and unit stay hidden until resetValuesForGuage reveals them during
            // the download phase.
            tvUlValue.setVisibility(View.GONE);
            tvUlUnit.setVisibility(View.GONE);

            // A quoted SSID such as "\"Home\"" becomes Home after the quotes are stripped.
            if (networkName != null) {
                // SSIDs may come wrapped in quotes
                String networkName1 = networkName.replaceAll("[\"]", "");
                if (networkName1 != null) {
                    tvNetworkName.setText("" + networkName1);
                }
            } else {
                tvNetworkName.setText(mContext.getResources().getString(R.string.dash));
            }
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public SpeedTestResultFragment replaceResultFragment(Context context) {
        SpeedTestResultFragment fragment=null;
        FragmentManager fragmentManager = ((SpeedTestActivity) context).getSupportFragmentManager();

        fragment = new SpeedTestResultFragment();
        SpeedTestHelper.getInstance(mContext).replaceFragment(fragmentManager, fragment);

        return fragment;
    }

    @Override
    public void updateUlGuageValue(int currentValue, double ulValue) {
        try {
            if(customGauge!=null) {
                if (decimalFormat==null)
                decimalFormat = new DecimalFormat("0.00");
                tvDlUlValueView.setText("" + decimalFormat.format(ulValue));
                if (speedTestFragmentPresenterImpl.isUploadRunning())
                    customGauge.setValue(currentValue, "UPLOAD");
            }
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void updateDlGuageValue(int currentValue, double dlValue) {
        try {
            if(customGauge!=null) {
                if (decimalFormat==null)
                    decimalFormat = new DecimalFormat("0.00");
                tvDlUlValueView.setText("" + decimalFormat.format(dlValue));
                if (speedTestFragmentPresenterImpl.isDownloadRunning())
                    customGauge.setValue(currentValue, "DOWNLOAD");
            }
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void resetValuesForGuage(TestType testType, Double value) {
        try {
            logger.i(""+TAG + " reset gauge________" );
            if (customGauge != null) {
                // NOTHING zeroes the gauge first, so the step below also lands at or below zero
                // and only clears the display without writing a result.
                if (testType== TestType.NOTHING)
                    customGauge.setValue(0, "GuageDrop");

                if (decimalFormat == null)
                    decimalFormat = new DecimalFormat("0.00");
                int currentValue;
                // These branches act only when the needle is already at zero when the call
                // arrives; apart from logging, the one visible effect is revealing the upload row
                // for DOWNLOAD.
                if (customGauge.getValue() <= 0) {
                    if (testType == TestType.LATENCY_TEST) {
                        logger.i(""+TAG + " reset gauge 1________" + testType);
                    } else if (testType == TestType.DOWNLOAD) {
                        logger.i(""+TAG + " reset gauge 2________" + testType);
                        tvUlValue.setVisibility(View.VISIBLE);
                        tvUlUnit.setVisibility(View.VISIBLE);
                    } else if (testType == TestType.UPLOAD) {
                        if ((speedTestFragmentPresenterImpl.isSpeedTestRunning())) {
                            logger.i(""+TAG + " reset gauge 3________" + testType+" networkType "+networkType+" networkSubType "+networkSubType+" networkName "+networkName);
                        }
                    }
                }
                logger.i(""+"Custom Gauge________"+customGauge.getValue());
                currentValue = customGauge.getValue();
                logger.i(""+"currentValue________"+currentValue);
                // drop the gauge step by step
                currentValue = currentValue - 4;
                logger.i(""+"currentValue 1________"+currentValue);
                // value is formatted only for DOWNLOAD and UPLOAD; a null value there makes the
                // format call throw, which the outer catch logs.
                if (currentValue <= 0) {
                    if (testType == TestType.DOWNLOAD) {
                        logger.i(""+TAG + " set download________ testType: "+testType+" decimal: "+decimalFormat.format(value)+" "+value);
                        tvDlValue.setText("" + decimalFormat.format(value));
                    } else if (testType == TestType.UPLOAD) {
                        logger.i(""+TAG + " set upload________ testType: "+testType+" decimal: "+decimalFormat.format(value)+" "+value);
                        tvUlValue.setText("" + decimalFormat.format(value));
                    }
                    customGauge.setValue(0, "GuageDrop");
                    tvDlUlValueView.setText("0.0");

                } else {
                    logger.i(""+" currentValue<=0________ "+currentValue);
                    customGauge.setValue(currentValue, "GuageDrop");
                    tvDlUlValueView.setText("" + decimalFormat.format(currentValue));
                }
            }
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void onSpeedTestCompleted(String jsonString) {
        // Passes along the network details captured in initializeView, so this must follow a
        // successful initializeView for them to be non-null.
        speedTestFragmentPresenterImpl.setFinalResultAndUpload(networkType,networkSubType,networkName,jsonString,this);
    }

    @Override
    public void stopAnimationForCheckConnectionTest() {
        try {
            // Cancels the blink but keeps the animation reference; only onDestroy clears it.
            stopAnimationForBlinkForConnecting();
            blinkTextViewConnecting.setVisibility(View.GONE);
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void performCheckConnectionUIOperations() {
        try {
            // A fade from transparent to opaque over 500 ms, reversed and repeated forever, gives
            // one full blink every second after a 20 ms start offset.
            animCheckConnection = new AlphaAnimation(0.0f, 1.0f);
            animCheckConnection.setDuration(500);
            animCheckConnection.setStartOffset(20);
            animCheckConnection.setRepeatMode(Animation.REVERSE);
            animCheckConnection.setRepeatCount(Animation.INFINITE);
            blinkTextViewConnecting.startAnimation(animCheckConnection);
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void performDownloadUIOperations() {
        try {
            logger.i(TAG + "____DL UI operation");
            // Shows the live reading and unit, and swaps the grey download and jitter icons for
            // their blue versions to mark them active.
            tvDlUlValueView.setVisibility(View.VISIBLE);
            tvUnitDlUl.setVisibility(View.VISIBLE);
            imageViewDownload.setVisibility(View.GONE);
            imageViewDownloadBlue.setVisibility(View.VISIBLE);
            imageViewJitter.setVisibility(View.GONE);
            imageViewJitterBlue.setVisibility(View.VISIBLE);
            tvDlText.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_black));
            blinkAnimationForDownload();
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void performUploadUIOperations() {
        // Unlike most methods here, only Resources.NotFoundException is caught, so other runtime
        // exceptions propagate to the caller.
        try {
            tvDlUlValueView.setVisibility(View.VISIBLE);
            tvUnitDlUl.setVisibility(View.VISIBLE);
            imageViewUpload.setVisibility(View.GONE);
            imageViewUploadBlue.setVisibility(View.VISIBLE);
            tvUlText.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_black));
            blinkAnimationForUpload();
        } catch (Resources.NotFoundException e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void stopDownloadUIOperations() {
        try {
            // Stopping the blink before recolouring leaves the final download text in the resting
            // colours.
            stopBlinkAnimationForDl();
            tvDlText.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_black));
            tvDlValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tvDlUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    @Override
    public void stopUploadUIOperations() {
        try {
            stopBlinkAnimationForUl();
            tvUlText.setTextColor(ContextCompat.getColor(mContext, R.color.color_light_black));
            tvUlValue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tvUlUnit.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } catch (Resources.NotFoundException e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    /**
     * Cancels and nulls each animation that was created; the stop methods only cancel, so this is
     * where the references are released.
     */
    public void onDestroy() {
        if (animCheckConnection != null) {
            animCheckConnection.cancel();
            animCheckConnection = null;
        }

        if (animDl != null) {
            animDl.cancel();
            animDl = null;
        }
        if (animUl != null) {
            animUl.cancel();
            animUl = null;
        }
    }

    @Override
    public void speedTestFailureDialog() {
        try {
            if (speedTestFailedDialog != null){
                speedTestFailedDialog=null;
            }

            speedTestFailedDialog = new CommonDialog(mContext,
                    mContext.getResources().getString(R.string.internet_speed_test_failed), mContext.getResources().getString(R.string.an_unexpected_error_occured), mContext.getResources().getString(R.string.ok), "", true, new ICommonDialogCallBack() {
                @Override
                public void onPositiveButtonClick() {
                    try {
                        // Stopping the test and clearing the running flag are attempted before the
                        // dialog closes, so a later start sees no test in progress.
                        PassiveExposeApi.init().stopSpeedTest(mContext);
                        speedTestFragmentPresenterImpl.setSpeedTestRunning(false);
                    } catch (Exception e) {
                        // A failure in stopping the test is logged. The dialog is still dismissed
                        // and the activity finished.
                        logger.e(TAG + "______" + e.getMessage()+"\n", e);
                    }
                    speedTestFailedDialog.dismissDialog();
                    // Clearing the visibility flag before finishing keeps the result fragment's
                    // static state from reporting a screen that is gone; mContext must be a
                    // SpeedTestActivity for the finish cast.
                    SpeedTestResultFragment.setIsResultFragmentVisible(false);

                    ((SpeedTestActivity)mContext).finish();
                }

                @Override
                public void onNegativeButtonClick() {

                }
            });
            speedTestFailedDialog.setCancelable(false);
            speedTestFailedDialog.show();

        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    private void blinkAnimationForDownload() {
        try {

            // Same one-second blink as the connecting label, applied to the blue download icon
            // that performDownloadUIOperations has just made visible.
            animDl = new AlphaAnimation(0.0f, 1.0f);
            animDl.setDuration(500);
            animDl.setStartOffset(20);
            animDl.setRepeatMode(Animation.REVERSE);
            animDl.setRepeatCount(Animation.INFINITE);
            imageViewDownloadBlue.startAnimation(animDl);
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    private void blinkAnimationForUpload() {
        try {

            // Same blink applied to the blue upload icon shown by performUploadUIOperations.
            animUl = new AlphaAnimation(0.0f, 1.0f);
            animUl.setDuration(500);
            animUl.setStartOffset(20);
            animUl.setRepeatMode(Animation.REVERSE);
            animUl.setRepeatCount(Animation.INFINITE);
            imageViewUploadBlue.startAnimation(animUl);
        } catch (Exception e) {
            logger.e(TAG + "______" + e.getMessage()+"\n", e);
        }
    }

    private void stopAnimationForBlinkForConnecting() {
        // The null check covers a stop request arriving before the animation was ever started.
        if (animCheckConnection != null) {
            animCheckConnection.cancel();
        }
    }

    private void stopBlinkAnimationForDl() {
        // animDl is null until the first download phase, so this check makes an early stop a
        // no-op.
        if (animDl != null) {
            animDl.cancel();
        }

    }

    private void stopBlinkAnimationForUl() {
        // animUl is null until the first upload phase, so this check makes an early stop a no-op.
        if (animUl != null) {
            animUl.cancel();
        }
    }


}
