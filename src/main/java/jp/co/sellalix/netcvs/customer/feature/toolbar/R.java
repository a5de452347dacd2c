package jp.co.sellalix.netcvs.customer.feature.toolbar;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int common_ic_address_arrow = 2131165302;

    public static final int common_ic_bell = 2131165311;

    public static final int common_ic_filter = 2131165323;

    public static final int common_ic_navi_cart_black = 2131165328;

    public static final int common_ic_navi_cart_count = 2131165329;

    public static final int common_ic_navi_cart_count_gray = 2131165330;

    public static final int common_ic_navi_cart_gray = 2131165331;

    public static final int common_ic_navi_favorite_black = 2131165332;

    public static final int common_ic_navi_favorite_gray = 2131165333;

    public static final int common_ic_navi_home_black = 2131165334;

    public static final int common_ic_navi_home_gray = 2131165335;

    public static final int common_ic_navi_my_page_black = 2131165336;

    public static final int common_ic_navi_my_page_gray = 2131165337;

    public static final int common_ic_navi_search_black = 2131165338;

    public static final int common_ic_navi_search_gray = 2131165339;

    public static final int common_ic_search_bar = 2131165343;

    public static final int common_ic_sort = 2131165345;

    public static final int common_ic_ticket = 2131165351;

    public static final int g07_btn_status_no_car = 2131165367;

    public static final int g84_ic_plus = 2131165421;

    public static final int ic_list_delete = 0x7f070161;

    private drawable() {}
  }

  public static final class raw {
    public static final int m1_truck = 2131623941;

    private raw() {}
  }
}
