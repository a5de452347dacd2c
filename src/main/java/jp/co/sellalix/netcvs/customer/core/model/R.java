package jp.co.sellalix.netcvs.customer.core.model;

public final class R {
    private R() {
    }
}
