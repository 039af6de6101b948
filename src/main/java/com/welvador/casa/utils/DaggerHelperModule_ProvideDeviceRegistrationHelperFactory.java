/*
 * Creates DeviceRegistrationHelper objects on demand from a context provider, delegating to the
 * module's static provideDeviceRegistrationHelper and refusing a null result with
 * NullPointerException.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.deviceregistration.helper.DeviceRegistrationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelperModule_ProvideDeviceRegistrationHelperFactory implements Factory<DeviceRegistrationHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideDeviceRegistrationHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each get() reads the context and constructs a new helper; the single shared instance comes
  // from the DoubleCheck wrapper in the component.
  @Override
  public DeviceRegistrationHelper get() {
    return provideDeviceRegistrationHelper(contextProvider.get());
  }

  // create only stores the provider; no helper is built until get() runs.
  public static DaggerHelperModule_ProvideDeviceRegistrationHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideDeviceRegistrationHelperFactory(contextProvider);
  }

  public static DeviceRegistrationHelper provideDeviceRegistrationHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideDeviceRegistrationHelper(context));
  }
}
