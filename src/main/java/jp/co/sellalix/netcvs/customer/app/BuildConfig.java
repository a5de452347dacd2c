package jp.co.sellalix.netcvs.customer.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "jp.co.sellalix.sevennow.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prd";

  public static final int VERSION_CODE = 240600001;

  public static final String VERSION_NAME = "1.4.0";
}
