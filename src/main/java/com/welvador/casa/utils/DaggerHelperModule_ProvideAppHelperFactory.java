/*
 * Turns a context provider into AppHelper instances by calling the module's static
 * provideAppHelper, and rejects a null result with a NullPointerException.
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
public final class DaggerHelperModule_ProvideAppHelperFactory implements Factory<AppHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideAppHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call builds a new AppHelper; sharing comes only from the DoubleCheck wrapper the
  // component puts around this factory.
  @Override
  public AppHelper get() {
    return provideAppHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideAppHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideAppHelperFactory(contextProvider);
  }

  public static AppHelper provideAppHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideAppHelper(context));
  }
}
