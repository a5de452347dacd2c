package jp.co.sellalix.netcvs.customer.feature.init;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int g02_ic_tutorial1 = 2131165364;

    public static final int g03_ic_arrow_right_green = 2131165365;

    public static final int g04_ic_location_black = 2131165366;

    public static final int ic_gps = 2131165534;

    private drawable() {
    }
  }

  public static final class raw {
    public static final int tutorial_1 = 2131623958;

    public static final int tutorial_2 = 2131623959;

    public static final int tutorial_3 = 2131623960;

    private raw() {
    }
  }
}
