/*
 * Dagger factory for SonarBlockerHelper: create() builds a factory around a Context provider, and
 * each get() resolves that Context and asks DaggerHelperModule for a helper through
 * provideSonarBlockerHelper.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casasecurity.SonarBlockerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideSonarBlockerHelperFactory implements Factory<SonarBlockerHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideSonarBlockerHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SonarBlockerHelper get() {
    // Nothing is cached in the factory, so repeated calls invoke the module again.
    return provideSonarBlockerHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideSonarBlockerHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideSonarBlockerHelperFactory(contextProvider);
  }

  public static SonarBlockerHelper provideSonarBlockerHelper(Context context) {
    // Null results from the module are refused with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideSonarBlockerHelper(context));
  }
}
