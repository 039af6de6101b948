/*
 * Supplies the context stored in a DaggerHelperModule, reading it from the module instance on each
 * call.
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelperModule_ProvideContextFactory implements Factory<Context> {
  private final DaggerHelperModule module;

  public DaggerHelperModule_ProvideContextFactory(DaggerHelperModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DaggerHelperModule_ProvideContextFactory create(DaggerHelperModule module) {
    return new DaggerHelperModule_ProvideContextFactory(module);
  }

  // A module built with a null context makes this throw NullPointerException on the first helper
  // request instead of passing null on.
  public static Context provideContext(DaggerHelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
