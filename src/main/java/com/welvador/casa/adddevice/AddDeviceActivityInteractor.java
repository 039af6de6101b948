package com.welvador.casa.adddevice;

import android.view.Menu;

import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.utils.ApplicationActivityInteractor;

import java.util.List;

/**
 * AddDeviceActivityInteractor is an interface for communicate from
 * AddDeviceView and AddDevicePresenter and
 *
 */

public interface AddDeviceActivityInteractor extends ApplicationActivityInteractor {
    //Interactor for communicate from AddDevicePresenter to AddDeviceView
    interface AddDeviceViewInteractor {

        //Setting button manage when user is allowed to click
        void manageAddDeviceClick(boolean isEnable);

        //Setting delete button manage when user is allowed to click
        void manageDeleteDeviceClick(boolean isEnable);

        void setAdapterToList(List<DeviceDetail> deviceList);

        void hideGridView();

        void showGridView();

        void showDeleteDeviceIcon();

        void clickOnGoToHome();

        void onAddDeviceButtonClicked();

        /**
         * Called when control returns from another activity; the implementation checks the Wi-Fi
         * connection and marks the connected device as connected or not.
         */
        void manageOnActivityResultForAndroid10();

        void openRequestCameraPermissionDialog();

        void showAddDeviceIcon();

        void loadDeviceList();

        /**
         * Called with the prepared options menu so the view can cache its items.
         */
        void onPreparedOptionMenu(Menu menu);
    }
}
