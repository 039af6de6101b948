/*
 * Dagger factory that builds a FemtoWebCallHelper by taking a Context from its provider and
 * handing it to DaggerHelperModule.provideFemtoWebCallHelper. create() wraps a Context provider,
 * get() resolves it on each call, and the static provide method can also be called directly with a
 * Context.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.casaapidetails.helper.FemtoWebCallHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideFemtoWebCallHelperFactory implements Factory<FemtoWebCallHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideFemtoWebCallHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FemtoWebCallHelper get() {
    return provideFemtoWebCallHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideFemtoWebCallHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideFemtoWebCallHelperFactory(contextProvider);
  }

  public static FemtoWebCallHelper provideFemtoWebCallHelper(Context context) {
    // Throws a NullPointerException if the module method returns null, so get() never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideFemtoWebCallHelper(context));
  }
}
