package jp.co.sellalix.netcvs.customer.core.analytics;

public final class R {
  private R() {
  }
}
