/*
 * Dagger factory for RoomDbHelper that needs no inputs, so create() hands out one shared factory
 * from InstanceHolder. get() calls the static provideRoomDbHelper, which forwards to
 * DaggerHelperModule and rejects a null result.
 */
package com.welvador.casa.utils;

import com.welvador.casa.db.RoomDbHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerHelperModule_ProvideRoomDbHelperFactory implements Factory<RoomDbHelper> {
  @Override
  public RoomDbHelper get() {
    return provideRoomDbHelper();
  }

  public static DaggerHelperModule_ProvideRoomDbHelperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomDbHelper provideRoomDbHelper() {
    return Preconditions.checkNotNullFromProvides(DaggerHelperModule.provideRoomDbHelper());
  }

  public static final class InstanceHolder {
    /**
     * Built by the class loader the first time InstanceHolder is used, so the single factory is
     * created once without any locking.
     */
    private static final DaggerHelperModule_ProvideRoomDbHelperFactory INSTANCE = new DaggerHelperModule_ProvideRoomDbHelperFactory();

    private InstanceHolder() {}

    public static DaggerHelperModule_ProvideRoomDbHelperFactory getInstance() {
      return INSTANCE;
    }
  }
}
