package jp.co.sellalix.netcvs.customer.core.repository;

public final class R {
	private R() {}
}
