/*
 * Contract for the speed-test activity's view: installing the test fragment, binding the activity
 * layout, and handling a close request.
 */
package com.welvador.casa.speedtest.view;

import android.content.Context;
import android.view.View;

import com.welvador.casa.speedtest.fragment.SpeedTestFragment;

public interface SpeedTestActivityView {

    SpeedTestFragment addSpeedTestFragment(Context context);

    void initializeView(View view);

    void openBackButtonDialog(SpeedTestFragment speedTestFragment);

}
