/*
 * Dagger factory that supplies PreferenceHelper instances: create() stores a Context provider, and
 * get() reads that provider and calls DaggerHelperModule.providePreferenceHelper through the
 * static method below.
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvidePreferenceHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceHelper get() {
    return providePreferenceHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvidePreferenceHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvidePreferenceHelperFactory(contextProvider);
  }

  public static PreferenceHelper providePreferenceHelper(Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException rather than
    // letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.providePreferenceHelper(context));
  }
}
