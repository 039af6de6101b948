/*
 * Dagger factory that yields a SoftwareUpgradeHelper. The constructor only stores a Context
 * provider; the Context is resolved when get() runs and is passed to
 * DaggerHelperModule.provideSoftwareUpgradeHelper through the static method, which can also be
 * called directly by anyone holding a Context.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.softwareupgrade.notification.helper.SoftwareUpgradeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideSoftwareUpgradeHelperFactory implements Factory<SoftwareUpgradeHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideSoftwareUpgradeHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoftwareUpgradeHelper get() {
    return provideSoftwareUpgradeHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideSoftwareUpgradeHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideSoftwareUpgradeHelperFactory(contextProvider);
  }

  public static SoftwareUpgradeHelper provideSoftwareUpgradeHelper(Context context) {
    // Throws a NullPointerException instead of returning null when the module yields null.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideSoftwareUpgradeHelper(context));
  }
}
