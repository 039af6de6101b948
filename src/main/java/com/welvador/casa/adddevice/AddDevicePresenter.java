/*
 * Drives the add-device screen's resume and permission flow and registers the device for a
 * licence. onResume and onRequestPermissionsResult decide whether to call manageOnResume. That
 * method re-enables the add button through the view interactor and asks the registration helper to
 * register the device, with validateLicenceDetail as the callback. The isFromOnResume flag links
 * the two entry points: a camera grant that arrives after a held-back resume continues the release
 * permission check instead of opening the QR scanner.
 */
package com.welvador.casa.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.deviceregistration.bean.LicenceDetail;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MarshmallowHelper;

import jp.co.valvilio.mobile.R;

/**
 * <p> AddDevicePresenter is implementation of AddDevicePresenterInteractor for AddDeviceView
 * class to perform action on click of UI and communicate with helper classes
 *
 */

public class AddDevicePresenter implements AddDevicePresenterInteractor {
    private final Context mContext;
    private Logger logger = Logger.withTag("AddDevicePresenter");
    /**
     * Stored by setUserInteracted. Together with isAddButtonClicked it decides whether onResume
     * must wait for the camera permission before refreshing.
     */
    private boolean isUserInteracted;
    /**
     * Set when onResume skipped the refresh for lack of camera permission. onRequestCamera reads
     * and clears it, so a later grant resumes the permission check instead of opening the scanner.
     */
    private boolean isFromOnResume;
    private boolean isAddButtonClicked;
    private AddDeviceActivityInteractor addDeviceActivityInteractor;
    private AddDeviceActivityInteractor.AddDeviceViewInteractor addDeviceViewInteractor;

    public AddDevicePresenter(Context context, AddDeviceActivityInteractor inactor,
                              AddDeviceActivityInteractor.AddDeviceViewInteractor viewInteractor) {
        this.mContext = context;
        this.addDeviceActivityInteractor = inactor;
        this.addDeviceViewInteractor = viewInteractor;

    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void onResume() {
        MyApplication.get(mContext).getComponent().getAppHelper().createLocationRequest(
                mContext, 1);
        // Only one case holds back manageOnResume: the user interacted, the add button was clicked
        // and the camera permission is missing. Every other path refreshes at once.
        if (isUserInteracted) {
            if (isAddButtonClicked) {
                if (MarshmallowHelper.getInstance().isPermissionGrantedForCamera()) {
                    manageOnResume();
                } else {
                    logger.d("Permission OnResume " + 1);
                    isFromOnResume = true;

                }
            } else {
                manageOnResume();
            }
        } else {
            manageOnResume();
        }
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // For request code 101, any denied entry finishes the activity. The refresh runs only
            // when the last entry is reached without a denial and the helper reports all
            // permissions granted. For example, grants of [granted, granted] reach i = 1 and then
            // check isAllPermissionGranted. An empty permissions array does nothing.
            case 101:
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        addDeviceActivityInteractor.finishActivity();
                    } else if (i == permissions.length - 1) {

                        if (MarshmallowHelper.getInstance().isAllPermissionGranted()) {
                            manageOnResume();
                        }
                    }
                }
                break;
            case MarshmallowHelper.REQUEST_CAMERA_PERMISSION:
                onRequestCamera(grantResults);
                break;
            default:
                break;
        }
    }

    /**
     * Manage permission response while activity resume or when user request to add device
     *
     * @param grantResults Permission response result
     */
    private void onRequestCamera(@NonNull int[] grantResults) {
        // An empty grantResults array is not treated as a denial and falls into the else branch.
        // On denial the add button is re-enabled so the user can try again, and a long toast
        // explains why.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            logger.d("Permission onRequest " + 1);
            addDeviceViewInteractor.manageAddDeviceClick(true);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
        } else {
            // The flag is cleared before continuing, so the next grant result opens the scanner
            // rather than repeating the resume check.
            if (isFromOnResume) {
                isFromOnResume = false;
                managePermissionForRelease();
            } else {
                openQrScannerToAddDevice();
            }
        }
    }

    /**
     * Manage permission for activity resume in debug environment
     */
    private void managePermissionForDebug() {
        if (MarshmallowHelper.getInstance().isAllPermissionGranted() && MarshmallowHelper.getInstance().checkWriteStoragePermissionGranted()) {
            manageOnResume();
        } else {
            MarshmallowHelper.getInstance().requestDebugPermissions((Activity) mContext);
        }
    }

    /**
     * Manage permission for activity resume in release environment
     */
    private void managePermissionForRelease() {

        if (MarshmallowHelper.getInstance().isAllPermissionGranted()) {
            manageOnResume();
        } else {
            MarshmallowHelper.getInstance().requestPermissions((Activity) mContext);
        }
    }

    /**
     * Enable button and refresh data for activity Resume
     */
    private void manageOnResume() {
        // The button is enabled before registration starts, so the screen stays usable while the
        // registration request is pending.
        addDeviceViewInteractor.manageAddDeviceClick(true);
        MyApplication.get(mContext).getComponent().getDeviceRegistrationHelper().registerDevice(this::validateLicenceDetail);
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void validateLicenceDetail(String serverResponse) {
        // Any exception, including one from malformed JSON, is logged and swallowed, leaving the
        // stored IDs unchanged.
        try {
            if (MyApplication.get(mContext).getComponent().getDeviceRegistrationHelper().isValidDeviceIdResponseFromServer(serverResponse)) {
                LicenceDetail licenceDetail = new Gson().fromJson(serverResponse, LicenceDetail.class);
                // IDs are saved only when four checks pass: the response passes the server check
                // and parses to a non-null object, its status is SUCCESS in any letter case, and
                // both the device and licence IDs pass validateString.
                if (licenceDetail != null
                        && "SUCCESS".equalsIgnoreCase(licenceDetail.getStatus())
                        && MyApplication.get(mContext).getComponent().getDeviceRegistrationHelper().validateString(licenceDetail.getDeviceId())
                        && MyApplication.get(mContext).getComponent().getDeviceRegistrationHelper().validateString(licenceDetail.getLicenseId())) {
                    MyApplication.get(mContext).getComponent().getPreferenceHelper().setDeviceLicenceId(licenceDetail.getDeviceId(), licenceDetail.getLicenseId());
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }

    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void setUserInteracted(boolean userInteracted) {
        isUserInteracted = userInteracted;
    }

    /**
     * {@inheritdoc}
     */
    @Override
    public void openQrScannerToAddDevice() {
        MyApplication.get(mContext).getComponent().getAppHelper().openActivity(mContext, ScannedBarcodeActivity.class);
    }

}
