/*
 * Contract for the running-test screen. It covers binding views, and starting and stopping the UI
 * for the connection-check, download and upload phases. It also covers feeding gauge updates with
 * a percent and a corrected byte value, showing a failure dialog, swapping in the result fragment,
 * and reporting completion with an operator string.
 */
package com.welvador.casa.speedtest.view;

import android.content.Context;
import android.view.View;

import com.welvador.casa.speedtest.beans.TestType;
import com.welvador.casa.speedtest.fragment.SpeedTestResultFragment;

public interface SpeedTestFragmentView {

    void initializeView(View view);

    void performCheckConnectionUIOperations();

    void performDownloadUIOperations();

    void stopDownloadUIOperations();

    void performUploadUIOperations();

    void stopUploadUIOperations();

    void stopAnimationForCheckConnectionTest();

    void updateDlGuageValue(int percent, double correctedBytes);

    void updateUlGuageValue(int percent, double correctedBytes);

    void speedTestFailureDialog();

    SpeedTestResultFragment replaceResultFragment(Context context);

    void onSpeedTestCompleted(String operator);

    void resetValuesForGuage(TestType testCheckConnection, Double result);
}
