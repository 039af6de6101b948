/*
 * Builds a DatabaseClient from the context provider by calling the module's static
 * provideDatabaseClient, and throws NullPointerException if that returns null.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.db.DatabaseClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHelperModule_ProvideDatabaseClientFactory implements Factory<DatabaseClient> {
  private final Provider<Context> contextProvider;

  public DaggerHelperModule_ProvideDatabaseClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Asks the context provider on every call, so each get() yields a new DatabaseClient unless a
  // caching provider wraps this factory.
  @Override
  public DatabaseClient get() {
    return provideDatabaseClient(contextProvider.get());
  }

  public static DaggerHelperModule_ProvideDatabaseClientFactory create(
      Provider<Context> contextProvider) {
    return new DaggerHelperModule_ProvideDatabaseClientFactory(contextProvider);
  }

  // The static form lets a caller build a DatabaseClient from a plain Context without any
  // provider.
  public static DatabaseClient provideDatabaseClient(Context context) {
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideDatabaseClient(context));
  }
}
