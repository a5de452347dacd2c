package jp.co.sellalix.netcvs.customer.feature.order;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int common_ic_copied = 2131165315;

    public static final int common_ic_cvv_help = 2131165317;

    public static final int common_img_aupay = 2131165353;

    public static final int common_img_codepayment = 2131165354;

    public static final int common_img_cvv_illust = 2131165355;

    public static final int common_img_dbarai = 2131165356;

    public static final int common_img_order = 2131165360;

    public static final int common_img_paypay = 2131165361;

    public static final int g19_ic_viewcart = 2131165380;

    public static final int g21_ic_adjustpin = 2131165381;

    public static final int g21_ic_cutlery = 2131165382;

    public static final int g21_img_mapcheck = 2131165383;

    public static final int g21_img_mapcheckbox = 2131165384;

    public static final int g22_ic_coupon_green = 2131165385;

    public static final int g25_ic_completed = 2131165386;

    public static final int g25_ic_outofstock = 2131165387;

    public static final int g25_ic_shortage = 2131165388;

    public static final int g29_ic_bad_gray = 2131165389;

    public static final int g29_ic_bad_white = 2131165390;

    public static final int g29_ic_good_gray = 2131165391;

    public static final int g29_ic_good_white = 2131165392;

    public static final int g29_ic_light_gray_star = 2131165393;

    public static final int g29_ic_light_star = 2131165394;

    private drawable() {}
  }

  public static final class raw {
    public static final int m4_1_status_check = 2131623946;

    public static final int pin_loop = 2131623955;

    public static final int pin_start = 2131623956;

    private raw() {}
  }

  public static final class string {
    public static final int g20_order_cigarette_not_sales = 2131689559;

    private string() {}
  }
}
