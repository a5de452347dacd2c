package jp.co.sellalix.netcvs.customer.app;

/**
 * {@link R} class holds identification of application resources.
 */
public final class R {

  private R() {
    // Do nothing.
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int green = 0x7f050047;

    public static final int purple_200 = 0x7f050076;

    public static final int purple_500 = 0x7f050077;

    public static final int purple_700 = 0x7f050078;

    public static final int teal_200 = 0x7f0501dc;

    public static final int teal_700 = 0x7f0501dd;

    public static final int white = 0x7f0501e2;

    private color() {
      // Do nothing.
    }
  }

  public static final class drawable {
    public static final int ic_launcher = 0x7f0700f8;

    public static final int ic_notification = 0x7f0700f9;

    private drawable() {
      // Do nothing.
    }
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_foreground = 0x7f0d0001;

    private mipmap() {
      // Do nothing.
    }
  }

  public static final class string {
    public static final int API_BASE_URL = 0x7f0f0000;

    public static final int APPSFLYER_APP_ID = 0x7f0f0001;

    public static final int APPSFLYER_DEV_KEY = 0x7f0f0002;

    public static final int APP_LINKS_HOST = 0x7f0f0003;

    public static final int APP_LINKS_HOST_ONE_LINK = 0x7f0f0004;

    public static final int APP_LINKS_SCHEME = 0x7f0f0005;

    public static final int CUSTOM_URL_HOST = 0x7f0f0006;

    public static final int CUSTOM_URL_SCHEME = 0x7f0f0007;

    public static final int DB_KEY = 0x7f0f0008;

    public static final int GOOGLE_API_KEY = 0x7f0f0009;

    public static final int GOOGLE_GEOCODING_API_KEY = 0x7f0f000a;

    public static final int S3_URL_FOR_ERROR = 0x7f0f000b;

    public static final int SMC_ACCESS_TOKEN = 0x7f0f000c;

    public static final int SMC_APPLICATION_ID = 0x7f0f000d;

    public static final int SMC_MARKETING_CLOUD_SERVER_URL = 0x7f0f000e;

    public static final int SMC_MID = 0x7f0f000f;

    public static final int SMC_SENDER_ID = 0x7f0f0010;

    public static final int app_name = 0x7f0f002d;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f0f0039;

    public static final int default_web_client_id = 0x7f0f0050;

    public static final int gcm_defaultSenderId = 0x7f0f0058;

    public static final int google_api_key = 0x7f0f0059;

    public static final int google_app_id = 0x7f0f005a;

    public static final int google_crash_reporting_api_key = 0x7f0f005b;

    public static final int google_storage_bucket = 0x7f0f005c;

    public static final int karte_api_key = 0x7f0f005f;

    public static final int karte_app_key = 0x7f0f0060;

    public static final int project_id = 0x7f0f007d;

    private string() {
      // Do nothing.
    }
  }

  public static final class style {
    public static final int Theme_7NOW = 0x7f100127;

    public static final int Theme_7NOW_Splash = 0x7f100128;

    private style() {
      // Do nothing.
    }
  }

  public static final class xml {
    public static final int backup_rules = 0x7f120001;

    public static final int data_extraction_rules = 0x7f120002;

    public static final int network_security_config = 0x7f120004;

    private xml() {
      // Do nothing.
    }
  }
}
