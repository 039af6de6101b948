/*
 * Presenter for the dashboard activity that picks the fragment shown at launch and decides what
 * the back button does. handleIntent reads the launching Intent's extras. Scanned barcode data
 * leads to a Wi-Fi connection attempt or a device detail screen. Other flags open the manual add,
 * setup guide or software upgrade screens, and otherwise the stored devices for the logged-in easy
 * id choose between DeviceInfoFragment and HomeFragment. A back stack listener registered in the
 * constructor keeps currentFragment set to the visible fragment's simple class name, and
 * manageOnBackPressed branches on that name and on the flags handleIntent sets. The Context must
 * be the DashBoardActivity, because most methods cast it to that class.
 */
package com.welvador.casa.dashboard.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.dashboard.changennetworkpassword.ChangeNetworkPassFragment;
import com.welvador.casa.dashboard.fragment.AddCasaManuallyFragment;
import com.welvador.casa.dashboard.fragment.ChooseDeviceForSetUpGuideFragment;
import com.welvador.casa.dashboard.fragment.ConnectedToCasaFragment;
import com.welvador.casa.dashboard.fragment.CreateSsidFragment;
import com.welvador.casa.dashboard.fragment.DeviceDetailFragment;
import com.welvador.casa.dashboard.fragment.DeviceInfoFragment;
import com.welvador.casa.dashboard.fragment.DeviceSettingFragment;
import com.welvador.casa.dashboard.fragment.DisableWifiFragment;
import com.welvador.casa.dashboard.fragment.EditSsidFragment;
import com.welvador.casa.dashboard.fragment.FactoryResetFragment;
import com.welvador.casa.dashboard.fragment.HomeFragment;
import com.welvador.casa.dashboard.fragment.MenuFragment;
import com.welvador.casa.dashboard.fragment.NetworkSettingFragment;
import com.welvador.casa.dashboard.fragment.ParentalControlFragment;
import com.welvador.casa.dashboard.fragment.ShareWifiNetworkFragment;
import com.welvador.casa.dashboard.fragment.SoftwareUpgradeFragment;
import com.welvador.casa.dashboard.fragment.StaticRoutingFragment;
import com.welvador.casa.dashboard.fragment.WanSettingFragment;
import com.welvador.casa.dashboard.interfaces.DashBoardActivityPresenter;
import com.welvador.casa.dashboard.interfaces.DashBoardActivityView;
import com.welvador.casa.utils.AppHelper;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.DialogLoding;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

/**
 * The type Dash board activity presenter.
 */
public class DashBoardActivityPresenterImpl implements DashBoardActivityPresenter {

    private static final String TAG = "DashBoardActivityPresenterImpl";
    /**
     * Cast to Activity and to DashBoardActivity throughout, so callers must pass the
     * DashBoardActivity itself.
     */
    private Context mContext;
    private DashBoardActivityView dashBoardActivityView;
    /**
     * Starts as HomeFragment's simple name, so a back press before any back stack change takes the
     * finishAffinity branch in manageOnBackPressed.
     */
    private String currentFragment = HomeFragment.class.getSimpleName();
    /**
     * Stays null until setOnBackPressedListener is called, yet several manageOnBackPressed
     * branches call it directly, so the screens using those branches need it set first.
     */
    private ListenOnBackPressed listenOnBackPressed;

    private Logger logger = Logger.withTag(TAG);
    private DialogLoding dialogLoding;
    /**
     * Set when the activity is launched for manual add. manageOnBackPressed reads it on the device
     * detail and setup guide screens and clears it after one pop.
     */
    private boolean isFromScanBarCodeActivity = false;

    /**
     * Set for the setup guide launch; nothing in this class clears it once it is set.
     */
    private boolean isFromTroubleShoot = false;
    /**
     * Kept in a field so the dialog's own button callbacks can dismiss it.
     */
    private CommonDialog commonDialog = null;
    private AppHelper appHelper;
    /**
     * Filled from the Intent extras in handleIntent and read later by connectScannedDevice and by
     * the failure dialog, so they all share this one object.
     */
    private DeviceDetail deviceToConnect;
    private PreferenceHelper preferenceHelper;

    public boolean isFromHomeFragment() {
        return isFromHomeFragment;
    }

    public boolean isFromScanBarCodeActivity() {
        return isFromScanBarCodeActivity;
    }

    public boolean isFromTroubleShoot() {
        return isFromTroubleShoot;
    }

