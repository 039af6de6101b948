/*
 * Declares the calls a device-info screen view exposes: view, listener and presenter setup,
 * filling room, internet-status and speed-test data, showing the saved-device list,
 * add/view-device actions, and activity-result handling.
 */
package com.welvador.casa.deviceinfo;

import android.view.View;

import com.welvador.casa.bean.DeviceDetail;

import java.util.List;

public interface DeviceInfoActivityInteractor {

    void initialized(View mView);

    void setListener(View.OnClickListener mListener);

    void setPresenter(DeviceInfoPresenterInteractor mPresenter);

    void manageProductImage();

    void setRoomData();

    void setAdapterToList(List<DeviceDetail> deviceDetailList);

    void showHideDeviceListView(boolean show);

    void manageInternetStatusText(String internetText);

    void setInternetStatus(String selection);

    void clickToViewAddedDeviceList();

    void clickToAddNewDevice();

    void setSpeedTestData();

    void onActivityResultCalled();
}
