/*
 * Dagger members injector for DeviceHelper that calls its @Inject-marked methods instead of
 * setting fields. It holds one provider per method argument, and injectMembers resolves each
 * provider and runs the matching static inject method; getters are called too, and their results
 * are dropped.
 */
package com.welvador.casa.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
public final class DeviceHelper_MembersInjector implements MembersInjector<DeviceHelper> {
  /**
   * Two separate Context providers are kept, one for the SSID lookup and one for the default room
   * list.
   */
  private final Provider<Context> connectedWifiContextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<Context> defaultRoomContextProvider;

  private final Provider<String> selectedRoomProvider;

  private final Provider<Boolean> networkLostDuringTestProvider;

  public DeviceHelper_MembersInjector(Provider<Context> connectedWifiContextProvider,
      Provider<WifiManager> wifiManagerProvider, Provider<Context> defaultRoomContextProvider,
      Provider<String> selectedRoomProvider,
      Provider<Boolean> networkLostDuringTestProvider) {
    this.connectedWifiContextProvider = connectedWifiContextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.defaultRoomContextProvider = defaultRoomContextProvider;
    this.selectedRoomProvider = selectedRoomProvider;
    this.networkLostDuringTestProvider = networkLostDuringTestProvider;
  }

  @Override
  public void injectMembers(DeviceHelper instance) {
    // Order matters for the WifiManager: the SSID lookup runs first and, if the field is still
    // null, caches a manager from the context; injectSetWifiManager then overwrites it with the
    // provided one.
    injectGetConnectedWifiSsid(instance, connectedWifiContextProvider.get());
    injectGetWifiManager(instance);
    injectSetWifiManager(instance, wifiManagerProvider.get());
    injectGetDefaultRoomList(instance, defaultRoomContextProvider.get());
    injectGetSelectedRoom(instance);
    injectSetSelectedRoom(instance, selectedRoomProvider.get());
    injectIsNetworkLostDuringTest(instance);
    // The Boolean from the provider is unboxed to boolean here, so a null from the provider throws
    // a NullPointerException.
    injectSetNetworkLostDuringTest(instance, networkLostDuringTestProvider.get());
  }

  public static MembersInjector<DeviceHelper> create(
      Provider<Context> connectedWifiContextProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<Context> defaultRoomContextProvider, Provider<String> selectedRoomProvider,
      Provider<Boolean> networkLostDuringTestProvider) {
    return new DeviceHelper_MembersInjector(connectedWifiContextProvider, wifiManagerProvider, defaultRoomContextProvider, selectedRoomProvider, networkLostDuringTestProvider);
  }

  /**
   * Each static inject method forwards to one DeviceHelper member and returns that member's value
   * where it has one.
   */
  public static String injectGetConnectedWifiSsid(DeviceHelper instance, Context context) {
    return instance.getConnectedWifiSsid(context);
  }

  public static WifiManager injectGetWifiManager(DeviceHelper instance) {
    return instance.getWifiManager();
  }

  public static void injectSetWifiManager(DeviceHelper instance, WifiManager wifiManager) {
    instance.setWifiManager(wifiManager);
  }

  public static List<String> injectGetDefaultRoomList(DeviceHelper instance, Context context) {
    return instance.getDefaultRoomList(context);
  }

  /**
   * Getter calls like this only read state; injectMembers ignores the value.
   */
  public static String injectGetSelectedRoom(DeviceHelper instance) {
    return instance.getSelectedRoom();
  }

  public static void injectSetSelectedRoom(DeviceHelper instance, String selectedRoom) {
    instance.setSelectedRoom(selectedRoom);
  }

  public static boolean injectIsNetworkLostDuringTest(DeviceHelper instance) {
    return instance.isNetworkLostDuringTest();
  }

  public static void injectSetNetworkLostDuringTest(DeviceHelper instance,
      boolean networkLostDuringTest) {
    instance.setNetworkLostDuringTest(networkLostDuringTest);
  }
}
