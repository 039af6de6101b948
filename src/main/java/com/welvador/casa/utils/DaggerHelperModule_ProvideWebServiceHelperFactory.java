/*
 * Dagger factory for WebServiceHelper: the stored Context provider is resolved on each get(), and
 * that Context goes through the static provideWebServiceHelper to DaggerHelperModule.
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerHelperModule_ProvideWebServiceHelperFactory implements Factory<WebServiceHelper> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideWebServiceHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WebServiceHelper get() {
    // The factory keeps no helper between calls, so each get() asks the module again.
    return provideWebServiceHelper(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideWebServiceHelperFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideWebServiceHelperFactory(contextProvider);
  }

  public static WebServiceHelper provideWebServiceHelper(Context context) {
    // If the module method returns null, this throws a NullPointerException rather than passing
    // null on.
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideWebServiceHelper(context));
  }
}
