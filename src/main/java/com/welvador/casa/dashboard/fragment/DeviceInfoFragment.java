/*
 * Shows the dashboard for the connected device: a set of tiles, a refresh icon, a back icon and an
 * options menu. Each tap goes to a presenter or view that onCreateView builds. The fragment
 * registers with the host DashBoardActivity as its listener. When the Wi-Fi settings panel returns
 * on Android 10 or later, it clears MdnsHelper's stored data and, if Wi-Fi is connected, finds the
 * device again before refreshing the view. The options menu shows either a device-list action or
 * an add action, depending on how many stored devices the logged-in user has. The host must be a
 * DashBoardActivity, since the context is cast to it throughout.
 */
package com.welvador.casa.dashboard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.callbacks.MdnsCallback;
import com.welvador.casa.casaapidetails.asynctask.MdnsAsyncTask;
import com.welvador.casa.deviceinfo.DeviceInfoActivityInteractor;
import com.welvador.casa.deviceinfo.DeviceInfoPresenterImpl;
import com.welvador.casa.deviceinfo.DeviceInfoPresenterInteractor;
import com.welvador.casa.deviceinfo.DeviceInfoViewImpl;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.MdnsHelper;
import com.welvador.casa.utils.PreferenceHelper;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;

import java.util.List;

import jp.co.valvilio.mobile.R;

public class DeviceInfoFragment extends Fragment implements View.OnClickListener, DashBoardActivity.ListenFromActivity {

    private static final String TAG = "DeviceInfoFragment";
    private Context mContext;
    private DeviceInfoActivityInteractor deviceInfoView;
    private DeviceInfoPresenterInteractor deviceInfoPresenter;
    private Logger logger;
    private PreferenceHelper preferenceHelper;
    /**
     * Looked up again each time the menu is prepared; exactly one of the two is made visible.
     */
    private MenuItem itemDeviceList, itemAdd;
    /**
     * Kept as a field so the negative-button callback can dismiss this same dialog instance.
     */
    private CommonDialog dialogForWifiNotConnected;

