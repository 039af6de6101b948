/*
 * Runs a network speed test screen: it builds a presenter and view, starts the test through
 * PassiveExposeApi with the connected device's serial number, and receives the SDK's callbacks as
 * a DataCollectionCallBack. Status strings move a phase marker (testingType) between connection
 * check, download and upload, and that marker decides whether each per-second JSON result is read
 * as a download or an upload speed. Parsed speeds are posted to the gauges on the UI thread, and a
 * JSON response with status Failure opens a failure dialog. The lifecycle order matters: onCreate
 * sets mContext and config, onCreateView builds the presenter and view, and only then does
 * onActivityCreated start the test.
 */
package com.welvador.casa.speedtest.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.callback.DataCollectionCallBack;
import com.welvador.casa.activity.SpeedTestActivity;
import com.welvador.casa.speedtest.beans.TestType;
import com.welvador.casa.speedtest.presenter.SpeedTestFragmentPresenterImpl;
import com.welvador.casa.speedtest.view.SpeedTestFragmentViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.expose.Config;
import com.welvador.expose.PassiveExposeApi;

import java.util.List;

import jp.co.valvilio.mobile.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeedTestFragment extends Fragment implements DataCollectionCallBack {

    /**
     * The hosting activity; the runOnUiThread calls cast it to SpeedTestActivity, so this fragment
     * must be hosted there.
     */
    private Context mContext;
    private SpeedTestFragmentViewImpl speedTestFragmentView;
    private SpeedTestFragmentPresenterImpl speedTestFragmentPresenter;
    /**
     * Set to this fragment in onCreate and handed to the SDK, so every test callback lands in the
     * methods below.
     */
    private DataCollectionCallBack mDataCollectionCallBack;
    private Config config;
    private Logger logger = Logger.withTag("SpeedTestFragment");
    /**
     * Static, so the current phase is shared by every instance and outlives a recreated fragment;
     * it starts as NOTHING and only onSpeedTestStatus changes it.
     */
    private static TestType testingType = TestType.NOTHING;
    /**
     * Latest per-second speeds, also passed to resetValuesForGuage as the final reading when each
     * phase ends.
     */
    private double finalDl = 0.0, finalUl = 0.0;

    /**
     * Number of per-second samples drawn per phase; they are only incremented, so after 16 samples
     * further values are parsed but no longer drawn for the fragment's lifetime.
     */
    private int dlDataCount = 0, ulDataCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speed_test, container, false);
        // Relies on mContext, which onCreate sets before onCreateView runs.
        speedTestFragmentPresenter = new SpeedTestFragmentPresenterImpl(mContext);
        speedTestFragmentView = new SpeedTestFragmentViewImpl(mContext, speedTestFragmentPresenter);
        speedTestFragmentView.initializeView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mDataCollectionCallBack = this;
        config = new Config();
    }

    /**
     * Perform initial operations
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception here is logged and rethrown unchecked, so the test is not started and the
        // failure escapes the lifecycle callback.
        try {
            config.setDeviceSerialNumber(DeviceHelper.getInstance().getConnectedDevice().getSerialNumber());
            logger.i("WifiSerialNumber __________" + DeviceHelper.getInstance().getConnectedDevice().getSerialNumber());
            // Started after onCreateView, so the view and presenter exist when the first callbacks
            // arrive.
            PassiveExposeApi.init().startSpeedTest(mContext, config, mDataCollectionCallBack);
        } catch (Exception e) {
            logger.e(e);
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onResult(String response) {
        logger.i(" onResult___________" + response);
        speedTestFragmentView.onSpeedTestCompleted(response);
    }

    /**
     * Maps the SDK's status text to a phase and its UI changes; unknown statuses are ignored and
     * iterationId is only logged.
     */
    @Override
    public void onSpeedTestStatus(String status, int iterationId) {
        logger.i(" onSpeedTestStatus___________" + status + " " + iterationId);
        switch (status) {
            case "Check Connection"://checkConnection
                logger.i(" Check Connection _____________________");
                testingType = TestType.LATENCY_TEST;

                break;
            case "Start test"://StartTest
                logger.i(" Start test _____________________");
                speedTestFragmentPresenter.setSpeedTestRunning(true);
                // With NOTHING, per-second results that arrive before the download status falls to
                // the default case and is dropped.
                testingType = TestType.NOTHING;
                speedTestFragmentView.performCheckConnectionUIOperations();

                break;
            case "Download is running"://downloadStarted

                logger.i(" Download is running _____________________");
                testingType = TestType.DOWNLOAD;

                speedTestFragmentPresenter.setDownloadRunning(true);


                speedTestFragmentView.stopAnimationForCheckConnectionTest();

                speedTestFragmentView.performDownloadUIOperations();
                break;
            case "Upload is running"://uploadStarted
                logger.i(" Upload is running _____________________");
                testingType = TestType.UPLOAD;
                speedTestFragmentPresenter.setDownloadRunning(false);
                // Clears the gauge, stops the download animation, then hands the last download
                // reading finalDl to resetValuesForGuage before the upload UI starts; the download
                // flag is cleared before the upload flag is set.
                speedTestFragmentView.resetValuesForGuage(TestType.NOTHING, 0.0);

                speedTestFragmentView.stopDownloadUIOperations();
                speedTestFragmentView.resetValuesForGuage(TestType.DOWNLOAD, finalDl);

                speedTestFragmentPresenter.setUploadRunning(true);
                speedTestFragmentView.performUploadUIOperations();
                break;

            case "Test Complected"://testComplected
                logger.i(" Test Complected _____________________");
                // testingType is left at UPLOAD here, so any per-second result after this status
                // still goes down the upload path.
                speedTestFragmentPresenter.setUploadRunning(false);
                speedTestFragmentView.resetValuesForGuage(TestType.NOTHING, 0.0);

                speedTestFragmentView.stopUploadUIOperations();
                speedTestFragmentView.resetValuesForGuage(TestType.UPLOAD, finalUl);
                break;
            default:

        }
    }

    /**
     * Parses on the calling thread and posts only the gauge update to the UI thread. Example: in
     * DOWNLOAD, {"dlValue": 42.7} sets finalDl to 42.7 and the gauge gets 42 and 42.7; note the
     * upload key is "UlValue", and case matters in JSON keys.
     */
    @Override
    public void onResultPerSecond(String response) {
        logger.i(" onResultPerSecond___________" + response + " " + testingType);
        switch (testingType) {


            case DOWNLOAD:
                finalDl = getDlUlValue(response, "dlValue");

                ((SpeedTestActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gaugeHandlingForDownload(finalDl);
                        dlDataCount++;
                    }
                });
                break;
            case UPLOAD:

                finalUl = getDlUlValue(response, "UlValue");

                ((SpeedTestActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        gaugeHandlingForUpload(finalUl);
                        ulDataCount++;
                    }
                });
                break;
            default:

        }
    }

    @Override
    public void onResponse(String response) {
        logger.i("onResponse___________" + response);
        if (!TextUtils.isEmpty(response)) {
            String finalResponse = getStatusAnsResponse(response);
            logger.i("finalResponse___________" + finalResponse);
            if (!TextUtils.isEmpty(finalResponse)) {
                if (finalResponse.contains("Failure")) {
                    String[] msg = finalResponse.split(":", -1);
                    logger.i("Msg___________" + msg[1]);
                    ((SpeedTestActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            speedTestFragmentView.speedTestFailureDialog();

                        }
                    });
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speedTestFragmentView != null) {
            speedTestFragmentView.onDestroy();
        }
    }

    @Override
    public void responseInCaseOfRetryMechanism(List<String> list) {
        logger.i(" responseInCaseOfRetryMechanism___________" + list);
    }

    /**
     * Draws while fewer than 16 samples have been shown, passing the value truncated to int (42.7
     * becomes 42) and unchanged; view exceptions are logged so later posts still run.
     */
    private void gaugeHandlingForDownload(double value) {

        try {


            if (dlDataCount < 16) {

                logger.d("guageHandlingForDownload______" + value);

                speedTestFragmentView.updateDlGuageValue((int) value, value);
            }

        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Same 16-sample limit and error handling as the download path, counted by ulDataCount.
     */
    private void gaugeHandlingForUpload(double value) {
        try {
            if (ulDataCount < 16) {
                logger.d("guageHandlingForUpload__________" + value);

                speedTestFragmentView.updateUlGuageValue((int) value, value);

            }
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Returns the double under the given key, or 0 when the text is not JSON or the key is missing
     * or not numeric, so a broken sample is drawn as 0.
     */
    private double getDlUlValue(String json, String value) {
        double logValue = 0;

        try {
            JSONObject jsonObject = new JSONObject(json);
            double dlUlValue = jsonObject.getDouble(value);
            logger.i("_______key: " + value + "value: " + dlUlValue);
            return dlUlValue;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return logValue;
    }

    /**
     * Returns "Failure:" plus the reason when status is Failure, and null for any other status,
     * for text that is not JSON, or for a Failure without a reason, since getString throws for a
     * missing key.
     */
    private String getStatusAnsResponse(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");

            switch (status) {
                case "Failure":
                    return "Failure:" + jsonObject.getString("reason");
                default:
                    return null;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Both getters return null until onCreateView has run.
     */
    public SpeedTestFragmentPresenterImpl getSpeedTestFragmentPresenter() {
        return speedTestFragmentPresenter;
    }

    public SpeedTestFragmentViewImpl getSpeedTestFragmentView() {
        return speedTestFragmentView;
    }

}
