/*
 * Contract for the result view: one call fills in the finished speed-test results.
 */
package com.welvador.casa.speedtest.view;

public interface ResultFragmentViewInteractor {

    void showSpeedTestResult();
}
