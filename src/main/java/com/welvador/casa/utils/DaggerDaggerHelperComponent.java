/*
 * Builds and holds the single shared instance of each app helper, wiring every factory to one
 * context taken from a DaggerHelperModule. Callers use builder(), pass a module with
 * daggerHelperModule(...), then call build(). The constructor runs initialize, which creates one
 * provider per helper, and each getter simply asks its provider. Every helper provider is wrapped
 * in DoubleCheck, so the first getter call constructs the helper and later calls on the same
 * component return that same object.
 */
package com.welvador.casa.utils;

import android.content.Context;

import com.welvador.casa.activity.MyApplication;
import com.welvador.casa.casaapidetails.helper.FemtoWebCallHelper;
import com.welvador.casa.db.DatabaseClient;
import com.welvador.casa.db.RoomDbHelper;
import com.welvador.casa.db.SpeedTestHistoryDatabaseHelper;
import com.welvador.casa.deviceregistration.helper.DeviceRegistrationHelper;
import com.welvador.casa.shareqr.helper.ShareQRCodeHelper;
import com.welvador.casa.softwareupgrade.notification.helper.SoftwareUpgradeHelper;
import com.welvador.casasecurity.SonarBlockerHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDaggerHelperComponent implements DaggerHelperComponent {
  private final DaggerDaggerHelperComponent daggerHelperComponent = this;

  // Not cached: each get() asks the module again, and the module returns the same stored context
  // every time.
  private Provider<Context> provideContextProvider;

  // Each of the remaining provider fields holds a DoubleCheck wrapper, which gives one instance
  // per component; a second component built from another module would get its own helpers.
  private Provider<AppHelper> provideAppHelperProvider;

  private Provider<ShareQRCodeHelper> provideShareQRCodeHelperProvider;

  private Provider<DeviceRegistrationHelper> provideDeviceRegistrationHelperProvider;

  private Provider<WebServiceHelper> provideWebServiceHelperProvider;

  private Provider<SoftwareUpgradeHelper> provideSoftwareUpgradeHelperProvider;

  private Provider<MdnsHelper> provideMdnsHelperProvider;

  private Provider<DeviceConnectionHelper> provideDeviceConnectionHelperProvider;

  private Provider<FemtoWebCallHelper> provideFemtoWebCallHelperProvider;

  private Provider<PreferenceHelper> providePreferenceHelperProvider;

  private Provider<SonarBlockerHelper> provideSonarBlockerHelperProvider;

  private Provider<RoomDbHelper> provideRoomDbHelperProvider;

  private Provider<DatabaseClient> provideDatabaseClientProvider;

  private Provider<SpeedTestHistoryDatabaseHelper> provideSpeedTestHistoryDatabaseHelperProvider;

  private DaggerDaggerHelperComponent(Builder builder) {

    // All providers are set before the constructor returns, so getters never see a null provider.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The context provider is created first because every factory below, except the RoomDbHelper
    // one, takes it as input.
    this.provideContextProvider = DaggerHelperModule_ProvideContextFactory.create(builder.daggerHelperModule);
    // DoubleCheck.provider caches the first result under a lock, so concurrent first calls still
    // yield one AppHelper; the same holds for each line below.
    this.provideAppHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideAppHelperFactory.create(provideContextProvider));
    this.provideShareQRCodeHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideShareQRCodeHelperFactory.create(provideContextProvider));
    this.provideDeviceRegistrationHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideDeviceRegistrationHelperFactory.create(provideContextProvider));
    this.provideWebServiceHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideWebServiceHelperFactory.create(provideContextProvider));
    this.provideSoftwareUpgradeHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideSoftwareUpgradeHelperFactory.create(provideContextProvider));
    this.provideMdnsHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideMdnsHelperFactory.create(provideContextProvider));
    this.provideDeviceConnectionHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideDeviceConnectionHelperFactory.create(provideContextProvider));
    this.provideFemtoWebCallHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideFemtoWebCallHelperFactory.create(provideContextProvider));
    this.providePreferenceHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvidePreferenceHelperFactory.create(provideContextProvider));
    this.provideSonarBlockerHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideSonarBlockerHelperFactory.create(provideContextProvider));
    // RoomDbHelper needs no context, so its factory has no inputs.
    this.provideRoomDbHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideRoomDbHelperFactory.create());
    this.provideDatabaseClientProvider = DoubleCheck.provider(DaggerHelperModule_ProvideDatabaseClientFactory.create(provideContextProvider));
    this.provideSpeedTestHistoryDatabaseHelperProvider = DoubleCheck.provider(DaggerHelperModule_ProvideSpeedTestHistoryDatabaseHelperFactory.create(provideContextProvider));
  }

  @Override
  public void inject(Context context) {
  }

  @Override
  public void inject(MyApplication app) {
  }

  // The first call builds the AppHelper from the module's context, and later calls return the
  // cached one; the other getters follow the same pattern.
  @Override
  public AppHelper getAppHelper() {
    return provideAppHelperProvider.get();
  }

  @Override
  public DatabaseClient getDatabaseClient() {
    return provideDatabaseClientProvider.get();
  }

  @Override
  public DeviceConnectionHelper getDeviceConnectionHelper() {
    return provideDeviceConnectionHelperProvider.get();
  }

  @Override
  public DeviceRegistrationHelper getDeviceRegistrationHelper() {
    return provideDeviceRegistrationHelperProvider.get();
  }

  @Override
  public FemtoWebCallHelper getFemtoWebCallHelper() {
    return provideFemtoWebCallHelperProvider.get();
  }

  @Override
  public MdnsHelper getMdnsHelper() {
    return provideMdnsHelperProvider.get();
  }

  @Override
  public PreferenceHelper getPreferenceHelper() {
    return providePreferenceHelperProvider.get();
  }

  // Shared like the others even though it is built without a context, since it is wrapped in
  // DoubleCheck too.
  @Override
  public RoomDbHelper getRoomDbHelper() {
    return provideRoomDbHelperProvider.get();
  }

  @Override
  public ShareQRCodeHelper getShareQRCodeHelper() {
    return provideShareQRCodeHelperProvider.get();
  }

  @Override
  public SoftwareUpgradeHelper getSoftwareUpgradeHelper() {
    return provideSoftwareUpgradeHelperProvider.get();
  }

  @Override
  public SonarBlockerHelper getSonarBlockerHelper() {
    return provideSonarBlockerHelperProvider.get();
  }

  @Override
  public SpeedTestHistoryDatabaseHelper getSpeedTestHistoryDatabaseHelper() {
    return provideSpeedTestHistoryDatabaseHelperProvider.get();
  }

  @Override
  public WebServiceHelper getWebServiceHelper() {
    return provideWebServiceHelperProvider.get();
  }

  // Collects the one required module before build(); its constructor is private, so instances come
  // only from builder().
  public static final class Builder {
    private DaggerHelperModule daggerHelperModule;

    private Builder() {
    }

    public Builder daggerHelperModule(DaggerHelperModule daggerHelperModule) {
      // Rejects null at once with a NullPointerException instead of waiting for build().
      this.daggerHelperModule = Preconditions.checkNotNull(daggerHelperModule);
      return this;
    }

    public DaggerHelperComponent build() {
      // Throws IllegalStateException when daggerHelperModule(...) was never called, so a component
      // never exists without a context source.
      Preconditions.checkBuilderRequirement(daggerHelperModule, DaggerHelperModule.class);
      return new DaggerDaggerHelperComponent(this);
    }
  }
}
