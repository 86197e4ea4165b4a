package com.zalvebex.declaree;

public final class BuildConfig {

  public static final String APPLICATION_ID = "com.zalvebex.delfland";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "delfland";

  public static final int VERSION_CODE = 2200;

  public static final String VERSION_NAME = "2.2";

  public static final boolean DEBUG = false;
}
