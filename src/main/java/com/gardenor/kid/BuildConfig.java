package com.gardenor.kid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardenor.kid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 616;
  public static final String VERSION_NAME = "6.1.6";
}
