package com.welvador.casasecurity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welvador.casasecurity";
  public static final String BUILD_TYPE = "release";
  public static final boolean CRASH_ENABLE = false;

  public static final boolean Debug = false;
  public static final boolean Info = false;
  public static final boolean Warn = false;
  public static final boolean Verbose = false;
  public static final boolean Error = false;
  public static final boolean WRITE_FILE = false;
  public static final boolean WRITE_ADB = false;
}
