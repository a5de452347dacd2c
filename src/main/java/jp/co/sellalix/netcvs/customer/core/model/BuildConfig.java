package jp.co.sellalix.netcvs.customer.core.model;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "jp.co.sellalix.netcvs.customer.core.model";

  public static final String BUILD_TYPE = "release";

  public static final String CUSTOM_URL_SCHEME = "sevennow";

  public static final String CUSTOM_URL_HOST = "deeplink";
}
