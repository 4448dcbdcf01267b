package com.rennoTec.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.microbiosmash.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "microbiosmash";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.2";
}
