package jp.co.sellalix.netcvs.customer.feature.cigarette;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int g33_ic_cigarette_step1 = 2131165403;
        public static final int g33_ic_cigarette_step2_gray = 2131165404;
        public static final int g33_ic_cigarette_step2_green = 2131165405;
        public static final int g33_ic_cigarette_step3_gray = 2131165406;
        public static final int g33_ic_cigarette_step3_green = 2131165407;
        public static final int g33_ic_proost = 2131165408;
        public static final int g33_img_howto_step1 = 2131165409;
        public static final int g33_img_howto_step2 = 2131165410;
        public static final int g33_img_howto_step3 = 2131165411;
        public static final int g33_img_identification1 = 2131165412;
        public static final int g33_img_identification2 = 2131165413;

        private drawable() {}
    }
}
