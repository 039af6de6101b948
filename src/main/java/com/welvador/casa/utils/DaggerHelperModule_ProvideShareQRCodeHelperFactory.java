/*
 * Dagger factory that produces a ShareQRCodeHelper from a Context: get() fetches the Context from
 * the stored provider, then the static provideShareQRCodeHelper asks DaggerHelperModule for the
 * helper.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideShareQRCodeHelperFactory implements Factory<ShareQRCodeHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideShareQRCodeHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareQRCodeHelper get() {
    // The Context is read from the provider on every call, not captured once in the constructor.
    return provideShareQRCodeHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideShareQRCodeHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideShareQRCodeHelperFactory(contextProvider);
  }

  public static ShareQRCodeHelper provideShareQRCodeHelper(Context context) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideShareQRCodeHelper(context));
  }
}
