package jp.co.sellalix.netcvs.customer.feature.error;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int bg_2 = 0x7f050040;

        private color() {}
    }

    public static final class drawable {
        public static final int seven_logo = 0x7f070160;

        private drawable() {}
    }
}
