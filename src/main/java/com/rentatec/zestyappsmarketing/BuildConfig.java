package com.rentatec.zestyappsmarketing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rentatec.zestyappsmarketing";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 594;
  public static final String VERSION_NAME = "6.0.71";
}
