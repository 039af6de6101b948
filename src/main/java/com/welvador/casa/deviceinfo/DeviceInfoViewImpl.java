/*
 * Drives the device-info screen's widgets: it binds views from an inflated layout, then fills them
 * with the internet status, a product image, the SSID and the latest speed-test rates of the
 * device held by the DeviceHelper singleton. It also toggles a list of devices stored for the
 * logged-in user, which rows of ConnectedDeviceListAdapter report back through
 * onDeviceListAdapterClick. initialized must run before any other method, because every view field
 * starts null and is set only there. setPresenter stores the presenter and starts the first status
 * fetch. The Context is cast to DashBoardActivity wherever the toolbar title changes.
 */
package com.welvador.casa.deviceinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.activity.ScannedBarcodeActivity;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.speedtest.beans.SpeedTestHistory;
import com.welvador.casa.utils.DeviceHelper;
import com.welvador.casa.utils.Logger;
import com.welvador.casa.utils.PreferenceHelper;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.co.valvilio.mobile.R;

/**
 * The context passed in must be a DashBoardActivity, because several methods cast it to that class
 * to set the toolbar title.
 */
public class DeviceInfoViewImpl implements DeviceInfoActivityInteractor {

    private static final String TAG = "DeviceInfoViewImpl";
    private Logger logger = Logger.withTag(TAG);
    private Context context;
    private LinearLayout llParentalControl;
    private AppCompatTextView tvSsidName;
    private AppCompatTextView tvRoomName;
    private AppCompatTextView tvDlSpeed;
    private AppCompatTextView tvUlSpeed;
    private LinearLayout llDeviceSetting;
    private LinearLayout llShareWifiNetwork;
    private LinearLayout llInternetSpeedTest;
    private LinearLayout llAboutDevice;
    private PreferenceHelper preferenceHelper;
    private AppCompatTextView tvInternetStatus;
    private LinearLayout llConnectedDevice;
    private AppCompatImageView imgDeviceImage;
    private DeviceInfoPresenterInteractor deviceInfoPresenterInteractor;
    private AppCompatTextView tvInternetSpeedTest;
    private ImageView ivRefreshInternetStatus;
    private LinearLayout llDeviceList;
    private TextView tvAddNewDevice;
    private RecyclerView rvDeviceList;
    private ConnectedDeviceListAdapter connectedDeviceListAdapter;
    /**
     * True means the next toggle will open the list. It starts true, so the first click loads and
     * shows the list.
     */
    private boolean isConnectedDeviceViewVisible = true;
    private LinearLayout llDlUlLayout;

    /**
     * The context is kept for string, colour and drawable lookups, for the database helpers and
     * for the toolbar casts.
     */
    public DeviceInfoViewImpl(Context context) {
        this.context = context;
        preferenceHelper = new PreferenceHelper(context);
    }

    @Override
    public void clickToViewAddedDeviceList() {
        // Example: with the flag true, rows are loaded, the list is shown and the flag becomes
        // false. On the next click nothing is loaded, the list is hidden and the flag is true
        // again.
        if (isConnectedDeviceViewVisible) {
            logger.i("DeviceInfoViewImpl easy id______ " + preferenceHelper.getLoginUserEasyId());
            List<DeviceDetail> deviceList = MyApplication.get(context).getComponent().getRoomDbHelper().getAllConnectedDeviceWithEasyId(context, preferenceHelper.getLoginUserEasyId());
            // A null or empty query result skips the adapter update, so rows from an earlier load
            // stay in the adapter.
            if (deviceList != null && !deviceList.isEmpty()) {
                setAdapterToList(deviceList);
            }
        }
        showHideDeviceListView(isConnectedDeviceViewVisible);
        isConnectedDeviceViewVisible = !isConnectedDeviceViewVisible;
    }

    @Override
    public void initialized(View view) {
        // Every view field is null until this runs, so setListener, setRoomData and the status
        // setters all depend on it.
        llParentalControl = view.findViewById(R.id.llParentalControl);
        tvSsidName = view.findViewById(R.id.tvSsidName);
        tvRoomName = view.findViewById(R.id.tvRoomName);
        tvDlSpeed = view.findViewById(R.id.tvDl);
        tvUlSpeed = view.findViewById(R.id.tvUl);
        llDeviceSetting = view.findViewById(R.id.llDeviceSetting);
        llShareWifiNetwork = view.findViewById(R.id.llShareWifiNetwork);
        llInternetSpeedTest = view.findViewById(R.id.llInternetSpeedTest);
        llAboutDevice = view.findViewById(R.id.llAboutDevice);
        tvInternetStatus = view.findViewById(R.id.tvInternetStatus);
        llConnectedDevice = view.findViewById(R.id.llConnectedDevice);
        imgDeviceImage = view.findViewById(R.id.imgDeviceImage);
        tvInternetSpeedTest = view.findViewById(R.id.tvInternetSpeedTest);
        ivRefreshInternetStatus = view.findViewById(R.id.iv_refresh);
        llDeviceList = view.findViewById(R.id.ll_device_list);
        tvAddNewDevice = view.findViewById(R.id.tv_add_new_device);
        rvDeviceList = view.findViewById(R.id.rv_device_list);
        // This must come after the lookups because it writes to imgDeviceImage.
        manageProductImage();
        getIpAddress();
    }

