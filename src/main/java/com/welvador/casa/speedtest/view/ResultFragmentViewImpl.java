/*
 * Renders the speed-test result screen. It binds the layout's views and fills latency, download,
 * upload, jitter, network type and network name from the SpeedTestHelper singleton's history
 * values. It then shows one of three quality panels, chosen by the helper's network strength
 * string. It also handles taps: "test again" starts a new test through the helper and finishes the
 * hosting activity, the show-more row toggles the connection description, and the add-device
 * button triggers the activity's back handling. The context passed in must be a SpeedTestActivity,
 * because click handling casts it to finish or go back.
 */
package com.welvador.casa.speedtest.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.speedtest.fragment.SpeedTestResultFragment;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.utils.Logger;

import jp.co.valvilio.mobile.R;

public class ResultFragmentViewImpl implements ResultFragmentViewInteractor, View.OnClickListener {

    private static final String TAG = "ResultFragmentViewImpl";
    private Context context;
    private Logger logger;

    private LinearLayout llShowMoreLayout;
    private LinearLayout llConnectionDescriptionLayout;
    private TextView tvShowMore;
    private ImageView ivShowMore;
    private LinearLayout llTestAgain;
    private TextView neoAddDevice;

    private AppCompatTextView tvLatencyValue;
    private AppCompatTextView tvDownloadValue;
    private AppCompatTextView tvUploadValue;
    private AppCompatTextView tvJitterValue;

    private LinearLayout llExcellentNetwork;
    private LinearLayout llAverageNetwork;
    private LinearLayout llPoorNetwork;
    private AppCompatTextView tvNetworkStatus;

    private AppCompatImageView ivGreenTick;
    private AppCompatImageView ivBlueTick;
    private AppCompatImageView ivRedTick;

    private TextView tvNetworkName;
    private TextView tvNetworkType;


    //Constructor
    public ResultFragmentViewImpl(Context context,View view) {
        // The context is kept for string, colour and drawable lookups and for the activity casts
        // in click handling.
        this.context = context;
        logger = Logger.withTag(TAG);
        // Views must be bound before setListener runs, because it registers this object on three
        // fields that initializeView assigns; swapping the two calls would hit null references.
        initializeView(view);
        setListener();
    }