    /**
     * Set only in handleIntent's branch where the user has no stored device.
     */
    private boolean isFromHomeFragment = false;

    /**
     * Instantiates a new Dash board activity presenter.
     *
     * @param mContext               the m context
     * @param dashBoardActivityView the dash board activity view
     */
    public DashBoardActivityPresenterImpl(Context mContext, DashBoardActivityView dashBoardActivityView) {
        this.mContext = mContext;
        this.dashBoardActivityView = dashBoardActivityView;
        dialogLoding = new DialogLoding(mContext);
        // Runs after mContext is assigned, because the listener casts mContext. Registering here
        // lets currentFragment follow every back stack change from the first transaction on.
        initializeBackStackChangedListener();
        appHelper = new AppHelper(mContext);
        // Starts empty; handleIntent fills it before any connection attempt reads its SSID and
        // password.
        deviceToConnect = new DeviceDetail();
        preferenceHelper = new PreferenceHelper(mContext);
    }

    /**
     * Shows the loading dialog and connects to deviceToConnect's SSID with its password. Both
     * outcomes hide the dialog first. Success opens ConnectedToCasaFragment, and failure offers to
     * enter the password manually.
     */
    private void connectScannedDevice() {
        dialogLoding.showDialog();
        ConnectWifi connectWifi = new ConnectWifi(mContext, deviceToConnect.getSsid(), deviceToConnect.getPassword(), new WifiConnectionCallBacks() {
            @Override
            public void connectionFailed() {
                // The loading dialog is hidden before the failure dialog appears, so the two are
                // never shown together.
                dialogLoding.hideDialog();

                showDialogFailedToConnect();
            }

            @Override
            public void connectionSuccess() {
                dialogLoding.hideDialog();
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new ConnectedToCasaFragment(), ConnectedToCasaFragment.class.getSimpleName());
            }
        });
        // The outcome reaches this class only through the two callbacks above; this method returns
        // without waiting for it.
        connectWifi.executeThreadPool();


    }


    /**
     * The positive button opens ChangeNetworkPassFragment with the current SSID and password
     * passed under the keys network_name and network_pass. The negative button only closes the
     * dialog.
     */
    private void showDialogFailedToConnect() {
        commonDialog = new CommonDialog(mContext, mContext.getString(R.string.failed_to_connect), mContext.getString(R.string.could_not_read_the_password_information_correctly), mContext.getString(R.string.enter_password), "", true, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                commonDialog.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("network_name", deviceToConnect.getSsid());
                bundle.putString("network_pass", deviceToConnect.getPassword());
                ChangeNetworkPassFragment changeNetworkPassFragment = new ChangeNetworkPassFragment();
                changeNetworkPassFragment.setArguments(bundle);
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(changeNetworkPassFragment, ChangeNetworkPassFragment.class.getSimpleName());
            }

            @Override
            public void onNegativeButtonClick() {
                commonDialog.dismissDialog();
            }
        });
        // Neither back nor an outside touch closes it, so the user has to pick one of the two
        // buttons.
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }


    /**
     * Checks the extras in a fixed order and acts on the first that matches: is_from naming
     * ScannedBarcodeActivity, is_from_manually equal to true, is_for naming the setup guide
     * fragment, isFromNotification equal to true, then the stored devices. All matches ignore
     * case, so "TRUE" counts as well.
     */
    public void handleIntent() {
        logger.i("___________handleIntent ________");
        Intent intent = ((Activity) mContext).getIntent();
        // The null checks come before equalsIgnoreCase, so a missing extra moves on to the next
        // case instead of throwing.
        if (intent != null && intent.getStringExtra("is_from") != null && intent.getStringExtra("is_from").equalsIgnoreCase(ScannedBarcodeActivity.class.getSimpleName())) {
            deviceToConnect.setSsid(intent.getStringExtra("device_ssid"));
            deviceToConnect.setPassword(intent.getStringExtra("device_password"));
            deviceToConnect.setSerialNumber(intent.getStringExtra("device_serial_number"));
            deviceToConnect.setSecurity(intent.getStringExtra("device_security"));
            deviceToConnect.setDeviceMac(intent.getStringExtra("device_mac_address"));
            // The device gets the default room list and is registered as the connected device
            // before any connection is tried, so later screens can read it whatever the outcome.
            deviceToConnect.setRoomList(DeviceHelper.getInstance().getDefaultRoomList(mContext));
            DeviceHelper.getInstance().setConnectedDevice(deviceToConnect);
            // Taken only on releases newer than Android 9 (API 28).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                logger.i("___________connected wifi and scanned casa is same ________");
                // Quote characters are stripped from the current SSID before a case-insensitive
                // comparison. For example, a reported "\"Home\"" becomes Home, which matches a
                // scanned ssid of HOME.
                if (DeviceHelper.getInstance().getConnectedWifiSsid(mContext).replaceAll("[\"]", "").equalsIgnoreCase(deviceToConnect.getSsid())) {
                    connectScannedDevice();
                } else {
                    logger.i("___________connected wifi and scanned casa is different ________");
                    // The Wi-Fi is on a different network, so the five scanned extras are passed
                    // to DeviceDetailFragment instead of connecting.
                    Bundle bundle = new Bundle();
                    bundle.putString("device_ssid", intent.getStringExtra("device_ssid"));
                    bundle.putString("device_security", intent.getStringExtra("device_security"));
                    bundle.putString("device_password", intent.getStringExtra("device_password"));
                    bundle.putString("device_mac_address", intent.getStringExtra("device_mac_address"));
                    bundle.putString("device_serial_number", intent.getStringExtra("device_serial_number"));
                    DeviceDetailFragment fragment = new DeviceDetailFragment();
                    fragment.setArguments(bundle);
                    openFragment(fragment, fragment.getClass().getSimpleName());
                }
            } else {
                logger.i("___________case android below 9 go for direct connection ________");
                // On Android 9 and below the app connects straight away, whatever network is
                // current.
                connectScannedDevice();
            }

        } else if (intent != null && intent.getStringExtra("is_from_manually") != null && intent.getStringExtra("is_from_manually").equalsIgnoreCase("true")) {
            logger.i("___________case for manually login ________");
            openFragment(new AddCasaManuallyFragment(), AddCasaManuallyFragment.class.getSimpleName());
            // Set after the fragment opens. Back on the device detail or setup guide screen then
            // pops one entry instead of navigating.
            isFromScanBarCodeActivity = true;
        } else if (intent != null && intent.getStringExtra("is_for") != null && intent.getStringExtra("is_for").equalsIgnoreCase(ChooseDeviceForSetUpGuideFragment.class.getSimpleName())) {
            logger.i("___________case for setup guide ________");
            openFragment(new ChooseDeviceForSetUpGuideFragment(), ChooseDeviceForSetUpGuideFragment.class.getSimpleName());
            // With this set, back on the device detail or setup guide screen starts
            // ScannedBarcodeActivity.
            isFromTroubleShoot = true;
        } else if (intent != null && intent.getStringExtra("isFromNotification") != null && intent.getStringExtra("isFromNotification").equalsIgnoreCase("true")){
            logger.i("___________case for software upgrade ________");
            openFragment(new SoftwareUpgradeFragment(), SoftwareUpgradeFragment.class.getSimpleName());
        }
        else {
            logger.i("___________else ________");
            // Any exception in the stored-device path is logged, and then no fragment is opened.
            try {
                List<DeviceDetail> connectedDeviceList = appHelper.getConnectedDevicesList();
                if (connectedDeviceList != null) {
                    logger.i("DashBoardActivityPresenterImpl All Connected devices____" + connectedDeviceList.size());
                    for (int i = 0; i < connectedDeviceList.size(); i++) {
                        logger.i("DashBoardActivityPresenterImpl easy id old____" + connectedDeviceList.get(i).getEasyId());
                    }
                } else {
                    logger.i("DashBoardActivityPresenterImpl All Connected devices____null list");
                }
                // Counts the easy ids stored in the Room database; the branch below depends on
                // this number being zero.
                int easyIdCount = MyApplication.get(mContext).getComponent().getRoomDbHelper().getAllEasyIdCount(mContext);
                if (easyIdCount != 0) {
                    logger.i("DashBoardActivityPresenterImpl easyIdCount ____" + easyIdCount);
                } else {
                    logger.i("DashBoardActivityPresenterImpl easyIdCount ____" + easyIdCount);
                }
                // Devices exist but no easy id is stored, so each device row is tagged with the
                // logged-in user's easy id, keyed by its numeric id. For example, two devices and
                // a count of 0 make two updateEasyId calls.
                if (connectedDeviceList != null && easyIdCount == 0) {
                    logger.i("DashBoardActivityPresenterImpl upgrade case____");
                    for (int i = 0; i < connectedDeviceList.size(); i++) {
                        logger.i("DashBoardActivityPresenterImpl inside update easy id______" + connectedDeviceList.get(i).getId());
                        MyApplication.get(mContext).getComponent().getRoomDbHelper().updateEasyId(mContext, preferenceHelper.getLoginUserEasyId(), String.valueOf(connectedDeviceList.get(i).getId()));
                    }
                }
                logger.i("DashBoardActivityPresenterImpl Easy Id from pref ________" + preferenceHelper.getLoginUserEasyId());

                // The list is reloaded, keeping only the devices stored under the current user's
                // easy id, and it replaces the unfiltered list.
                connectedDeviceList = appHelper.getConnectedDevicesListWithEasyId(preferenceHelper.getLoginUserEasyId());

                if (connectedDeviceList != null) {
                    logger.i("DashBoardActivityPresenterImpl All Connected devices with EasyId____" + connectedDeviceList.size());
                    for (int i = 0; i < connectedDeviceList.size(); i++) {
                        logger.i("DashBoardActivityPresenterImpl easy id new____" + connectedDeviceList.get(i).getEasyId());
                    }
                } else {
                    logger.i("DashBoardActivityPresenterImpl All Connected devices with EasyId____null list");
                }
                // A null or empty list is handled by the else branch, which sends the user to the
                // home screen.
                if (connectedDeviceList != null && !connectedDeviceList.isEmpty()) {
                    logger.i("DashBoardActivityPresenterImpl ___________ connectedDeviceList size ________" + connectedDeviceList.size());
                    logger.i("___________normal case________");
                    // When the saved value equals "ExampleCarrier", the first device's trimmed
                    // SSID takes its place.
                    if(preferenceHelper.getLastSavedCasa().equals("ExampleCarrier")){
                        preferenceHelper.setLastSavedCasa(connectedDeviceList.get(0).getSsid().trim());
                    }
                    for (int i = 0; i < connectedDeviceList.size(); i++) {
                        logger.i("last saved casa________"+preferenceHelper.getLastSavedCasa());
                        logger.i("details________"+connectedDeviceList.get(i).getSsid());
                        logger.i("DashBoardActivityPresenterImpl easy id direct ________" + i + " " + connectedDeviceList.get(i).getEasyId());
                        // Case-sensitive exact match. The first device whose SSID equals the saved
                        // value becomes the connected device, and the loop stops. If none matches,
                        // no fragment is opened.
                        if(preferenceHelper.getLastSavedCasa().equals(connectedDeviceList.get(i).getSsid())) {
                            DeviceHelper.getInstance().setConnectedDevice(connectedDeviceList.get(i));
                            ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
                            break;
                        }
                    }
                } else {
                    // Reached when the filtered list is null or empty.
                    logger.i("___________ No device added goto home page________");
                    // This is set only when the user has no saved router. manageOnBackPressed
                    // reads it.
                    isFromHomeFragment = true;
                    ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());

                }
            } catch (Exception e) {
                logger.e("error in___" + "DashBoardActivityPresenterImpl " + e.getMessage(), e);
            }
        }
    }

    /**
     * Branches on currentFragment, ignoring case, and takes the first matching branch. Fragments
     * with no branch of their own simply pop one back stack entry.
     */
    public void manageOnBackPressed() {
        // From the home screen, finishAffinity closes this activity and the activities below it in
        // the same task.
        if (currentFragment.equalsIgnoreCase(HomeFragment.class.getSimpleName())) {
            ((Activity) mContext).finishAffinity();
        } else if (DeviceDetailFragment.class.getSimpleName().equalsIgnoreCase(currentFragment) || currentFragment.equalsIgnoreCase(ChooseDeviceForSetUpGuideFragment.class.getSimpleName())) {
            // The launch flags are checked in priority order: manual add, then setup guide, then
            // an open menu, and only then a return to the home screen.
            if (isFromScanBarCodeActivity) {
                ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
                // Cleared so that a later back press on these screens follows the other branches.
                isFromScanBarCodeActivity = false;
            } else if (isFromTroubleShoot) {
                mContext.startActivity(new Intent(mContext, ScannedBarcodeActivity.class));
            } else if (dashBoardActivityView.isMenuFragmentOpen()) {
                // Returns to the menu when the view reports that the menu fragment was open.
                openFragment(new MenuFragment(), MenuFragment.class.getSimpleName());
            } else if (isFromHomeFragment) {

                // The home flag and the fallback both lead to HomeFragment.
                openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            } else {

                openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
            }
        } else if (currentFragment.equalsIgnoreCase(DeviceInfoFragment.class.getSimpleName())) {
            ((Activity) mContext).finishAffinity();
        } else if (DeviceSettingFragment.class.getSimpleName().equalsIgnoreCase(currentFragment) || currentFragment.equalsIgnoreCase(ShareWifiNetworkFragment.class.getSimpleName()) || currentFragment.equalsIgnoreCase(ParentalControlFragment.class.getSimpleName())) {
            // These three device screens return to DeviceInfoFragment.
            openFragment(new DeviceInfoFragment(), DeviceInfoFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(WanSettingFragment.class.getSimpleName())) {
            // Passes this screen's simple name to the registered listener, which then decides what
            // back does on this screen.
            this.listenOnBackPressed.onBackPressedCallback(WanSettingFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(CreateSsidFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(CreateSsidFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(EditSsidFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(EditSsidFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(SoftwareUpgradeFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(SoftwareUpgradeFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(DisableWifiFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(DisableWifiFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(FactoryResetFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(FactoryResetFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(MenuFragment.class.getSimpleName())) {
            // The navigation bar is reset to item 0 before the menu gives way to the home screen.
            dashBoardActivityView.updateNavigationBarMenuState(0);
            openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(NetworkSettingFragment.class.getSimpleName())) {
            this.listenOnBackPressed.onBackPressedCallback(NetworkSettingFragment.class.getSimpleName());
        } else if (currentFragment.equalsIgnoreCase(AddCasaManuallyFragment.class.getSimpleName())) {
            // The soft keyboard is hidden before the user leaves manual entry for the barcode
            // scanner.
            MyApplication.get(mContext).getComponent().getAppHelper().hideSoftKeyboard(mContext);
            mContext.startActivity(new Intent(mContext, ScannedBarcodeActivity.class));
        } else if (currentFragment.equalsIgnoreCase(ChooseDeviceForSetUpGuideFragment.class.getSimpleName())) {
            ((DashBoardActivity) mContext).onBackPressed();
        }else if (currentFragment.equalsIgnoreCase(StaticRoutingFragment.class.getSimpleName())) {
            // Static routing returns to the device settings screen.
            openFragment(new DeviceSettingFragment(), DeviceSettingFragment.class.getSimpleName());
        } else {
            ((DashBoardActivity) mContext).getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Replaces whatever is in R.id.container and records the change under the given tag.
     * Exceptions are caught and only logged, for example the IllegalStateException that commit
     * throws once the activity state has been saved.
     */
    @Override
    public void openFragment(Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = ((DashBoardActivity) mContext).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            // Each call adds a back stack entry, which fires the listener that updates
            // currentFragment.
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * Does the same as openFragment, except that the back stack entry has no name.
     */
    @Override
    public void replaceFragment(Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = ((DashBoardActivity) mContext).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            logger.e(e);
        }
    }

    /**
     * The interface Listen on back pressed.
     */
    public interface ListenOnBackPressed {
        /**
         * On back pressed callback.
         *
         * @param className the class name
         */
        public void onBackPressedCallback(String className);
    }

    /**
     * Initialize back stack changed listener.
     */
    @Override
    public void initializeBackStackChangedListener() {
        ((DashBoardActivity) mContext).getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            // Reads the fragments the manager currently holds after the change; the first one is
            // taken as the visible screen.
            List<Fragment> fragmentList = ((DashBoardActivity) mContext).getSupportFragmentManager().getFragments();
            if (!fragmentList.isEmpty()) {
                // Only the simple class name is stored, which is why manageOnBackPressed compares
                // names instead of instances.
                currentFragment = fragmentList.get(0).getClass().getSimpleName();
                /*
                 * Use the next fragment when the first one's class name lacks "Fragment"
                 */
                if (!currentFragment.contains("Fragment"))
                    currentFragment = fragmentList.get(1).getClass().getSimpleName();
                logger.d("currentFragment inside BackStack " + currentFragment);
            }
        });
    }

    /**
     * Sets on back pressed listener.
     *
     * @param listenOnBackPressed the listen on back pressed
     */
    public void setOnBackPressedListener(ListenOnBackPressed listenOnBackPressed) {
        // Needed by the branches of manageOnBackPressed that hand back handling to the current
        // screen.
        this.listenOnBackPressed = listenOnBackPressed;
    }
}
