package com.welvador.casa.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.welvador.casa.activity.DashBoardActivity;
import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.adddevice.AddDeviceActivityInteractor;
import com.welvador.casa.adddevice.AddDeviceViewImpl;
import com.welvador.casa.adddevice.dialog.CustomDialog;
import com.welvador.casa.async.ConnectWifi;
import com.welvador.casa.bean.DeviceDetail;
import com.welvador.casa.callbacks.ToolBarBackBtnCallBack;
import com.welvador.casa.callbacks.WifiConnectionCallBacks;
import com.welvador.casa.casaapidetails.holder.SsidListResult;
import com.welvador.casa.dashboard.fragment.LoginToCasaAgainFragment;
import com.welvador.casa.softwareupgrade.bean.SoftwareSerialVersionModel;
import com.welvador.casa.utils.dialog.CommonDialog;
import com.welvador.casa.utils.dialog.ConnectionErrorDialog;
import com.welvador.casa.utils.dialog.DialogConnectionFailed;
import com.welvador.casa.utils.dialog.ICommonDialogCallBack;
import com.welvador.casasecurity.Security128;
import com.welvador.casasecurity.Security128Utf;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.valvilio.mobile.BuildConfig;
import jp.co.valvilio.mobile.R;

/**
 * The app's shared helper: dialogs, toolbar, Wi-Fi and location state, the stored device list,
 * router replies and the JSON sent to the router, date and band helpers.
 */