    private void initializeView(View view) {
        llShowMoreLayout = view.findViewById(R.id.llShowMoreLayout);
        llConnectionDescriptionLayout = view.findViewById(R.id.llConnectionDescriptionLayout);
        tvShowMore = view.findViewById(R.id.tvShowMore);
        ivShowMore = view.findViewById(R.id.ivShowMore);
        llTestAgain = view.findViewById(R.id.llTestAgain);
        neoAddDevice = view.findViewById(R.id.neoAddDevice);
        tvLatencyValue = view.findViewById(R.id.tvLatencyValue);
        tvDownloadValue = view.findViewById(R.id.tvDownloadValue);
        tvUploadValue = view.findViewById(R.id.tvUploadValue);
        tvJitterValue = view.findViewById(R.id.tvJitterValue);
        llExcellentNetwork = view.findViewById(R.id.llExcellentNetwork);
        llAverageNetwork = view.findViewById(R.id.llAverageNetwork);
        llPoorNetwork = view.findViewById(R.id.llBadNetwork);
        tvNetworkStatus = view.findViewById(R.id.tvNetworkStatus);
        ivGreenTick = view.findViewById(R.id.ivGreenTick);
        ivBlueTick = view.findViewById(R.id.ivBlueTick);
        ivRedTick = view.findViewById(R.id.ivRedRightTick);
        tvNetworkName = view.findViewById(R.id.tvNetworkName);
        tvNetworkType = view.findViewById(R.id.tvNetworkType);

        // The add-device button is only made visible here, when the helper reports that the test
        // was started from device info; otherwise it keeps the visibility set in the layout.
        if(SpeedTestHelper.getInstance(context).isFromDeviceInfo()){
            neoAddDevice.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void manageShowMoreLayout(){
        // Each tap toggles the description. A visible description is hidden and gets the "show
        // more" label and down arrow; any other state, gone or invisible, is shown with the "show
        // less" label and up arrow.
        if(llConnectionDescriptionLayout.getVisibility() == View.VISIBLE){
            llConnectionDescriptionLayout.setVisibility(View.GONE);
            tvShowMore.setText(context.getString(R.string.show_more));
            ivShowMore.setBackground(context.getDrawable(R.drawable.ic_icon_down_arrow));
        }else{
            llConnectionDescriptionLayout.setVisibility(View.VISIBLE);
            tvShowMore.setText(context.getString(R.string.show_less));
            ivShowMore.setBackground(context.getDrawable(R.drawable.ic_icon_up_arrow));
        }
    }

    private void rePerformSpeedTest(boolean isFromDeviceInfo) {
        // When the helper reports the test is not eligible, the tap does nothing and the screen
        // stays open.
        if(SpeedTestHelper.getInstance(context).isEligibleToPerformSpeedTest(context)){
            SpeedTestHelper.getInstance(context).performSpeedTest(context, isFromDeviceInfo);
            // Clearing the static result-visible flag matters because
            // SpeedTestActivityViewImpl.openBackButtonDialog reads it to decide whether closing
            // needs a stop confirmation.
            SpeedTestResultFragment.setIsResultFragmentVisible(false);
            ((SpeedTestActivity)context).finish();
        }
    }

    private void setListener() {
        llTestAgain.setOnClickListener(this);
        neoAddDevice.setOnClickListener(this);
        llShowMoreLayout.setOnClickListener(this);
    }

    /**
     * Each of the three result methods sets the status text and colour, then shows exactly one
     * quality panel and one tick and hides the other two, so a later call never leaves an earlier
     * state partly visible. The average case is labelled with the "good" string.
     */
    private void showAverageResult(){
        tvNetworkStatus.setText(context.getResources().getString(R.string.good));
        tvNetworkStatus.setTextColor(ContextCompat.getColor(context,R.color.color_5F5FB8));
        llExcellentNetwork.setVisibility(View.GONE);
        llAverageNetwork.setVisibility(View.VISIBLE);
        llPoorNetwork.setVisibility(View.GONE);

        ivGreenTick.setVisibility(View.GONE);
        ivBlueTick.setVisibility(View.VISIBLE);
        ivRedTick.setVisibility(View.GONE);
    }

    private void showExcellentResult() {
        tvNetworkStatus.setText(context.getResources().getString(R.string.excellent));
        tvNetworkStatus.setTextColor(ContextCompat.getColor(context,R.color.color_excellent_network));
        llExcellentNetwork.setVisibility(View.VISIBLE);
        llAverageNetwork.setVisibility(View.GONE);
        llPoorNetwork.setVisibility(View.GONE);

        ivGreenTick.setVisibility(View.VISIBLE);
        ivBlueTick.setVisibility(View.GONE);
        ivRedTick.setVisibility(View.GONE);
    }

    private void showPoorResult() {
        // Failures while updating are logged, not rethrown, so an exception partway through leaves
        // the views in a mixed state.
        try {
            tvNetworkStatus.setText(context.getResources().getString(R.string.poor));
            tvNetworkStatus.setTextColor(ContextCompat.getColor(context, R.color.color_average_network));
            llExcellentNetwork.setVisibility(View.GONE);
            llAverageNetwork.setVisibility(View.GONE);
            llPoorNetwork.setVisibility(View.VISIBLE);

            ivGreenTick.setVisibility(View.GONE);
            ivBlueTick.setVisibility(View.GONE);
            ivRedTick.setVisibility(View.VISIBLE);
        }catch (Exception e){
            logger.e(e);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the three views registered in setListener
        // reach this method, and any other id is ignored.
        switch (view.getId()){
            case R.id.llTestAgain:
                // Passing the helper's current device-info flag keeps the new test's origin the
                // same as the finished one.
                rePerformSpeedTest(SpeedTestHelper.getInstance(context).isFromDeviceInfo());
                break;
            case R.id.llShowMoreLayout:
                manageShowMoreLayout();
                break;
            case R.id.neoAddDevice:
                ((SpeedTestActivity)context).onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void showSpeedTestResult() {
        // The helper is queried afresh for each value. A null history object skips all six fields,
        // and each null field leaves its view's existing text. Numbers go through the app helper's
        // getFormattedDoubleValue before display.
        if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues() != null){
            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getMinLatency() != null){
                tvLatencyValue.setText(MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getMinLatency()));
            }
            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getAvgDlRate() != null){
                tvDownloadValue.setText(MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getAvgDlRate()));
            }
            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getAvgUlRate() != null){
                tvUploadValue.setText(MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getAvgUlRate()));
            }
            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getJitter() != null){
                tvJitterValue.setText(MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getJitter()));
            }

            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getType() != null){
                tvNetworkType.setText(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getType());
            }

            if(SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getSsid() != null){
                String ssid = SpeedTestHelper.getInstance(context).getSpeedTestHistoryValues().getSsid();
                // Double quotes are removed wherever they appear, so a stored "\"Home\"" is shown
                // as Home.
                ssid = ssid.replaceAll("\"","");
                if (ssid != null) {
                    tvNetworkName.setText(ssid);
                }
            }

        }
        // The comparison is exact and case-sensitive. A null or any other string, such as
        // "excellent", matches no branch and leaves the quality panels as the layout or an earlier
        // call set them.
        String result = SpeedTestHelper.getInstance(context).getNetworkStrength();
        if("Excellent".equals(result)){
            showExcellentResult();
        }else if("Average".equals(result)){
            showAverageResult();
        }else if("Poor".equals(result)){
            showPoorResult();
        }
    }
}
