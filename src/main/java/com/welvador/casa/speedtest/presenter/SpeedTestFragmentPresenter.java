/*
 * Declares the contract a speed-test screen's presenter fulfils: it records whether download and
 * upload are running and which test type is active, and it cancels a test or finishes one by
 * saving the result JSON along with network details.
 */
package com.welvador.casa.speedtest.presenter;

import com.welvador.casa.speedtest.beans.TestType;
import com.welvador.casa.speedtest.view.SpeedTestFragmentViewImpl;

public interface SpeedTestFragmentPresenter {
    public void cancelTask();


    public void setDownloadRunning(boolean b);



    public void setTestType(TestType testType);

    public void setUploadRunning(boolean b);

    public void setFinalResultAndUpload(String networkType, String networkSubtype, String ipAddress, String resultJson, SpeedTestFragmentViewImpl speedTestFragmentView);

    /**
     * Returns a long, which the implementation sets to the inserted history row's id or leaves at
     * 0 when saving fails.
     */
    long setSpeedTestHistoryAtEnd(String networkType, String networkSubtype, String ipAddress, String resultJson, SpeedTestFragmentViewImpl speedTestFragmentView);
}
