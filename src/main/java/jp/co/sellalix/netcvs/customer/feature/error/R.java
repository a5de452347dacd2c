package jp.co.sellalix.netcvs.customer.feature.error;

public final class R {

    private R() {
    }
}
