package com.welvador.casa.speedtest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.speedtest.view.ResultFragmentViewImpl;

import jp.co.valvilio.mobile.R;

/**
 * Shows the result of the finished speed test. The static flag tells the activity's close button
 * that the result, not a running test, is on screen.
 */
public class SpeedTestResultFragment extends Fragment {

    private static boolean isResultFragmentVisible;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_speed_test_result, container, false);
        new ResultFragmentViewImpl(getActivity(), view).showSpeedTestResult();
        setIsResultFragmentVisible(true);
        return view;
    }

    public static boolean isIsResultFragmentVisible() {
        return isResultFragmentVisible;
    }

    public static void setIsResultFragmentVisible(boolean isResultFragmentVisible) {
        SpeedTestResultFragment.isResultFragmentVisible = isResultFragmentVisible;
    }
}
