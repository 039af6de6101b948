package com.welvador.casa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvador.casa.speedtest.fragment.SpeedTestFragment;
import com.welvador.casa.speedtest.helper.SpeedTestHelper;
import com.welvador.casa.speedtest.view.SpeedTestActivityView;
import com.welvador.casa.speedtest.view.SpeedTestActivityViewImpl;

import jp.co.valvilio.mobile.databinding.ActivitySpeedTestBinding;

/**
 * Hosts the speed test: the test fragment with its gauge, then the result fragment. Started by
 * SpeedTestHelper.performSpeedTest with the extra is_from_device_info.
 */
public class SpeedTestActivity extends AppCompatActivity {

    private SpeedTestActivityView speedTestActivityView;
    private SpeedTestFragment speedTestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySpeedTestBinding binding = ActivitySpeedTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SpeedTestHelper.getInstance(this).setFromDeviceInfo(getIntent().getBooleanExtra("is_from_device_info", false));
        speedTestActivityView = new SpeedTestActivityViewImpl(this);
        speedTestActivityView.initializeView(binding.getRoot());
        speedTestFragment = speedTestActivityView.addSpeedTestFragment(this);
    }

    @Override
    public void onBackPressed() {
        speedTestActivityView.openBackButtonDialog(speedTestFragment);
    }
}
