package jp.co.sellalix.netcvs.customer.core.network;

public final class R {
    private R() {
    }
}
