/*
 * Dagger factory that builds a SpeedTestHistoryDatabaseHelper. It keeps only a Context provider;
 * get() reads the Context at call time and hands it to
 * DaggerHelperModule.provideSpeedTestHistoryDatabaseHelper through the static method, which can
 * also be used without a factory instance.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.db.SpeedTestHistoryDatabaseHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideSpeedTestHistoryDatabaseHelperFactory implements Factory<SpeedTestHistoryDatabaseHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideSpeedTestHistoryDatabaseHelperFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeedTestHistoryDatabaseHelper get() {
    return provideSpeedTestHistoryDatabaseHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideSpeedTestHistoryDatabaseHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideSpeedTestHistoryDatabaseHelperFactory(contextProvider);
  }

  public static SpeedTestHistoryDatabaseHelper provideSpeedTestHistoryDatabaseHelper(
      Context context) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideSpeedTestHistoryDatabaseHelper(context));
  }
}
