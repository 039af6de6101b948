/*
 * Dagger factory for MarshmallowHelper: get() takes the provider's Context on each call and builds
 * a new helper through newInstance(), and create() wraps a Context provider into a factory. It
 * never touches the static instance used by getInstance().
 */
package com.welvador.casa.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MarshmallowHelper_Factory implements Factory<MarshmallowHelper> {
  private final Provider<Context> contextProvider;

  public MarshmallowHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarshmallowHelper get() {
    return newInstance(contextProvider.get());
  }

  public static MarshmallowHelper_Factory create(Provider<Context> contextProvider) {
    return new MarshmallowHelper_Factory(contextProvider);
  }

  public static MarshmallowHelper newInstance(Context context) {
    return new MarshmallowHelper(context);
  }
}
