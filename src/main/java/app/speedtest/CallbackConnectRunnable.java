/*
 * Wires the owning PassiveSpeedTest to the shared callback binder. It stores the binder's
 * registered callback on the test and fetches the binder's AIDL interface, discarding the result.
 * It then logs the stored callback and registers the device and starts the service, so
 * registration happens after the callback is in place.
 */
package app.speedtest;

import com.welvador.callback.CommonServiceBinder;
import com.welvador.callback.SdkActiveLogging;

class CallbackConnectRunnable implements Runnable {
  public final PassiveSpeedTest owner;

  public CallbackConnectRunnable(PassiveSpeedTest passiveSpeedTest) {
    owner = passiveSpeedTest;
  }

  @Override
  public void run() {
    PassiveSpeedTest speedTest = owner;
    PassiveSpeedTest.setResultCallback(speedTest, CommonServiceBinder.getInstance(PassiveSpeedTest.getContext(speedTest)).getRegisterCallback());
    CommonServiceBinder.getInstance(PassiveSpeedTest.getContext(owner)).getCallBackAidlInterface();
    SdkActiveLogging.d("CheckCallBack", "onServiceConnected : " + PassiveSpeedTest.getResultCallback(owner));
    owner.registerDeviceAndStartService();
  }
}
