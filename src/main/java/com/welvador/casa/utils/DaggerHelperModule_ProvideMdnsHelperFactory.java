/*
 * Dagger factory for MdnsHelper: each get() resolves a Context from the held provider and passes
 * it through the static provideMdnsHelper to DaggerHelperModule.
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideMdnsHelperFactory implements Factory<MdnsHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideMdnsHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MdnsHelper get() {
    // The factory holds no helper itself, so every call goes back to the module method.
    return provideMdnsHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideMdnsHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideMdnsHelperFactory(contextProvider);
  }

  public static MdnsHelper provideMdnsHelper(Context context) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideMdnsHelper(context));
  }
}
