package jp.co.sellalix.netcvs.customer.feature.mypage;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int g31_ic_alertsetting = 0x7f0700d3;

    public static final int g31_ic_deliverylist_black = 0x7f0700d4;

    public static final int g31_ic_deliverylist_gray = 0x7f0700d5;

    public static final int g31_ic_help = 0x7f0700d6;

    public static final int g31_ic_orderhistory_black = 0x7f0700d7;

    public static final int g31_ic_orderhistory_gray = 0x7f0700d8;

    public static final int g31_ic_sevenmile_black = 0x7f0700d9;

    public static final int g31_ic_sevenmile_gray = 0x7f0700da;

    private drawable() {}
  }

  public static final class raw {
    public static final int aboutlibraries = 0x7f0e0000;

    public static final int aboutlibraries_manual = 0x7f0e0001;

    private raw() {}
  }
}
