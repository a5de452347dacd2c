package jp.co.sellalix.netcvs.customer.feature.home;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int g07_ic_arrow_right_green;

        public static final int g07_ic_nanaco;

        public static final int g07_img_30minutes_delivery = 2131165370;

        public static final int g07_img_close;

        public static final int g07_img_stop;

        public static final int g08_ic_alcohol;

        public static final int g08_ic_cigarette;

        public static final int g10_ic_coupon;

        public static final int g10_ic_feature;

        public static final int g18_btn_favorite_gray = 2131165377;

        public static final int g18_btn_favorite_orange = 2131165378;

        public static final int g18_ic_addcart;

        static {
            g07_ic_arrow_right_green = 2131165368;
            g07_ic_nanaco = 2131165369;
            g07_img_close = 2131165371;
            g07_img_stop = 2131165372;
            g08_ic_alcohol = 2131165373;
            g08_ic_cigarette = 2131165374;
            g10_ic_coupon = 2131165375;
            g10_ic_feature = 2131165376;
            g18_ic_addcart = 2131165379;
        }

        private drawable() {}
    }
}
