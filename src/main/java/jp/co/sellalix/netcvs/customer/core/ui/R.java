package jp.co.sellalix.netcvs.customer.core.ui;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int common_btn_addcart_gray = 2131165271;
        public static final int common_btn_addcart_green = 2131165272;
        public static final int common_btn_back = 2131165273;
        public static final int common_btn_close_gray = 2131165274;
        public static final int common_btn_close_lightgray = 2131165275;
        public static final int common_btn_current_location = 2131165276;
        public static final int common_btn_minus_gray = 2131165277;
        public static final int common_btn_minus_green = 2131165278;
        public static final int common_btn_plus_gray = 2131165279;
        public static final int common_btn_plus_green = 2131165280;
        public static final int common_ic_accordionarrow_down = 2131165300;
        public static final int common_ic_accordionarrow_up = 2131165301;
        public static final int common_ic_arrow_left_white = 2131165303;
        public static final int common_ic_arrow_right_black = 2131165304;
        public static final int common_ic_arrow_right_gray = 2131165305;
        public static final int common_ic_arrow_right_green = 2131165306;
        public static final int common_ic_arrow_right_white = 2131165307;
        public static final int common_ic_attention_black = 2131165308;
        public static final int common_ic_attention_green = 2131165309;
        public static final int common_ic_attention_red = 2131165310;
        public static final int common_ic_check_bold = 2131165312;
        public static final int common_ic_check_regular = 2131165313;
        public static final int common_ic_clock = 2131165314;
        public static final int common_ic_creditcard = 2131165316;
        public static final int common_ic_externallink_black = 2131165318;
        public static final int common_ic_externallink_gray = 2131165319;
        public static final int common_ic_externallink_green = 2131165320;
        public static final int common_ic_favorite_gray = 2131165321;
        public static final int common_ic_favorite_orange = 2131165322;
        public static final int common_ic_location_green = 2131165324;
        public static final int common_ic_mappin = 2131165325;
        public static final int common_ic_mappin_out = 2131165326;
        public static final int common_ic_more = 2131165327;
        public static final int common_ic_new = 2131165340;
        public static final int common_ic_order = 2131165341;
        public static final int common_ic_sale = 2131165342;
        public static final int common_ic_searchtext_clear = 2131165344;
        public static final int common_ic_status_blank = 2131165346;
        public static final int common_ic_status_check = 2131165347;
        public static final int common_ic_store_black = 2131165348;
        public static final int common_ic_store_gray = 2131165349;
        public static final int common_ic_store_green = 2131165350;
        public static final int common_ic_truck = 2131165352;
        public static final int common_img_logo = 2131165357;
        public static final int common_img_noimage_shelf = 2131165358;
        public static final int common_img_noimage_square = 2131165359;
        public static final int g84_ic_arrow_left_gray = 2131165414;
        public static final int g84_ic_arrow_left_green = 2131165415;
        public static final int g84_ic_arrow_left_light_gray = 2131165416;
        public static final int g84_ic_arrow_right_gray = 2131165417;
        public static final int g84_ic_arrow_right_green = 2131165418;
        public static final int g84_ic_arrow_right_light_gray = 2131165419;
        public static final int g84_ic_close = 2131165420;
        public static final int g84_ic_reload = 2131165422;

        private drawable() {}
    }

    public static final class font {
        public static final int din_2014_demi = 2131230720;
        public static final int noto_sans_jp_medium = 2131230721;
        public static final int noto_sans_jp_regular = 2131230722;

        private font() {}
    }

    public static final class raw {
        public static final int l1_loading_gray = 2131623939;
        public static final int l1_loading_white = 2131623940;
        public static final int m2_favorite_off = 2131623942;
        public static final int m2_favorite_on = 2131623943;
        public static final int m3_1_intokart_effect = 2131623944;
        public static final int m3_2_intokart_effect_onkart = 2131623945;
        public static final int m4_2_statestruck_in = 2131623947;
        public static final int m4_2_statestruck_loop = 2131623948;
        public static final int m4_2_statestruckarrived = 2131623949;
        public static final int m4_2_statestruckgo_in = 2131623950;
        public static final int m4_2_statestruckgo_loop = 2131623951;
        public static final int map_style = 2131623952;
        public static final int pin_bouncing = 2131623953;
        public static final int pin_floating = 2131623954;

        private raw() {}
    }

    public static final class layout {
        public static final int map_layout = 2131492897;

        private layout() {}
    }

    public static final class id {
        public static final int map = 2131296468;

        private id() {}
    }
}
