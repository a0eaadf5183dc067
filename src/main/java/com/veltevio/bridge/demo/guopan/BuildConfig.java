package com.veltevio.bridge.demo.guopan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veltevio.sdk.lefu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lefu";
  public static final int VERSION_CODE = 999990;
  public static final String VERSION_NAME = "9.9.9.9.9.0";
}