    @Override
    public void manageInternetStatusText(String internetStatus) {
        tvInternetStatus.setText(internetStatus);
        tvInternetStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
        // The status is matched against the localised unknown string to give a grey dot. Any other
        // text gets a red dot, and a null status throws here.
        if (internetStatus.equals(context.getString(R.string.unknown)))
            MyApplication.get(context).getComponent().getAppHelper().setTextViewDrawableColor(tvInternetStatus, R.color.color_CACADB);
        else
            MyApplication.get(context).getComponent().getAppHelper().setTextViewDrawableColor(tvInternetStatus, R.color.color_FF5C5C);
    }

    @Override
    public void manageProductImage() {
        try {
            // Any exception while choosing the drawable is only logged, so the image keeps
            // whatever it showed before.
            if (MyApplication.get(context).getComponent().getAppHelper().isCasa6Device()) {
                imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.casa6img));
            } else {
                imgDeviceImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_casa));
            }
        } catch (Exception e) {
            logger.e("DeviceInfoViewImpl error in manageProductImage_____" + e.getMessage() + "____", e);
        }
    }

    @Override
    public void onActivityResultCalled() {
        // Returning from another screen retitles the toolbar, collapses the list and resets the
        // flag, so the next click opens the list again.
        if (DeviceHelper.getInstance().getConnectedDevice() != null) {
            ((DashBoardActivity) context).setToolbarTitle(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        }
        showHideDeviceListView(false);
        isConnectedDeviceViewVisible = true;
    }

    public void onDeviceListAdapterClick() {
        if (DeviceHelper.getInstance().getConnectedDevice() != null) {
            // The chosen device's SSID is saved as the last one used. The presenter call below
            // throws if setPresenter has not run yet.
            preferenceHelper.setLastSavedCasa(DeviceHelper.getInstance().getConnectedDevice().getSsid());
            ((DashBoardActivity) context).setToolbarTitle(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        }
        showHideDeviceListView(false);
        isConnectedDeviceViewVisible = true;
        // The status, the product image, the name and the last speeds are read again after a
        // device is chosen from the list.
        deviceInfoPresenterInteractor.getInternetStatus(true);
        manageProductImage();
        setRoomData();
    }

    /**
     * Keeps the first occurrence of each element, by equals and hashCode, and mutates and returns
     * the same list. Example: [a, b, a, c] becomes [a, b, c]. A null list throws.
     */
    public <T> List<T> removeDuplicates(List<T> list) {
        Set<T> set = new LinkedHashSet<>(); // LinkedHashSet maintains insertion order
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void setAdapterToList(List<DeviceDetail> deviceList) {
        // The adapter and layout manager are created once, with this object as the row callback.
        // Later calls only swap the data and redraw every row.
        if (connectedDeviceListAdapter == null) {
            connectedDeviceListAdapter = new ConnectedDeviceListAdapter(context, deviceList, this);
            rvDeviceList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rvDeviceList.setAdapter(connectedDeviceListAdapter);
        } else {
            connectedDeviceListAdapter.updateDeviceList(deviceList);
            connectedDeviceListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setInternetStatus(String isUp) {
        logger.d("internet status_______" + isUp);
        // Matching ignores case, so "up" and "Up" both count as online. Any other string leaves
        // the status view unchanged, and a null throws.
        if (isUp.equalsIgnoreCase("UP")) {
            tvInternetStatus.setText(context.getString(R.string.online));
            tvInternetStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(context).getComponent().getAppHelper().setTextViewDrawableColor(tvInternetStatus, R.color.color_9FD476);
        } else if (isUp.equalsIgnoreCase("DOWN")) {
            tvInternetStatus.setText(context.getString(R.string.offline));
            tvInternetStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(context).getComponent().getAppHelper().setTextViewDrawableColor(tvInternetStatus, R.color.color_FF5C5C);
        } else if (isUp.equalsIgnoreCase("unknown")) {
            tvInternetStatus.setText(context.getString(R.string.unknown));
            // Only this branch sets the text colour. The other two set just the text and the dot
            // colour.
            tvInternetStatus.setTextColor(ContextCompat.getColor(context, R.color.color_average_network));
            tvInternetStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot, 0, 0, 0);
            MyApplication.get(context).getComponent().getAppHelper().setTextViewDrawableColor(tvInternetStatus, R.color.color_CACADB);
        }
    }

    @Override
    public void setListener(View.OnClickListener onClickListener) {
        // One listener serves all eight views, so it must tell them apart by view id.
        llDeviceSetting.setOnClickListener(onClickListener);
        llShareWifiNetwork.setOnClickListener(onClickListener);
        llInternetSpeedTest.setOnClickListener(onClickListener);
        llAboutDevice.setOnClickListener(onClickListener);
        llConnectedDevice.setOnClickListener(onClickListener);
        llParentalControl.setOnClickListener(onClickListener);
        ivRefreshInternetStatus.setOnClickListener(onClickListener);
        tvAddNewDevice.setOnClickListener(onClickListener);
    }

    @Override
    public void setPresenter(DeviceInfoPresenterInteractor deviceInfoPresenterInteractor) {
        this.deviceInfoPresenterInteractor = deviceInfoPresenterInteractor;
        // Right after being stored, the presenter is asked for the status with false. The
        // list-click path passes true instead.
        deviceInfoPresenterInteractor.getInternetStatus(false);
    }

    @Override
    public void setRoomData() {
        // Speeds are refreshed first. The SSID and title change only when a device is connected,
        // otherwise they keep their old text.
        setSpeedTestData();
        if (DeviceHelper.getInstance().getConnectedDevice()!=null){
            tvSsidName.setText(DeviceHelper.getInstance().getConnectedDevice().getSsid());
            ((DashBoardActivity) context).setToolbarTitle(DeviceHelper.getInstance().getConnectedDevice().getSsid());
        }

    }

    @Override
    public void setSpeedTestData() {
        logger.i("DeviceInfoViewImpl easy id ________" + preferenceHelper.getLoginUserEasyId());
        try {
            // This fetches the latest history row for the device's serial number and the logged-in
            // user. With no connected device the serial lookup throws, and the catch below shows
            // dashes.
            SpeedTestHistory speedTestHistory = MyApplication.get(context).getComponent().getSpeedTestHistoryDatabaseHelper().getHistoryLatestForSerialNumber(DeviceHelper.getInstance().getConnectedDevice().getSerialNumber(), preferenceHelper.getLoginUserEasyId());
            if (speedTestHistory != null) {
                logger.i("dl_____" + speedTestHistory.getAvgDlRate());
                logger.i("Ul_____" + speedTestHistory.getAvgUlRate());
                // Each rate falls back to a dash on its own. A row with a download rate but no
                // upload rate shows the formatted value, a space and the unit for download, and a
                // dash for upload.
                tvDlSpeed.setText(speedTestHistory.getAvgDlRate() != null ? MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(speedTestHistory.getAvgDlRate()) + " " +context.getString(R.string.unit_mbps) : context.getString(R.string.dash));
                tvUlSpeed.setText(speedTestHistory.getAvgUlRate() != null ? MyApplication.get(context).getComponent().getAppHelper().getFormattedDoubleValue(speedTestHistory.getAvgUlRate()) + " "+ context.getString(R.string.unit_mbps) : context.getString(R.string.dash));
            } else {
                // With no history row both speeds show a dash.
                logger.i("DeviceInfoViewImpl speedTestHistory is null ________");
                tvDlSpeed.setText(context.getString(R.string.dash));
                tvUlSpeed.setText(context.getString(R.string.dash));
            }
        } catch (Exception e) {
            // Any failure, including a missing device or a database error, leaves both speeds as
            // dashes.
            logger.e("error in setSpeedTestData: " + e.getMessage(), e);
            tvDlSpeed.setText(context.getString(R.string.dash));
            tvUlSpeed.setText(context.getString(R.string.dash));
        }
    }

    private void getIpAddress() {
    }

    @Override
    public void clickToAddNewDevice() {
        // Opens the barcode-scanning screen through the app helper to add a device.
        MyApplication.get(context).getComponent().getAppHelper().openActivity(context, ScannedBarcodeActivity.class);
    }

    @Override
    public void showHideDeviceListView(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden list takes no space in the layout.
        llDeviceList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
