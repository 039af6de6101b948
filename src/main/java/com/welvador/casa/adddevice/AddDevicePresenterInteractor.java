package com.welvador.casa.adddevice;

import androidx.annotation.NonNull;

/**
 * <p>Add_Device PresenterInteractor is an interface for communicate to presenter from view
 * class to perform action and communicate with helper classes
 *
 */

public interface AddDevicePresenterInteractor {

    /**
     * Call on resume of activity
     */
    void onResume();

    /**
     * Parse result for device registration and save received details to preferenceHelper
     *
     * @param registrationResult result of rest call for device registration
     */
    void validateLicenceDetail(String registrationResult);

    /**
     * Call on user permission response for marshmallow device
     *
     * @param requestCode  Permission request code sent with permission request
     * @param permissions  Permission request
     * @param grantResults Permission response
     */
    void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults);

    /**
     * Set user view interaction is enable or disable
     *
     * @param userInteracted is user view interaction enabled or not
     */
    void setUserInteracted(boolean userInteracted);

    /**
     * Open QrScanner for adding Device
     */
    void openQrScannerToAddDevice();
}
