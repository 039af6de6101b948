package jp.co.valvilio.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "jp.co.valvilio.mobile.casa";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "casa_production";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "2.4";

  public static final boolean WRITE_ADB = false;

  public static final boolean WRITE_FILE = false;

  public static final boolean CRASH_ENABLE = false;

  public static final boolean Verbose = false;

  public static final boolean Info = false;

  public static final boolean Warn = false;

  public static final boolean Debug = false;

  public static final boolean Error = false;

  public static final boolean isTesting = false;

  public static final boolean isRcp = false;

  public static final boolean isSonarCoverage = false;
}