    @Override
    public void onActivityResulCalled(int requestCode, int resultCode, @Nullable Intent data) {
        logger.d("____Request Code" + requestCode + " , response Code " + resultCode + " , Intent Data " + data);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // request code used when opening the Wi-Fi settings panel
            if (requestCode == 108) {
                // MdnsHelper's saved data is cleared before any discovery, so a result stored
                // before the user visited the panel is not reused.
                MyApplication.get(mContext).getComponent().getMdnsHelper().clearSharedPref();
                // If Wi-Fi is not connected, no discovery runs and only a log line is written.
                if (MyApplication.get(mContext).getComponent().getDeviceConnectionHelper().isDeviceConnectedWithWifi()) {
                    logger.i("___GO FOR MDNS_______");
                    // The task runs through executeSerially. Both callbacks end by calling the
                    // view's onDeviceListAdapterClick, so the view refreshes whether discovery
                    // succeeded or not; the success callback does not use the returned address.
                    new MdnsAsyncTask(mContext, new MdnsCallback() {
                        @Override
                        public void onMdnsFailure() {
                            logger.i("___GO FOR MULTICAST_______");
                            try {
                                // On failure the helper's IPv4 and IPv6 setup runs, then the
                                // thread sleeps 500 ms before the refresh. Any exception,
                                // including an interrupted sleep, is logged and the refresh is
                                // skipped.
                                new MdnsHelper(mContext).setUpCallForIpV4AndV6(mContext);
                                Thread.sleep(500);
                                ((DeviceInfoViewImpl) deviceInfoView).onDeviceListAdapterClick();
                            } catch (Exception e) {
                                logger.e("DeviceInfoFragment_________", e);
                            }
                        }

                        @Override
                        public void onMdnsSuccess(String ipAddress) {
                            ((DeviceInfoViewImpl) deviceInfoView).onDeviceListAdapterClick();
                        }
                    }).executeSerially();
                } else {
                    logger.i("onActivityResulCalled:____device not connected");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionResultCalled(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void doSomethingInFragment() {

    }

    @Override
    public void onClick(View v) {

        // Most tiles go to the presenter. Adding a device is handled by the view, the refresh icon
        // asks the presenter for internet status, and the back icon replaces this screen with a
        // new HomeFragment through the activity presenter.
        switch (v.getId()) {

            case R.id.llAboutDevice:
                deviceInfoPresenter.onAboutDeviceClicked();
                break;

            case R.id.llInternetSpeedTest:
                deviceInfoPresenter.onInternetSpeedTestLayoutClicked();
                break;

            case R.id.llConnectedDevice:
                deviceInfoPresenter.onConnectedDeviceLayoutClicked();
                break;

            case R.id.llParentalControl:
                deviceInfoPresenter.onParentalControlLayoutClicked();
                break;

            case R.id.llDeviceSetting:
                deviceInfoPresenter.onDeviceSettingLayoutClicked();
                break;

            case R.id.llRebootDevice:
                deviceInfoPresenter.onRebootDeviceLayoutClicked();
                break;

            case R.id.tv_add_new_device:
                deviceInfoView.clickToAddNewDevice();
                break;

            case R.id.iv_refresh:
                deviceInfoPresenter.getInternetStatus(true);
                break;

            case R.id.ivBackDeviceInfo:
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
                break;

            case R.id.llShareWifiNetwork:
                deviceInfoPresenter.onShareWifiNetworkLayoutClicked();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later cast of mContext to DashBoardActivity assumes the fragment is hosted by that
        // activity.
        mContext = getActivity();
        if (mContext != null) {
            ((DashBoardActivity) mContext).setActivityListener(DeviceInfoFragment.this);
        }
        preferenceHelper = new PreferenceHelper(mContext);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
        // The logger is created only here, so onPrepareOptionsMenu and onActivityResulCalled rely
        // on onCreate having run first.
        logger = Logger.withTag(TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentDeviceInfo = inflater.inflate(R.layout.fragment_device_info, container, false);

        ((DashBoardActivity) mContext).showToolBar();
        // The toolbar title becomes the connected device's SSID only when DeviceHelper holds a
        // device; otherwise the title is left as it was.
        if (DeviceHelper.getInstance().getConnectedDevice() != null) {
            ((DashBoardActivity) mContext).setToolbarTitle(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        }
        ((DashBoardActivity) mContext).changeDrawerIcon();
        // The view is created, passed to the presenter, and then bound to the inflated layout. The
        // fragment is set as its click listener and the presenter is attached last.
        deviceInfoView = new DeviceInfoViewImpl(mContext);
        deviceInfoPresenter = new DeviceInfoPresenterImpl(mContext, deviceInfoView);
        deviceInfoView.initialized(fragmentDeviceInfo);
        deviceInfoView.setListener(this);
        deviceInfoView.setPresenter(deviceInfoPresenter);

        return fragmentDeviceInfo;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The add action opens HomeFragment, just like the back icon; unknown items go to the
        // superclass.
        switch (item.getItemId()) {
            case R.id.action_device_list:
                deviceInfoView.clickToViewAddedDeviceList();
                return true;
            case R.id.action_add:
                ((DashBoardActivity) mContext).getDashBoardActivityPresenter().openFragment(new HomeFragment(), HomeFragment.class.getSimpleName());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        itemDeviceList = menu.findItem(R.id.action_device_list);
        itemAdd = menu.findItem(R.id.action_add);

        logger.i("DeviceInfoFragment Easy Id_______" + preferenceHelper.getLoginUserEasyId());
        // Queries the database every time the menu is prepared; the raw List is used only for its
        // size.
        List deviceDetailList = MyApplication.get(mContext).getComponent().getRoomDbHelper().getAllConnectedDeviceWithEasyId(mContext, preferenceHelper.getLoginUserEasyId());
        logger.i("DeviceInfoFragment deviceDetailList size_______" + deviceDetailList.size());

        // For example, with 1 stored device the add item shows and the list item hides; with 3 the
        // list item shows and add hides. An empty list also shows add.
        itemDeviceList.setVisible(deviceDetailList.size() > 1);
        itemAdd.setVisible(deviceDetailList.size() <= 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen and uses the presenter from onCreateView.
        deviceInfoPresenter.manageOnResume();
    }

    // ---------------------------------------------------WIFI NOT CONNECTED-------------------------------------------------------------------------------------
    private void showDialogForWifiNotConnected() {

        // The positive button opens the system Wi-Fi panel for a result with request code 108, the
        // same code that onActivityResulCalled checks. On versions up to P the positive button
        // does nothing.
        dialogForWifiNotConnected = new CommonDialog(mContext, mContext.getString(R.string.failed_to_connect),
                mContext.getString(R.string.txt_connection_error_note_first) + mContext.getString(R.string.txt_connection_error_note_first), mContext.getString(R.string.wifi_setting),
                mContext.getString(R.string.cancel), false, new ICommonDialogCallBack() {
            @Override
            public void onPositiveButtonClick() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    // Settings.Panel exists only from API 29, which is why the SDK check above is
                    // needed.
                    Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                    ((Activity) mContext).startActivityForResult(panelIntent, 108);
                }
            }

            @Override
            public void onNegativeButtonClick() {
                dialogForWifiNotConnected.dismissDialog();
            }
        });
        dialogForWifiNotConnected.setCancelable(false);
        dialogForWifiNotConnected.setCanceledOnTouchOutside(true);
        dialogForWifiNotConnected.show();
    }
}