public class AppHelper {
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final String[] DAYS_JP = {"月曜日", "火曜日", "水曜日", "木曜日", "金曜日", "土曜日", "日曜日"};
    private static AddDeviceViewImpl addDeviceView;
    private final Logger logger = Logger.withTag("AppHelper");
    private final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }

    public static void alterTable(SupportSQLiteDatabase database, String table, String column, String sqlType) {
        try (Cursor cursor = database.query("PRAGMA table_info(" + table + ")")) {
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("name")))) {
                    return;
                }
            }
        }
        database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " " + sqlType);
    }

    public static int getAppVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public void showConnectionErrorDialog(Context context) {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(context);
        dialog.setConnectionErrorCallBack(dialog::dismissDialog);
        dialog.show();
    }

    public void showConnectionFailedDialog(Context context) {
        DialogConnectionFailed dialog = new DialogConnectionFailed(context);
        dialog.setConnectionFailedCallBack(dialog::dismissDialog);
        dialog.show();
    }

    public void showConnectionFailedDialog(Context context, ICommonDialogCallBack callBack) {
        new CommonDialog(context, context.getString(R.string.failed_to_connect), context.getString(R.string.could_not_read_the_password_information_correctly),
                context.getString(R.string.enter_password), context.getString(R.string.cancel), false, callBack).show();
    }

    public String decodeResultFromRespose(String response) {
        try {
            return new JSONObject(response).getString("result");
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    /**
     * The stored admin login no longer works, so the user logs in to the router again.
     */
    public void openAddDeviceActivityInCaseOfInternalLoginFail(Context context, boolean isFromBackground) {
        if (context instanceof DashBoardActivity) {
            ((DashBoardActivity) context).getDashBoardActivityPresenter().openFragment(new LoginToCasaAgainFragment(), LoginToCasaAgainFragment.class.getSimpleName());
        } else {
            context.startActivity(new Intent(context, DashBoardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void hideSoftKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            hideSoftKeyboard(context, view != null ? view : ((Activity) context).getWindow().getDecorView());
        }
    }

    public void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isCasa6Device() {
        DeviceDetail device = DeviceHelper.getInstance().getConnectedDevice();
        return device != null && device.getSsid() != null && device.getSsid().toLowerCase().contains("casa6");
    }

    public boolean validateIpAddressAndNetmask(String ip) {
        if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return false;
        }
        for (String part : ip.split("\\.")) {
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public boolean validateIpv6Address(String ip) {
        try {
            return ip != null && ip.contains(":") && InetAddress.getByName(ip) instanceof Inet6Address;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean validateIpv6withSubnetMaskingAddress(String ip) {
        if (ip == null || !ip.matches("[^/]+/\\d{1,3}")) {
            return false;
        }
        String[] parts = ip.split("/");
        return Integer.parseInt(parts[1]) <= 128 && validateIpv6Address(parts[0]);
    }

    public void initToolBar(DashBoardActivity activity, String title, ToolBarBackBtnCallBack callBack) {
        activity.showToolBar();
        activity.setToolbarTitle(title);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(activity, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        toolbar.setNavigationOnClickListener(v -> callBack.onToolBarBackBtnClick());
    }

    public Toolbar setBackButtonWithTitle(String title) {
        Toolbar toolbar = ((Activity) context).findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material));
        return toolbar;
    }

    public void setTextViewDrawableColor(TextView textView, int colorRes) {
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public void showLogForInfo(String message) {
        logger.i(message);
    }

    public String getFormattedDoubleValue(Double value) {
        return value == null ? "0" : String.format(Locale.US, "%.2f", value);
    }

    public String getDeviceTypeAccordingToBandType(String band) {
        if (context.getString(R.string.band_value_2_4).equalsIgnoreCase(band)) {
            return "wifi0";
        } else if (context.getString(R.string.band_value_5).equalsIgnoreCase(band)) {
            return "wifi1";
        }
        return null;
    }

    public String getBandAccordingToDeviceType(String device) {
        if ("wifi0".equalsIgnoreCase(device)) {
            return context.getString(R.string.band_value_2_4);
        } else if ("wifi1".equalsIgnoreCase(device)) {
            return context.getString(R.string.band_value_5);
        }
        return context.getString(R.string.band_value_2_4_and_5);
    }

    public String getEncryption(String securityType) {
        if ("WPA".equalsIgnoreCase(securityType)) {
            return "psk";
        } else if ("WPA2".equalsIgnoreCase(securityType)) {
            return "psk2";
        } else if ("WPA3".equalsIgnoreCase(securityType) || "WPA2/WPA3".equalsIgnoreCase(securityType)) {
            return "psk2+ccmp";
        }
        return "none";
    }

    public String getSectionNameBySsid(String ssid, String deviceType) {
        DeviceDetail device = DeviceHelper.getInstance().getConnectedDevice();
        if (device != null && device.getAllSsidResponse() != null) {
            for (SsidListResult result : device.getAllSsidResponse()) {
                if (result.getSsid() != null && result.getSsid().equals(ssid) && (deviceType == null || deviceType.equalsIgnoreCase(result.getDevice()))) {
                    return result.getName();
                }
            }
        }
        return null;
    }

    public void openActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    public boolean isHotSpotEnable(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the system to turn location on; the answer comes back to the activity under requestCode.
     */
    public void createLocationRequest(Context context, int requestCode) {
        try {
            LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationServices.getSettingsClient(context)
                    .checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(request).build())
                    .addOnFailureListener(e -> {
                        try {
                            if (e instanceof ResolvableApiException && context instanceof Activity) {
                                ((ResolvableApiException) e).startResolutionForResult((Activity) context, requestCode);
                            }
                        } catch (Exception ex) {
                            logger.e(ex);
                        }
                    });
        } catch (Exception e) {
            logger.e(e);
        }
    }

    public String getConnectedDeviceSsid(Context context) {
        return DeviceHelper.getInstance().getConnectedWifiSsid(context).replaceAll("[\"]", "");
    }

    public String getSSIDWhenGPSDisable(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        try {
            List<WifiConfiguration> configurations = wifiManager.getConfiguredNetworks();
            if (configurations != null) {
                for (WifiConfiguration configuration : configurations) {
                    if (configuration.networkId == info.getNetworkId()) {
                        return configuration.SSID;
                    }
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return info.getSSID();
    }

    public List<DeviceDetail> getConnectedDevicesList() {
        return noneAsNull(MyApplication.get(context).getComponent().getRoomDbHelper().getAllConnectedDevice(context));
    }

    public List<DeviceDetail> getConnectedDevicesListWithEasyId(String easyId) {
        return noneAsNull(MyApplication.get(context).getComponent().getRoomDbHelper().getAllConnectedDeviceWithEasyId(context, easyId));
    }

    /** The callers take null for "no router saved" and open the home screen. */
    private static List<DeviceDetail> noneAsNull(List<DeviceDetail> devices) {
        return devices == null || devices.isEmpty() ? null : devices;
    }

    /**
     * Saves the connected device under the signed-in user: a new row, or the row with its serial
     * number.
     */
    public void insertDeviceDetail(Context context, String easyId) {
        DeviceDetail device = DeviceHelper.getInstance().getConnectedDevice();
        if (device == null) {
            return;
        }
        device.setEasyId(easyId);
        DeviceDetail stored = MyApplication.get(context).getComponent().getRoomDbHelper().getDeviceDetails(context, device.getSerialNumber());
        if (stored == null) {
            device.setId((int) MyApplication.get(context).getComponent().getRoomDbHelper().insertSsidAndPasswordIntoDb(context, device));
        } else {
            device.setId(stored.getId());
            MyApplication.get(context).getComponent().getRoomDbHelper().updateDeviceDetail(context, device);
        }
    }

    public void setAddDeviceView(AddDeviceViewImpl view) {
        addDeviceView = view;
    }

    public void refreshDeviceList() {
        AddDeviceViewImpl view = addDeviceView;
        if (view != null) {
            new Handler(Looper.getMainLooper()).post(view::loadDeviceList);
        }
    }

    public void reConnectDeviceCall(CustomDialog customDialog, AddDeviceActivityInteractor.AddDeviceViewInteractor viewInteractor) {
        DeviceDetail device = DeviceHelper.getInstance().getConnectedDevice();
        if (device == null || device.getSsid() == null || device.getPassword() == null) {
            return;
        }
        if (isHotSpotEnable(context)) {
            ToastUtil.getInstance(context).showCasaCustomToast(context.getString(R.string.please_disable_hotspot));
            return;
        }
        customDialog.hideRightButtonTextAndShowProgressBar();
        new ConnectWifi(context, device.getSsid(), device.getPassword(), new WifiConnectionCallBacks() {
            @Override
            public void connectionSuccess() {
                customDialog.showRightTextAndHideProgressbar();
                customDialog.dismissDialog();
                viewInteractor.loadDeviceList();
            }

            @Override
            public void connectionFailed() {
                customDialog.showRightTextAndHideProgressbar();
            }
        }).executeThreadPool();
    }

    public void copyUsingClipboard(TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
        ToastUtil.getInstance(context).showCasaCustomToast("Copied Text to Clipboard");
    }

    /**
     * Remembers the version that a push message announced for a router, replacing an earlier one.
     */
    public void handleSerialNumberForSoftwareUpgrade(String serialNumber, String message) {
        if (serialNumber == null) {
            return;
        }
        PreferenceHelper preferenceHelper = MyApplication.get(context).getComponent().getPreferenceHelper();
        List<SoftwareSerialVersionModel> list = preferenceHelper.getSerailNumberListForSoftwareUpgrade();
        list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        list.removeIf(model -> serialNumber.equalsIgnoreCase(model.getSerialNumber()));
        list.add(new SoftwareSerialVersionModel(serialNumber, message, true));
        preferenceHelper.setSerailNumberListForSoftwareUpgrade(list);
    }

    public String getVersionCodeAfterFormatted(String version) {
        if (version == null) {
            return "";
        }
        int end = version.indexOf('_');
        return (end > 0 ? version.substring(0, end) : version).trim();
    }

    public String getFormattedReleaseDate(String releaseDate) {
        try {
            return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(Long.parseLong(releaseDate.trim())));
        } catch (Exception e) {
            return releaseDate;
        }
    }

    /**
     * Every date from start to end, both included; the texts are dd/MM/yyyy.
     */
    public List<Date> getDates(String start, String end) {
        List<Date> dates = new ArrayList<>();
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(start));
            Date last = format.parse(end);
            while (!calendar.getTime().after(last)) {
                dates.add(calendar.getTime());
                calendar.add(Calendar.DATE, 1);
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return dates;
    }

    /**
     * The router's "day" value for the repeat label shown on screen.
     */
    public String getRepeatDays(String repeat) {
        if (repeat == null || repeat.equalsIgnoreCase(context.getString(R.string.None))) {
            return "";
        } else if (repeat.equalsIgnoreCase(context.getString(R.string.EveryDay))) {
            return "All";
        } else if (repeat.equalsIgnoreCase(context.getString(R.string.Week_days))) {
            return "Mon,Tue,Wed,Thu,Fri";
        } else if (repeat.equalsIgnoreCase(context.getString(R.string.Weekend))) {
            return "Sat,Sun";
        }
        StringBuilder days = new StringBuilder();
        for (String day : repeat.split(",")) {
            String value = day.trim();
            for (int i = 0; i < DAYS.length; i++) {
                if (value.equals(DAYS_JP[i]) || value.equals(DAYS_JP[i].substring(0, 1))) {
                    value = DAYS[i];
                }
            }
            days.append(days.length() == 0 ? "" : ",").append(value);
        }
        return days.toString();
    }

    public String getWeekDaysInJp(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (day != null && day.trim().toLowerCase(Locale.US).startsWith(DAYS[i].toLowerCase(Locale.US))) {
                return DAYS_JP[i];
            }
        }
        return day;
    }

    public ArrayList<String> getListOfJpString(List<String> days) {
        ArrayList<String> result = new ArrayList<>();
        for (String day : days) {
            result.add(getWeekDaysInJp(day));
        }
        return result;
    }

    /**
     * The router command that blocks or unblocks one website.
     */
    public String generateJson(String url, String execCmd) {
        try {
            return new JSONObject().put("method", "exec").put("params", new JSONArray().put(execCmd + " " + url)).toString();
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    /**
     * The router call that records why it was rebooted, sent after the restart flag is set.
     */
    public String generateSecondJsonReboot(String reason, String otherReason) {
        try {
            String text = otherReason == null || otherReason.trim().isEmpty() ? reason : reason + ": " + otherReason;
            return new JSONObject().put("method", "set").put("params", new JSONArray().put("restart").put("restart").put("reason").put(text)).toString();
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }

    public String encodeDataSecurity128(String data) {
        return Security128.encode(data);
    }

    public String encodeDataSecurity128Utf(String data) {
        return Security128Utf.encode(data);
    }

    public String getMd5HashValue(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            logger.e(e);
            return null;
        }
    }
}
