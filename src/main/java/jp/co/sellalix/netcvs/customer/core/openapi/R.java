package jp.co.sellalix.netcvs.customer.core.openapi;

public final class R {
  private R() {
  }
}
