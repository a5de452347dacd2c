package jp.co.sellalix.netcvs.customer.core.domain;

public final class R {
    private R() {}
}
