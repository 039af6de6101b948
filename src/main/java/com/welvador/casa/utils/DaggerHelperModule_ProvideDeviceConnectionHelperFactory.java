/*
 * Creates DeviceConnectionHelper objects from a context provider, delegating to the module's
 * static provideDeviceConnectionHelper and refusing a null result with NullPointerException.
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelperModule_ProvideDeviceConnectionHelperFactory implements Factory<DeviceConnectionHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideDeviceConnectionHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // No caching here: every get() constructs a new helper, and the component's DoubleCheck wrapper
  // is what makes it shared.
  @Override
  public DeviceConnectionHelper get() {
    return provideDeviceConnectionHelper(contextProvider.get());
  }

  // create only stores the provider; nothing is built until get() runs.
  public static DaggerHelperModule_ProvideDeviceConnectionHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideDeviceConnectionHelperFactory(contextProvider);
  }

  public static DeviceConnectionHelper provideDeviceConnectionHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideDeviceConnectionHelper(context));
  }
}
