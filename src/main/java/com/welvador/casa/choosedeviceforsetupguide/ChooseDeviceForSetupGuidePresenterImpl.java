/*
 * Decides which screen to show when the user leaves the setup-guide device chooser. It reads
 * navigation flags from the hosting dashboard activity's presenter and view. The first matching
 * flag wins, so a scan-barcode origin pops the back stack before any troubleshoot, menu or home
 * check runs. Only when no flag matches does the current Wi-Fi SSID choose between the home and
 * device info fragments.
 */
package com.welvador.casa.choosedeviceforsetupguide;

import android.content.Context;
import android.content.Intent;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.dashboard.fragment.MenuFragment;
import com.welvador.casa.utils.AppHelper;

public class ChooseDeviceForSetupGuidePresenterImpl implements ChooseDeviceForSetupGuidePresenter {

    /**
     * Must be the DashBoardActivity itself, because every call casts it; any other context type
     * throws ClassCastException.
     */
    private Context mContext;

    public ChooseDeviceForSetupGuidePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void manageBackPressed() {
        if (((DashBoardActivity) mContext).getDashBoardActivityPresenter().isFromScanBarCodeActivity()) {
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
        }else if (((DashBoardActivity) mContext).getDashBoardActivityPresenter().isFromTroubleShoot()) {
            // Coming from troubleshooting restarts the barcode scanner activity instead of
            // swapping a fragment.
            Intent intent = new Intent(mContext, ScannedBarcodeActivity.class);
            mContext.startActivity(intent);
        } else if (((DashBoardActivity) mContext).getDashBoardActivityView().isMenuFragmentOpen()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new MenuFragment(), MenuFragment.class.getSimpleName());

        } else if (((DashBoardActivity) mContext).getDashBoardActivityPresenter().isFromHomeFragment()) {
            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        } else {
            AppHelper appHelper = new AppHelper(mContext);
            // An SSID equal to "<unknown ssid>" opens home, and any other value opens device info.
            if (appHelper.getConnectedDeviceSsid(mContext).equals("<unknown ssid>")) {
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            } else {
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
            }
        }
    }
}
