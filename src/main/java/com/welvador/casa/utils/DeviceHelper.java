/*
 * Process-wide singleton that holds shared connection state (the connected DeviceDetail, Wi-Fi
 * flags, the selected room and dialog text) and reads the current Wi-Fi SSID. Other classes reach
 * it through getInstance(); several methods carry @Inject, so DeviceHelper_MembersInjector calls
 * them during injection.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.bean.DeviceDetail;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.co.valvilio.mobile.R;

public class DeviceHelper {

    /**
     * Created on the first getInstance() call and reused afterwards; nothing here ever resets it.
     */
    private static DeviceHelper instance;
    private DeviceDetail connectedDevice;
    private boolean isDeleteDeviceInProgress;
    private WifiManager wifiManager;
    /**
     * Only this flag is volatile, so a write from one thread is seen by other threads that read
     * isWifiConnected().
     */
    private volatile boolean isWifiConnected;
    private String selectedRoom;
    private boolean isNetworkLostDuringTest;
    private Logger logger = Logger.withTag("DeviceHelper");
    private String dialogTitle;private String dialogMessage;

    public static DeviceHelper getInstance() {
        if (instance == null) {
            instance = new DeviceHelper();
        }
        return instance;
    }

    /**
     * Caches the WifiManager from the application context on first use. When AppHelper reports GPS
     * disabled, the SSID comes from getSSIDWhenGPSDisable; otherwise it is read from the
     * connection info, which Android normally wraps in double quotes. Any exception is logged and,
     * like a null connection info, yields an empty string.
     */
    @Inject
    public String getConnectedWifiSsid(Context context) {
        try {
            if(wifiManager == null){
                wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            if(!MyApplication.get(context).getComponent().getAppHelper().isGpsEnabled(context)){
                return MyApplication.get(context).getComponent().getAppHelper().getSSIDWhenGPSDisable(wifiManager);
            } else {
                if (wifiManager.getConnectionInfo() != null) {
                    return wifiManager.getConnectionInfo().getSSID();
                }
            }
        } catch (Exception e) {
            logger.e(e);
        }
        return "";
    }

    /**
     * Returns a new list on each call, so callers may change it freely; it holds four localized
     * names in fixed order: living room, bedroom, dining room, kids room.
     */
    @Inject
    public List<String> getDefaultRoomList(Context context) {
        List<String> defaultRoomList = new ArrayList<>();
        defaultRoomList.add(context.getString(R.string.living_room));
        defaultRoomList.add(context.getString(R.string.bedroom));
        defaultRoomList.add(context.getString(R.string.dining_room));
        defaultRoomList.add(context.getString(R.string.kids_room));
        return defaultRoomList;
    }

    public DeviceDetail getConnectedDevice() {
        return connectedDevice;
    }

    public void setConnectedDevice(DeviceDetail connectedDevice) {
        this.connectedDevice = connectedDevice;
    }

    public boolean isDeleteDeviceInProgress() {
        return isDeleteDeviceInProgress;
    }

    public void setDeleteDeviceInProgress(boolean deleteDeviceInProgress) {
        isDeleteDeviceInProgress = deleteDeviceInProgress;
    }

    @Inject
    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Replaces any WifiManager cached by getConnectedWifiSsid, which only fetches its own when
     * this field is still null.
     */
    @Inject
    public void setWifiManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public boolean isWifiConnected() {
        return isWifiConnected;
    }

    public void setWifiConnected(boolean wifiConnected) {
        isWifiConnected = wifiConnected;
    }
    @Inject
    public String getSelectedRoom() {
        return selectedRoom;
    }
    @Inject
    public void setSelectedRoom(String selectedRoom) {
        this.selectedRoom = selectedRoom;
    }
    @Inject
    public boolean isNetworkLostDuringTest() {
        return isNetworkLostDuringTest;
    }
    @Inject
    public void setNetworkLostDuringTest(boolean networkLostDuringTest) {
        isNetworkLostDuringTest = networkLostDuringTest;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public void setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
    }
}
